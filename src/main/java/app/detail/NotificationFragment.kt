/*
 * Shows notifications in a paged list under a header with a back icon and title; the back icon
 * calls the host's back press. onViewCreated wires the list, then reloadNotifications resets
 * paging and asks the presenter to load. Results arrive in showNotifications and are appended.
 * Item taps do nothing, and each new view starts a fresh load.
 */
package app.detail

import android.os.Bundle
import android.view.View
import app.allocation.process.NotificationList
import app.allocation.process.NotificationResponse
import app.auth.Presenter
import app.detail.item.NotificationAdapter
import app.toast.decor.SectionHeaderDecoration
import app.ui.adapter.BaseViewHolder
import app.ui.base.MvpFragment
import app.ui.ids.ResourceIds
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView

class NotificationFragment : MvpFragment(), NotificationListView {

    private lateinit var adapter: NotificationAdapter
    private lateinit var recyclerView: ExtRecyclerView<NotificationResponse, BaseViewHolder>

    override fun getLayoutId(): Int {
        return R.layout.fragment_notification
    }

    override fun hasHeader() = true

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_nav_back
    }

    override fun getTitleRes(): Int {
        return R.string.notification
    }

    override fun onLeftIconClick() {
        requireHostActivity().onBackPressed()
    }

    override fun createPresenter(): Presenter<*> {
        return DetailPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(ResourceIds.rvNotification)
        // No adapter data is given up front; items come only from appendItems.
        adapter = NotificationAdapter(requireHostActivity(), null, NoOpItemClick.instance)
        // Section headers are drawn at the button_height dimension, with an empty-string provider.
        recyclerView.addItemDecoration2(
            SectionHeaderDecoration(
                resources.getDimensionPixelSize(R.dimen.button_height),
                true,
                EmptyStringProvider()
            )
        )
        recyclerView.setFixedSize()

        recyclerView.adapter = adapter
        // Refresh resets paging and loads again, while retry loads without resetting.
        recyclerView.refreshAction = { reloadNotifications() }
        recyclerView.retryAction = { loadNotifications() }

        recyclerView.initRecyclerView()

        // Loads on every view creation, since there is no flag like the audit list's.
        reloadNotifications()
    }

    private fun reloadNotifications() {
        recyclerView.resetPaging()

        loadNotifications()
    }

    private fun loadNotifications() {
        requirePresenter<DetailView>().loadDetail()
    }

    override fun showNotifications(list: NotificationList?) {
        // A null list passes null items on to appendItems.
        recyclerView.appendItems(list?.items)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
