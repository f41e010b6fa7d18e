/*
 * Bottom sheet for choosing an asset from the full asset list, with a search field and a toggle
 * between A to Z and Z to A order. It reuses AssetAuditPresenter through its loadAssets path.
 * Every query or sort change resets paging and the total, then reloads from the start. Further
 * pages are requested with the number of rows already shown, and unlike the audit sheet there is
 * no empty-state handling.
 */
package app.asset.entry

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.allocation.process.AssetItem
import app.model.enums.SortType
import app.ui.adapter.BaseViewHolder
import app.ui.base.MvpBottomSheetFragment
import app.ui.ids.ResourceIds
import app.util.ShowKeyboardRunnable
import app.util.onClick
import app.util2.FormatUtils
import asset.enter.adapter.AssetCodeAdapter
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.customview.searchview.SearchView

class EnterAssetCodeFragment : MvpBottomSheetFragment(), AssetCodeView {

    private lateinit var recyclerView: ExtRecyclerView<AssetItem, BaseViewHolder>
    private var adapter: AssetCodeAdapter? = null

    override fun getLayoutId(): Int = R.layout.dialog_fragment_enter_asset_code
    @JvmField
    var onAssetSelected: ((AssetItem?) -> Unit)? = null
    /**
     * Readable from outside but changed only by the sort row. It is sent with every load.
     */
    var sortOrder: SortType = SortType.AZ
        private set

    override fun createPresenter(): AssetCodePresenterView = AssetAuditPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(ResourceIds.rvAsset)
        view.findViewById<SearchView>(ResourceIds.svSearchView).onQueryChanged = {
            resetList()
        }
        val assetAdapter = AssetCodeAdapter(mActivity, arrayListOf(), false, StatusCheckHandler(this))
        adapter = assetAdapter
        recyclerView.setAdapter(assetAdapter)
        recyclerView.retryAction = ReloadAction(this)
        recyclerView.initRecyclerView()
        // Set before the first load, so the label matches the order used for it.
        updateSortLabel()
        view.findViewById<LinearLayout>(ResourceIds.lnSort).onClick {
            // Any value other than AZ switches to AZ, so the toggle always lands on one of the two
            // orders.
            sortOrder = if (sortOrder == SortType.AZ) SortType.ZA else SortType.AZ
            updateSortLabel()
            resetList()
        }
        subscribeWithDelay(consumer = {
            val activity = mActivity
            val et = requireView().findViewById<SearchView>(ResourceIds.svSearchView).getExtEditText().editText
            et.post(ShowKeyboardRunnable(et, activity))
        })
        resetList()
    }

    private fun updateSortLabel() {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvSort).text = getString(sortOrder.labelResId)
    }

    private fun resetList() {
        recyclerView.resetPaging()
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvTotalAsset).text = ""
        search()
    }

    /**
     * The current row count is the page index, so later calls continue after the rows already
     * appended.
     */
    private fun search() {
        val totalItems = recyclerView.getItemCount()
        requirePresenter<AssetCodePresenterView>().loadAssets(
            totalItems,
            requireView().findViewById<SearchView>(ResourceIds.svSearchView).getQuery(),
            sortOrder
        )
    }

    override fun showAssets(list: ArrayList<AssetItem>?) {
        recyclerView.appendItems(list)
    }

    override fun setTotalAsset(total: Int?) {
        requireView().findViewById<AppCompatTextView>(ResourceIds.tvTotalAsset).text =
            getString(R.string.template_total_asset, FormatUtils.formatNumber(total))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Static access to the private search, letting outside code load the next page with the
         * current sort and query.
         */
        @JvmStatic
        fun searchFromEvent(fragment: EnterAssetCodeFragment) = fragment.search()
    }
}
