/*
 * Shows, page by page, the assets of one audit that fall under a single difference type. The
 * fragment arguments pick the type and the audited state, which fill an AuditFilter once in
 * onViewCreated. Each load sends that filter, the row count and the ids held by AuditActivity to
 * the presenter, which answers through showItems. The first page also writes a description with
 * the type's title and the total, and reloadStatic hides it before a fresh load. Tapping an asset
 * opens its AuditDetailFragment in the host activity.
 */
package app.audit.detail2

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import app.allocation.process.AssetItem
import audit.detail.AuditDetailFragment
import app.audit.detail.item.AuditItemAdapter
import app.audit.filter.AuditFilter
import app.allocation.enums.AuditItem
import app.audit.type.AuditState
import app.asset.audit.core.data.type.DifferenceType
import app.toast.decor.VerticalSpaceDecoration
import app.ui.adapter.BaseViewHolder
import app.ui.base.MvpFragment
import app.util.gone
import app.util.visible
import app.util2.formatNumber
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.screen.AuditActivity

class AuditResultFragment : MvpFragment(), AuditDetailView {

    private lateinit var rvData: ExtRecyclerView<AssetItem, BaseViewHolder>

    private lateinit var adapterAfter: AuditItemAdapter

    private lateinit var currentType: AuditItem
    private lateinit var currentAudited: AuditState

    private lateinit var currentFilter: AuditFilter

    /**
     * Hiding the description here lets showItems rewrite it with the new total when the first page
     * of the new load arrives.
     */
    private fun reloadStatic() {
        rvData.resetPaging()
        val tvDescription = requireView().findViewById<AppCompatTextView>(R.id.tvDescription)
        tvDescription.gone()
        updateResultCount()
    }

    override fun getLayoutId() = R.layout.fragment_after_audit_detail_by_diff_type

    override fun createPresenter(): AuditDetailContract {
        return AuditDetailPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvData = view.findViewById(R.id.rvData)

        adapterAfter =
            AuditItemAdapter(requireHostActivity(), null) { item: AssetItem ->
                requireHostActivity().showFragment(AuditDetailFragment.newInstance(item), true, 0, AuditDetailFragment::class.java.name)
            }

        // The type arrives as an enum name; a missing argument falls back to AMOUNT_DIFFERENCE,
        // while a name that AuditItem lacks makes valueOf throw.
        currentType = arguments?.getString(KEY_TYPE)?.let { AuditItem.valueOf(it) }
            ?: AuditItem.AMOUNT_DIFFERENCE
        // Bundle.getInt gives 0 for a missing key, and the whole value is null when there are no
        // arguments; any value that matches no AuditState code, including null, ends up as
        // NON_AUDIT.
        val audited = arguments?.getInt(KEY_AUDITED)
        currentAudited = AuditState.values().firstOrNull { it.code == audited }
            ?: AuditState.NON_AUDIT

        // The filter must be built before reloadStatic below, since updateResultCount reads this
        // lateinit field; each type sets one list, so NEW_ASSET, for example, puts RECORD_NEW in
        // quantityList.
        currentFilter = AuditFilter()
        when (currentType) {
            AuditItem.AMOUNT_DIFFERENCE -> {
                currentFilter.quantityList = arrayListOf(DifferenceType.DIFFERENCE)
            }
            AuditItem.INFO_DIFFERENCE -> {
                currentFilter.userInfoList = arrayListOf(DifferenceType.DIFFERENCE)
            }
            AuditItem.LOCATION_DIFFERENCE -> {
                currentFilter.locationList = arrayListOf(DifferenceType.DIFFERENCE)
            }
            AuditItem.STATUS_DIFFERENCE -> {
                currentFilter.statusDiffList = arrayListOf(DifferenceType.DIFFERENCE)
            }
            AuditItem.NEW_ASSET -> {
                currentFilter.quantityList = arrayListOf(DifferenceType.RECORD_NEW)
            }
        }
        // The audit criterion is added only for AUDITED, as the state's code in text form;
        // otherwise audit stays as AuditFilter creates it.
        if (currentAudited == AuditState.AUDITED) {
            currentFilter.audit = currentAudited.code.toString()
        }

        rvData.setAdapter(adapterAfter)
        rvData.hasFixedSize = true
        rvData.addItemDecoration2(VerticalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.line)))
        rvData.retryAction = { updateResultCount() }
        rvData.refreshAction = { reloadStatic() }
        rvData.initRecyclerView()
        reloadStatic()
    }

    override fun showItems(items: ArrayList<AssetItem>?, totalRecord: Int?) {
        // An empty list marks the first page, so the description is written once per load, using
        // the total from that page.
        if (rvData.getItemCount() == 0) {
            val tvDescription = requireView().findViewById<AppCompatTextView>(R.id.tvDescription)
            tvDescription.text = HtmlCompat.fromHtml(
                getString(
                    R.string.template_audit_result_by_diff_type,
                    getString(currentType.titleRes),
                    totalRecord.formatNumber()
                ),
                63
            )
            tvDescription.visible()
        }
        rvData.appendItems(items, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLeftIconRes() = R.drawable.ic_nav_back

    override fun getTitleRes() = R.string.title_audit_result

    override fun hasHeader(): Boolean {
        return true
    }

    override fun onLeftIconClick() {
        requireHostActivity().onBackPressed()
    }

    private fun updateResultCount() {
        // Either id is null when AuditActivity holds no audit or location data.
        val presenter = requirePresenter<AuditDetailContract>()

        presenter.loadAudits(
            rvData.getItemCount(),
            AuditActivity.auditData?.auditId,
            AuditActivity.locationData?.locationId,
            currentFilter
        )
    }

    companion object {

        private const val KEY_TYPE = "KEY_TYPE"
        private const val KEY_AUDITED = "KEY_AUDITED"
    }

}
