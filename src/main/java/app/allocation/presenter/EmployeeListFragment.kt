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
import vn.com.cyretro.amisasset.base.adapters.ExtRecyclerViewHolder
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.data.responses.EmployeeResponse

/**
 * Bottom sheet with a searchable, paged list of employees. A tapped employee is passed to
 * onSelectListener.
 */
class EmployeeListFragment : MvpBottomSheetFragment(), AllocationListView {

    override fun createPresenter(): Presenter<AllocationSearchContract> {
        return AllocationSearchPresenter()
    }

    private lateinit var adapter: EmployeeAdapter
    private lateinit var rvEmployee: ExtRecyclerView<EmployeeResponse, ExtRecyclerViewHolder>

    /**
     * Only used to mark the matching row in each page that arrives.
     */
    var selectedEmployee: EmployeeResponse? = null
    /**
     * Passed as the filter on every load, first page or later.
     */
    var currentFilter: String? = null
    var onSelectListener: ((EmployeeResponse) -> Unit)? = null

    override fun getStatusCode(): Int = R.layout.fragment_employee

    override fun showList(list: ArrayList<EmployeeResponse>?, totalCount: Int) {
        // Mark the currently selected employee in place
        list?.forEach {
            if (it != null) {
                // Matching is by employeeId, not object identity, so a fresh response object is
                // still marked.
                it.isSelected = it.employeeId == selectedEmployee?.employeeId
            }
        }
        rvEmployee.appendItems(list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvEmployee = view.findViewById(ResourceIds.rvEmployee)
        adapter = EmployeeAdapter(requireHostActivity(), null) { employee ->
            onSelectListener?.invoke(employee)
        }
        rvEmployee.addItemDecoration(
            VerticalSpaceDecoration(
                (resources.getDimensionPixelSize(R.dimen.line))
            )
        )
        rvEmployee.setAdapter(adapter)
        // A retry loads from the current row count without resetting. Refresh and search changes
        // restart from the first page.
        rvEmployee.setRetryAction(::fetchEmployees)
        rvEmployee.setRefreshAction { refreshEmployees() }
        rvEmployee.initRecyclerView()
        svSearchView.setOnQueryChanged(::refreshEmployees)
        refreshEmployees()
    }

    private fun refreshEmployees() {
        rvEmployee.resetPaging()
        fetchEmployees()
    }

    private fun fetchEmployees() {
        (requirePresenter() as AllocationSearchContract).loadAllocations(rvEmployee.itemCount, svSearchView.getQuery(), currentFilter)
    }

    override fun showFilteredItems(list: ArrayList<AllocationSummary>?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
