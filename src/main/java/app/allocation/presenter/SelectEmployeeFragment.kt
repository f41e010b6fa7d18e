/*
 * Employee picker that, in allocation mode, puts the employees requesting allocation above the
 * paged employee list. Allocation mode comes from the KEY_IS_FOR_ALLOCATION argument. In that mode
 * resetAndReload asks loadByCode for the requesting employees, which arrive in showFilteredItems,
 * and asks for the first page, which arrives in showList. Each of these lists gets its own header
 * row with viewType 10, and refreshList shows them only after both have arrived. Picking an
 * employee posts an EmployeeSelectedEvent and navigates, and this fragment also receives that
 * event, so in allocation mode a pick triggers a reload. Registration happens in onViewCreated and
 * is undone in onDestroyView.
 */
package app.allocation.presenter

import android.os.Bundle
import android.view.View
import app.allocation.process.AllocationSummary
import app.asset.allocation.SelectObjectAllocFragment
import app.allocation.process.Employee
import app.auth.Presenter
import app.toast.decor.VerticalSpaceDecoration
import app.ui.base.MvpFragment
import app.ui.employee.EmployeeAdapter
import app.ui.ids.ResourceIds
import app.util2.formatNumber
import kotlinx.android.synthetic.main.fragment_employee.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vn.com.cyretro.amisasset.R
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseRecyclerAdapter
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import app.data.event.EmployeeSelectedEvent

class SelectEmployeeFragment : MvpFragment(), AllocationListView {

    override fun createPresenter(): Presenter<*> {
        return AllocationSearchPresenter()
    }

    private lateinit var adapter: EmployeeAdapter
    private lateinit var rvEmployee: ExtRecyclerView<Employee, BaseViewHolder>

    @JvmField var isForAllocation = false
    private var fetchedEmployees : ArrayList<Employee>? = null
    private var displayedEmployees: ArrayList<Employee>? = null
    /**
     * Holds only the all-employees header, so that loadNextPage can leave it out of the paging
     * offset.
     */
    private val headerItems = ArrayList<Employee>()

    override fun getLayoutId(): Int = R.layout.fragment_employee

    override fun showList(list: ArrayList<Employee>?, totalCount: Int) {
        // In allocation mode a call with totalCount 0 is stored and waits for refreshList, and
        // every other call is appended directly.
        if (isForAllocation && totalCount == 0) {
            displayedEmployees = list ?: arrayListOf()
            val groupEmployee = Employee().apply { fullName = getString(R.string.all_employee) }
            groupEmployee.viewType = 10
            headerItems.add(groupEmployee)
            displayedEmployees?.add(0, groupEmployee)
            refreshList()
        } else {
            rvEmployee.appendItems(list)
        }
    }

    override fun showFilteredItems(list: ArrayList<AllocationSummary>?) {
        // Each summary is copied into an Employee, with employeeId set as both id and employeeId
        // and fullName set as both name and fullName. A null list leaves fetchedEmployees null,
        // which keeps refreshList waiting.
        fetchedEmployees = list?.map {
            Employee().apply {
                id = it?.employeeId
                organizationUnitId = it?.organizationUnitId
                name = it?.fullName
                title = it?.jobPositionName
                mobile = it?.mobile
                employeeId = it?.employeeId
                fullName = it?.fullName
                code = it?.employeeCode
                department = it?.organizationUnitName
                dateText = it?.refDateText
                organizationUnitName = it?.organizationUnitName
                avatar = it?.avatar
            }
        }?.toMutableList() as? ArrayList<Employee>
        if (isForAllocation && !fetchedEmployees.isNullOrEmpty()) {
            val groupEmployee = Employee().apply {
                // The count in the label is taken before the header is inserted, so five
                // requesters show 5.
                fullName = getString(R.string.template_employee_request_allocation, formatNumber(fetchedEmployees?.size))
            }
            groupEmployee.viewType = 10
            fetchedEmployees?.add(0, groupEmployee)
        }
        // This runs even when the list is empty, because refreshList only needs both lists to be
        // non-null.
        if (isForAllocation) refreshList()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvEmployee = view.findViewById(ResourceIds.rvEmployee)
        // Missing arguments fall back to normal mode.
        isForAllocation = arguments?.getBoolean("KEY_IS_FOR_ALLOCATION", false) ?: false
        adapter = EmployeeAdapter(requireHostActivity(), null) { currentEmployee ->
            EventBus.getDefault().post(EmployeeSelectedEvent(currentEmployee))
            ResultNavigator(this).invoke(currentEmployee)
        }
        rvEmployee.getRecyclerView().addItemDecoration(
            VerticalSpaceDecoration(
                (resources.getDimensionPixelSize(R.dimen.line))
            )
        )
        rvEmployee.setAdapter(adapter as BaseRecyclerAdapter<Employee, BaseViewHolder>)
        rvEmployee.retryAction = ::loadNextPage
        rvEmployee.refreshAction = ::resetAndReload
        rvEmployee.initRecyclerView()
        svSearchView.onQueryChanged = ClearCodeHandler(this)
        resetAndReload()
        // The guard matters because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    private fun refreshList() {
        val temp = ArrayList<Employee>()
        // Shows nothing until both the requesting list and the first page are present.
        fetchedEmployees?: return
        displayedEmployees?: return
        temp.addAll(fetchedEmployees?:ArrayList())
        temp.addAll(displayedEmployees?: ArrayList())
        // The requesting group comes first, followed by the all-employees header and the first
        // page.
        rvEmployee.appendItems(temp, false)
        // The header counts toward the size, so 15 employees plus the header give 16, which is
        // below 21 and ends paging. Twenty employees plus the header give 21, so paging continues.
        if ((displayedEmployees?.size ?: 0) < 21) {
            rvEmployee.setLastPage(true)
        }
    }

    fun loadNextPage() {
        // Header items and the requesting employees are not part of the paged data
        val offset = rvEmployee.getItemCount() - headerItems.size - (fetchedEmployees?.size ?: 0)
        // With 5 requesters plus their header (6), one all-employees header and 20 paged rows, the
        // item count is 27 and the offset is 27 - 1 - 6 = 20.
        requirePresenter<AllocationSearchContract>().loadAllocations(offset, svSearchView.getQuery(), null)
    }

    fun resetAndReload() {
        rvEmployee.resetPaging()
        headerItems.clear()
        if (isForAllocation) {
            // Both lists are cleared so that refreshList waits for fresh answers to the two
            // requests below.
            fetchedEmployees = null
            displayedEmployees = null
            requirePresenter<AllocationSearchContract>().loadByCode(svSearchView.getQuery())
        }
        // This runs in both modes, and after headerItems has been cleared.
        loadNextPage()
        val notifyTag = SelectObjectAllocFragment::class.java.simpleName
        // Sends an empty result under SelectObjectAllocFragment's class name on each reload.
        parentFragmentManager.setFragmentResult(notifyTag, androidx.core.os.bundleOf())
    }

    @Subscribe
    fun onEvent(event: EmployeeSelectedEvent) {
        // Outside allocation mode the event is ignored.
        if (isForAllocation) resetAndReload()
    }

    override fun hasHeader(): Boolean = false
}
