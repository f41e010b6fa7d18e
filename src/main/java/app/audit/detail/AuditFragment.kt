/*
 * Shows a paged list of audit records, with DetailPresenter loading each page and handing it back
 * through showItems, which appends it to the list. Loading starts in onViewCreated once the list
 * is set up. The companion wrappers let code outside the class start a fresh load or fetch the
 * next page. While its view exists, the fragment is subscribed on the default EventBus, and an
 * AuditDoneEvent closes the host activity.
 */
package app.audit.detail

import android.os.Bundle
import android.view.View
import app.allocation.process.AuditResponse
import app.audit.event.AuditDoneEvent
import app.toast.decor.VerticalSpaceDecoration
import app.ui.adapter.BaseViewHolder
import app.ui.base.MvpFragment
import app.audit.detail5.AuditRecordAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.ConnectionAction
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView

class AuditFragment : MvpFragment(), DetailView {

    private lateinit var rvAudit: ExtRecyclerView<AuditResponse, BaseViewHolder>

    private var auditAdapter: AuditRecordAdapter? = null

    override fun getLayoutId() = R.layout.fragment_audit

    override fun createPresenter(): DetailPresenter = DetailPresenterImpl()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rvAudit = view.findViewById(R.id.rvAudit)

        auditAdapter = AuditRecordAdapter(requireHostActivity(), null, ItemClickAction(this))
        rvAudit.setAdapter(auditAdapter!!)
        rvAudit.addItemDecoration2(VerticalSpaceDecoration(resources.getDimensionPixelSize(R.dimen.line)))
        rvAudit.retryAction = ConnectionAction(0, this)
        rvAudit.refreshAction = ConnectionAction(1, this)
        rvAudit.initRecyclerView()
        reloadStatic()

        // EventBus throws if the same subscriber registers twice, and onViewCreated can run again
        // for the same fragment when its view is recreated, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun showItems(items: ArrayList<AuditResponse>?) {
        rvAudit.appendItems(items)
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so events reach this fragment only while
        // it has a view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }

    @Subscribe
    fun onEvent(event: AuditDoneEvent) {
        requireHostActivity().finish()
    }

    override fun getLeftIconRes() = R.drawable.ic_nav_back

    override fun getTitleRes() = R.string.toolbar_title_audit

    override fun hasHeader(): Boolean {
        return true
    }

    override fun onLeftIconClick() {
        requireHostActivity().onBackPressed()
    }

    private fun refreshCount() {
        // loadPage gets the number of rows the list holds at this moment, which grows each time
        // showItems appends a page.
        requirePresenter<DetailPresenter>().loadPage(rvAudit.getItemCount())
    }

    private fun reloadStatic() {
        // Paging is reset first, so the count that refreshCount reads reflects the reset list.
        rvAudit.resetPaging()
        refreshCount()
    }

    companion object {
        @JvmStatic
        fun refreshCount(fragment: AuditFragment) = fragment.refreshCount()

        @JvmStatic
        fun reloadStatic(fragment: AuditFragment) = fragment.reloadStatic()
    }
}
