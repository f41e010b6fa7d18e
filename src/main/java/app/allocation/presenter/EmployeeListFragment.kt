/*
 * Bottom sheet that searches and pages through employees using AllocationSearchPresenter.
 * onViewCreated sets up the adapter, whose row clicks go to OpenItemHandler, along with the retry
 * and refresh actions and the search handler, and then loads the first page. Every page passes
 * through showList, which marks the employee that matches selectedEmployee before appending the
 * page. Each request uses the current item count as its offset, together with the search query and
 * currentFilter.
 */
package app.allocation.presenter

import android.os.Bundle
import android.view.View
import app.allocation.process.AllocationSummary
import app.auth.Presenter
import app.toast.decor.VerticalSpaceDecoration
import app.ui.base.MvpBottomSheetFragment
import app.ui.employee.EmployeeAdapter
import app.ui.ids.ResourceIds
import kotlinx.android.synthetic.main.fragment_employee.*
import vn.com.cyretro.amisasset.R
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseRecyclerAdapter
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import app.allocation.process.Employee

class EmployeeListFragment : MvpBottomSheetFragment(), AllocationListView {

    override fun createPresenter(): Presenter<*> {
        return AllocationSearchPresenter()
    }

    private lateinit var adapter: EmployeeAdapter
    private lateinit var rvEmployee: ExtRecyclerView<Employee, BaseViewHolder>

    /**
     * showList compares it only by employeeId.
     */
    @JvmField var selectedEmployee: Employee? = null
    @JvmField var currentFilter: String? = null
    @JvmField var onSelectListener: ((Employee) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.fragment_employee

    override fun showList(list: ArrayList<Employee>?, totalCount: Int) {
        // Mark the currently selected employee in place
        list?.forEach {
            if (it != null) {
                // If selectedEmployee is null the compared id is null, so any row whose employeeId
                // is also null is marked as selected.
                it.isSelected = it.employeeId == selectedEmployee?.employeeId
            }
        }
        rvEmployee.appendItems(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvEmployee = view.findViewById(ResourceIds.rvEmployee)
        adapter = EmployeeAdapter(requireActivity(), null) { employee ->
            OpenItemHandler(this).invoke(employee)
        }
        rvEmployee.getRecyclerView().addItemDecoration(
            VerticalSpaceDecoration(
                (resources.getDimensionPixelSize(R.dimen.line))
            )
        )
        rvEmployee.setAdapter(adapter as BaseRecyclerAdapter<Employee, BaseViewHolder>)
        // A retry continues from the current item count, while a refresh clears paging first.
        rvEmployee.retryAction = ::fetchEmployees
        rvEmployee.refreshAction = { refreshEmployees() }
        rvEmployee.initRecyclerView()
        // The handler receives this fragment.
        svSearchView.onQueryChanged = ClearSearchHandler(this)
        refreshEmployees()
    }

    fun refreshEmployees() {
        rvEmployee.resetPaging()
        fetchEmployees()
    }

    fun fetchEmployees() {
        requirePresenter<AllocationSearchContract>().loadAllocations(rvEmployee.getItemCount(), svSearchView.getQuery(), currentFilter)
    }

    /**
     * This list ignores filtered summaries.
     */
    override fun showFilteredItems(list: ArrayList<AllocationSummary>?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
