/*
 * Shows a paged, searchable, sortable list of assets and hands each page request to a presenter.
 * resetList clears paging and the total, then loadData asks the presenter for items starting at
 * the current row count. Results come back through showAssets and setTotalCount. The sort order
 * and filter live in sortType and filter, which click listeners and updateFilter replace. The
 * filter is sent as JSON only when at least one criterion is set. The fragment is registered with
 * EventBus while its view exists, and a FilterChangedEvent clears the filter and reloads from the
 * start.
 */
package app.asset.list

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.list.item.AssetAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vn.com.cyretro.amisasset.R
import app.ui.ids.ResourceIds
import app.auth.Presenter
import app.ui.adapter.BaseViewHolder as ExtRecyclerViewHolder
import app.ui.base.MvpFragment
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.customview.searchview.SearchView
import app.data.event.FilterChangedEvent
import app.audit.filter.AssetFilterData
import app.allocation.process.AssetItem as AssetDTOResponse
import app.model.enums.SortType
import vn.com.cyretro.amisasset.extensions.setOnSingleClick
import app.util2.FormatUtils

class AssetFragment : MvpFragment(), AssetListContract {
    private lateinit var rvAsset: ExtRecyclerView<AssetDTOResponse, ExtRecyclerViewHolder>
    private var adapter: AssetAdapter? = null
    var sortType = SortType.AZ
    var filter = AssetFilterData()

    override fun hasHeader(): Boolean =
        true

    override fun getTitleRes(): Int =
        R.string.asset_title

    override fun createPresenter(): Presenter<*> = AssetListPresenter()

    // Number of filter criteria that currently hold a non-empty value
    private fun countActiveFilters(): Int {
        // Each of the ten criteria adds one. String fields count when non-null and non-empty;
        // unitManagement, unitUse and location count when non-null. Example: a query plus a
        // fromDate gives 2.
        var count = 0
        if (!filter.query.isNullOrEmpty()) count++
        if (!filter.organizationUnitId.isNullOrEmpty()) count++
        if (!filter.assetCategoryId.isNullOrEmpty()) count++
        if (!filter.status.isNullOrEmpty()) count++
        if (!filter.fromDate.isNullOrEmpty()) count++
        if (!filter.toDate.isNullOrEmpty()) count++
        if (filter.unitManagement != null) count++
        if (filter.unitUse != null) count++
        if (filter.location != null) count++
        if (!filter.assetType.isNullOrEmpty()) count++
        return count
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvAsset = view.findViewById(ResourceIds.rvAsset)
        adapter = AssetAdapter(requireHostActivity(), null, OpenDetailListener(this))
        rvAsset.setAdapter(adapter!!)
        // The retry action reloads from the current row count without clearing anything, while the
        // refresh action resets paging first through resetList.
        rvAsset.retryAction = { loadData() }
        rvAsset.refreshAction = { resetList() }
        rvAsset.initRecyclerView()
        requireView().findViewById<LinearLayout>(ResourceIds.lnSort).setOnSingleClick(SortToggleListener(this))
        requireView().findViewById<SearchView>(ResourceIds.svSearchView).onQueryChanged = SearchListener(this)
        requireView().findViewById<LinearLayout>(ResourceIds.lnFilter).setOnSingleClick(FilterClickListener(this))
        bindSortLabel()
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvFilter).text = getString(R.string.filter)
        // The first page is requested before the EventBus registration below.
        resetList()
        // The isRegistered check keeps a repeated onViewCreated from registering twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    fun bindSortLabel() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvSort).text = getString(sortType.labelRes)
    }

    fun resetList() {
        rvAsset.resetPaging()
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvTotalAsset).text = ""
        loadData()
    }

    fun loadData() {
        // The search text is copied into the filter first, so a non-empty query alone counts as an
        // active filter and makes the request carry JSON.
        filter.query = requireView().findViewById<SearchView>(ResourceIds.svSearchView).getQuery()
        val presenter = requirePresenter<AssetListView>()
        if (countActiveFilters() > 0) {
            // The number of rows already shown is passed as the offset of the next page.
            presenter.loadAssets(rvAsset.getItemCount(), sortType, FormatUtils.toJson(filter))
        } else {
            // With nothing set, an empty string is sent instead of a JSON object whose fields are
            // all empty.
            presenter.loadAssets(rvAsset.getItemCount(), sortType, "")
        }
    }

    override fun setTotalCount(totalCount: Int?) {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvTotalAsset).text =
            getString(R.string.template_total_asset, FormatUtils.formatNumber(totalCount, null, 0, null, false, 15))
    }

    override fun showAssets(items: ArrayList<AssetDTOResponse>) {
        // Items are appended, so the list grows page by page until resetList clears paging.
        rvAsset.appendItems(items)
    }

    fun updateFilter(filterData: AssetFilterData) {
        // Only the filter and the icon and label colours change here. Nothing is reloaded, so
        // callers follow with resetList when the list must update.
        filter = filterData
        val color = if (countActiveFilters() > 0) R.color.colorPrimary else R.color.textGray
        requireView().findViewById<AppCompatImageView>(ResourceIds.ivFilter)
            .setColorFilter(context?.resources?.getColor(color) ?: 0)
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvFilter)
            .setTextColor(context?.resources?.getColor(color) ?: 0)
    }

    override fun getLayoutId(): Int =
        R.layout.fragment_asset

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so no events reach the fragment while it
        // has no view.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    // Clears the filter and reloads the list
    @Subscribe
    fun onEvent(event: FilterChangedEvent) {
        // The event's contents are never read: every event resets the filter to empty and reloads
        // from the first page.
        updateFilter(AssetFilterData())
        resetList()
    }
}
