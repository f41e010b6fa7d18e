/*
 * Shows a paged list of assets for the current audit and location, loaded through
 * AuditListPresenter. Three things reset paging and request from the start: a search text change,
 * pull-to-refresh and the first resume. Retry requests more without resetting, and results arrive
 * in showItems, which appends them. Tapping the filter row opens AuditFilterFragment on a copy of
 * the filter. A fragment result from the after-audit screen reveals a totals line built from
 * AuditActivity.auditData.
 */
package app.audit.detail3

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import app.allocation.process.AssetItem
import app.audit.afteraudit.AfterAuditFragment
import audit.detail.AuditDetailFragment as AuditAssetDetailFragment
import app.audit.detail.adapter.AuditDetailAdapter
import app.audit.detail.filter.AuditFilterFragment
import app.audit.filter.AuditFilter
import app.toast.decor.VerticalSpaceDecoration
import app.ui.adapter.BaseViewHolder
import app.ui.base.MvpFragment
import app.ui.ext.click
import app.ui.ext.visible
import app.ui.ids.ResourceIds
import app.util2.FormatUtils
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.customview.searchview.SearchView
import vn.com.cyretro.amisasset.screen.AuditActivity

class AuditDetailFragment : MvpFragment(), AuditListView {

    /**
     * Set on the first onResume, so later resumes of this same fragment instance don't reset and
     * reload the list.
     */
    private var loaded = false
    /**
     * Read on every load; the filter dialog gets a copy, so edits there don't touch this instance
     * directly.
     */
    @JvmField
    var filter = AuditFilter()
    private lateinit var adapter: AuditDetailAdapter
    private lateinit var recyclerView: ExtRecyclerView<AssetItem, BaseViewHolder>

    override fun getLayoutId(): Int {
        return R.layout.fragment_after_audit_detail
    }

    override fun createPresenter(): AuditListContract {
        return AuditListPresenter()
    }

    @Suppress("SETTER_PROJECTED_OUT")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(ResourceIds.rvData)
        // Tapping an item opens the asset detail screen for that item, tagged with the detail
        // fragment's class name.
        adapter = AuditDetailAdapter(requireHostActivity(), null) {
            requireHostActivity().showFragment(AuditAssetDetailFragment.newInstance(it), true, 0, AuditAssetDetailFragment::class.java.name)
        }
        recyclerView.setAdapter(adapter)
        recyclerView.addItemDecoration2(
            VerticalSpaceDecoration(
                resources.getDimensionPixelSize(R.dimen.line)
            )
        )
        // Retry continues from the current item count, while refresh goes through reload and
        // resets paging first.
        recyclerView.retryAction = { loadAssets() }
        recyclerView.refreshAction = { reload() }
        recyclerView.initRecyclerView()

        // Every query change restarts the list from a reset paging state.
        requireView().findViewById<SearchView>(ResourceIds.svSearchView).onQueryChanged = {
            reload()
        }

        requireView().findViewById<LinearLayout>(ResourceIds.lnFilter).click {

            AuditFilterFragment().apply {
                filter = this@AuditDetailFragment.filter.copy()
                onFilterSelected = FilterSelectAction(FragmentRef(this@AuditDetailFragment))
            }.showDialog(childFragmentManager)
        }

        // Show the audit totals once the after-audit screen reports a result
        val tag = AfterAuditFragment::class.java.simpleName
        // The listener is keyed by the after-audit fragment's simple name and tied to the view
        // lifecycle, so it is dropped with the view. The result bundle is ignored; the totals come
        // from shared audit data.
        parentFragmentManager.setFragmentResultListener(tag, viewLifecycleOwner) { _, _ ->
            var tvTotal: AppCompatTextView =requireView().findViewById(ResourceIds.tvTotal)
            tvTotal.visible()
            // Fills the template with the real quantity first, then the expected quantity; either
            // may be null when no audit data is set.
            tvTotal.text = HtmlCompat.fromHtml(getString(R.string.template_audit_overview_result,
                FormatUtils.formatNumber(AuditActivity.auditData?.quantityReal),
                FormatUtils.formatNumber(AuditActivity.auditData?.quantity)), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    }


    private fun loadAssets() {
        // The search text is copied into the filter on each load, so paging requests always carry
        // the current query.
        filter.keySearch = requireView().findViewById<SearchView>(ResourceIds.svSearchView).getQuery()
        // The current item count is sent as the position to continue from; with 20 items shown,
        // the next request passes 20.
        requirePresenter<AuditListContract>().loadAudits(
            recyclerView.getItemCount(),
            AuditActivity.auditData?.auditId,
            AuditActivity.locationData?.locationId,
            filter
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            reload()
        }
    }

    override fun showItems(items: ArrayList<AssetItem>?) {
        // Appends rather than replaces; reload relies on resetPaging to clear earlier pages.
        recyclerView.appendItems(items)
    }

    fun reload() {
        // Paging must be reset before loading so the item count sent as the offset reflects the
        // fresh list.
        recyclerView.resetPaging()
        loadAssets()
    }
}
