/*
 * Shows one department's allocation details: an organization header, a paged list of allocated
 * assets and a collapsible list of suggested assets. onViewCreated gives the presenter the
 * preselected allocation object, sets up both adapters and three header click handlers, and then
 * calls onRefreshData. onRefreshData resets paging, clears both counters and calls
 * updateAllocatedCount, which asks the presenter for the next asset page and for the allocation
 * norms. The presenter answers through showOrganization, showAssets and showAllocationNorm, which
 * fill the header, the allocated list and the suggestion section.
 */
package app.allocation.norm

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.allocation.adapter.AllocDetailAdapter
import app.allocation.adapter.AllocSuggestionAdapter
import app.allocation.process.AllocationNormDetail
import app.allocation.process.AllocationObject
import app.auth.Presenter
import app.ui.base.SwipeRefreshFragment
import app.ui.ids.ResourceIds
import app.util2.formatNumber
import app.ui.ext.click
import app.ui.ext.gone
import app.ui.ext.visible
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.BaseRecyclerAdapter
import app.allocation.process.AssetItem
import unnamed.AssetExpandClickHandler
import kotlinx.android.synthetic.main.fragment_department_alloc_detail.*
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity

class DepartmentAllocDetailFragment : SwipeRefreshFragment(), AllocationNormView {

    override fun createPresenter(): Presenter<*> {
        return AllocationNormPresenter()
    }

    override fun onLeftIconClick() {
        requireHostActivity().onBackPressed()
    }

    override fun hasHeader(): Boolean {
        return true
    }

    override fun getTitleRes(): Int {
        return R.string.object_asset
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_nav_back
    }

    private lateinit var assetAllocatedAdapter: AllocDetailAdapter
    lateinit var assetSuggestionAdapter: AllocSuggestionAdapter
    lateinit var rvAsset: ExtRecyclerView<AssetItem, BaseViewHolder>
    @JvmField var isSuggestionExpanded = true
    /**
     * showAllocationNorm sets each suggestion's isChecked to the opposite of this flag, so with
     * the default false every suggestion arrives checked.
     */
    @JvmField var isAllSelected = false

    override fun getLayoutId(): Int = R.layout.fragment_department_alloc_detail

    @SuppressLint("SetTextI18n")
    override fun showAllocationNorm(detail: AllocationNormDetail?) {
        // This is true for a null detail as well as for a null or empty list, and in each case the
        // header, the list and the divider are hidden together.
        if (detail?.suggestedAssets.isNullOrEmpty()) {
            lnAllocSuggestionCollapse.gone()
            rvAssetSuggestion.gone()
            viewLineSuggestion.gone()
        } else {
            lnAllocSuggestionCollapse.visible()
            rvAssetSuggestion.visible()
            viewLineSuggestion.visible()
            // The count is wrapped in parentheses, so three suggestions show as "(3)" in
            // formatNumber's format.
            tvAllocSuggestion.text = "(${formatNumber(detail?.suggestedAssets?.size)})"
            // Items are updated in place and the same list is handed to the adapter
            assetSuggestionAdapter.replaceItems(detail?.suggestedAssets?.onEach {
                it?.apply {
                    // Every item gets the same value: all are checked when isAllSelected is false
                    // and none when it is true.
                    isChecked = !isAllSelected
                }
            })
        }
    }

    override fun showOrganization(allocationObject: AllocationObject?) {
        // A null object leaves whatever the header views already show.
        allocationObject?.let {
            tvDepartmentName.text = it.departmentName
            tvDepartmentCode.text = it.departmentCode
            tvOrganization.text = it.organizationName
            tvEmployeeSuggestion.text = getString(R.string.template_request_allocation_employee, it.employeeName, it.employeeCode)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvAsset = view.findViewById(ResourceIds.rvAsset)
        // This must come before onRefreshData at the end of this method, because that call starts
        // the presenter loads.
        requirePresenter<AllocationNormPresenterContract>().setOrganization(AllocationProcessActivity.preselectedItem)
        assetAllocatedAdapter = AllocDetailAdapter(requireHostActivity(), null, null, 6)
        assetSuggestionAdapter = AllocSuggestionAdapter(requireHostActivity(), null, null, 6)
        rvAsset.setAdapter(assetAllocatedAdapter as BaseRecyclerAdapter<AssetItem, BaseViewHolder>)
        // A retry runs updateAllocatedCount, so it reloads the norms as well as the next asset
        // page.
        rvAsset.retryAction = ::updateAllocatedCount
        rvAsset.initRecyclerView()
        rvAssetSuggestion.setAdapter(assetSuggestionAdapter)
        rvAssetSuggestion.setHasFixedSize(true)
        // Each header builds a new handler on every click, with its own index (0, 1 or 2) and this
        // fragment.
        tvChooseAsset.click { AssetExpandClickHandler(0, this).invoke(it)

        }
        lnAllocatedCollapse.click { AssetExpandClickHandler(1, this).invoke(it)

        }
        lnAllocSuggestionCollapse.click { AssetExpandClickHandler(2, this).invoke(it)

        }
        onRefreshData()
    }

    override fun onRefreshData() {
        rvAsset.resetPaging()
        assetSuggestionAdapter.setLoading(true)
        // Both counters are blanked so that old totals are not shown while the new responses are
        // pending.
        tvDepartmentAllocated.text = ""
        tvAllocSuggestion.text = ""
        updateAllocatedCount()
    }

    private fun updateAllocatedCount() {
        // The offset is the current item count, so after a first page of 20 assets the next
        // request passes 20.
        requirePresenter<AllocationNormPresenterContract>().loadAssets(rvAsset.getItemCount())
        requirePresenter<AllocationNormPresenterContract>().loadAllocationNorms()
    }

    @SuppressLint("SetTextI18n")
    override fun showAssets(list: ArrayList<AssetItem>?, totalCount: Int?) {
        // A null total keeps the previous counter text.
        totalCount?.let { tvDepartmentAllocated.text = "(${formatNumber(it)})" }
        // addItems appends the page rather than replacing the list.
        assetAllocatedAdapter.addItems(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
