/*
 * Bottom sheet for choosing an asset within the current audit and location. It searches and pages
 * through AssetAuditPresenter. Opening the sheet and each query change reset the list and request
 * from the start. Later requests pass the number of rows already loaded, and results come back
 * through showAssets and setTotalAsset. When a non-empty search returns nothing, the sheet shows
 * an empty state whose next button proceeds with a null asset.
 */
package app.asset.entry

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.allocation.process.AssetItem
import app.ui.adapter.BaseViewHolder
import app.ui.base.MvpBottomSheetFragment
import app.ui.ids.ResourceIds
import app.util.ShowKeyboardRunnable
import app.util.gone
import app.util.invisible
import app.util.onClick
import app.util.visible
import app.util2.FormatUtils
import asset.enter.adapter.AssetCodeAdapter
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.customview.searchview.SearchView
import vn.com.cyretro.amisasset.screen.AuditActivity

class EnterAssetAuditFragment : MvpBottomSheetFragment(), AssetCodeView {

    private lateinit var recyclerView: ExtRecyclerView<AssetItem, BaseViewHolder>
    private var adapter: AssetCodeAdapter? = null
    /**
     * Set by the caller. It is invoked with null when next is tapped, just before the sheet is
     * dismissed.
     */
    @JvmField
    var onAssetSelected: ((AssetItem?) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_fragment_enter_asset_audit
    override fun isFullHeight(): Boolean = true

    override fun createPresenter(): AssetCodePresenterView = AssetAuditPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(ResourceIds.rvAsset)
        view.findViewById<SearchView>(ResourceIds.svSearchView).onQueryChanged = {
            resetList()
        }
        val assetAdapter = AssetCodeAdapter(mActivity, arrayListOf(), true, ResultHandler(this))
        adapter = assetAdapter
        recyclerView.setAdapter(assetAdapter)
        recyclerView.retryAction = ClearAction(this)
        recyclerView.initRecyclerView()
        // After the delay, the keyboard runnable is posted to the search field's own queue rather
        // than run immediately.
        subscribeWithDelay(consumer = {
            val activity = mActivity
            val et = requireView().findViewById<SearchView>(ResourceIds.svSearchView).getExtEditText().editText
            et.post(ShowKeyboardRunnable(et, activity))
        })
        resetList()
        view.findViewById<AppCompatTextView>(ResourceIds.tvNext).onClick {
            onAssetSelected?.invoke(null)
            dismiss()
        }
        view.findViewById<AppCompatTextView>(ResourceIds.tvCancel).onClick {
            dismiss()
        }
    }

    /**
     * Passing true forces the list visible and hides the empty state while the new request is
     * pending. The empty state is judged again only in showAssets.
     */
    private fun resetList() {
        recyclerView.resetPaging()
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvTotalAsset).text = ""
        setNoDataVisible(true)
        search()
    }

    private fun search() {
        // The count of rows already loaded serves as the page index, so each call asks for the
        // slice after them.
        val totalItems = recyclerView.getItemCount()
        val query = requireView().findViewById<SearchView>(ResourceIds.svSearchView).getQuery()
        // The audit and location come from AuditActivity's static data. If either is unset, null
        // is sent and appears as null in the JSON filter.
        requirePresenter<AssetCodePresenterView>().loadAssetsByAudit(
            totalItems,
            query,
            AuditActivity.auditData?.auditId,
            AuditActivity.locationData?.locationId
        )
    }

    override fun showAssets(list: ArrayList<AssetItem>?) {
        recyclerView.appendItems(list)
        // Passing false lets the row count and query decide whether the empty state shows.
        setNoDataVisible(inPresent = false)
    }

    override fun setTotalAsset(total: Int?) {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvTotalAsset).text =
            getString(R.string.template_total_asset, FormatUtils.formatNumber(total))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setNoDataVisible(inPresent: Boolean) {
        // The list shows when forced, when it has rows, or when the query is empty. Only a
        // non-empty query with zero rows, for example query "X" returning nothing, swaps in the
        // no-data image, text, next and cancel buttons.
        if (inPresent || recyclerView.getItemCount() != 0 ||
            requireView().findViewById<SearchView>(ResourceIds.svSearchView).getQuery().length <= 0
        ) {
            recyclerView.visible()
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchNoData).invisible()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvNoData).invisible()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvNext).invisible()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvCancel).invisible()
        } else {
            recyclerView.gone()
            requireView().findViewById<AppCompatImageView>(ResourceIds.ivSearchNoData).visible()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvNoData).visible()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvNext).visible()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvCancel).visible()
        }
    }

    companion object {
        /**
         * Exposes the private search as a static call, so code outside this class can request
         * another page from the current row count.
         */
        @JvmStatic
        fun searchFromEvent(fragment: EnterAssetAuditFragment) = fragment.search()
    }
}
