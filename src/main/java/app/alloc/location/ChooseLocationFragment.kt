/*
 * Lets the user pick an asset location for the allocation process from a paged list, a path of the
 * current location and a short list of recent picks. onViewCreated builds three adapters and one
 * click handler class; the handler's int type tells it which adapter was tapped. It restores
 * recent picks from preferences as JSON, then calls resetSelection, which clears the shared
 * location level and asks the presenter to reload. The presenter calls back through showLocations
 * to append pages and through showLocation to redraw the path. Picking an item writes it into
 * AllocationProcessActivity.searchCriteria, opens AllocAssetFragment, posts LocationChangedEvent
 * and saves the recent list.
 */
package app.alloc.location

import allocation.process.AllocAssetFragment
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.allocation.process.LocationItem
import app.asset.location.adapter.ChooseLocationAdapter
import app.asset.location.adapter.LocationAdapter
import app.auth.Presenter
import app.data.event.LocationChangedEvent
import app.net.type.AppPreferences
import app.ui.adapter.BaseViewHolder
import app.ui.base.MvpFragment
import app.ui.ext.gone
import app.ui.ext.setSafeOnClickListener
import app.ui.ext.visible
import app.ui.ids.ResourceIds
import app.util.fromJson
import app.util.toJson
import org.greenrobot.eventbus.EventBus
import vn.com.cyretro.amisasset.R
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity

class ChooseLocationFragment : MvpFragment(), LocationView {

    lateinit var rvLocation: ExtRecyclerView<LocationItem, BaseViewHolder>
    /**
     * Fixed first entry of the path adapter. Type 1 taps compare against it with equals and ignore
     * it.
     */
    var rootLocation = LocationItem()
    lateinit var selectedAdapter: LocationAdapter
    /**
     * Newest first, and entries may be null. It is assigned in onViewCreated, so reading it
     * earlier throws.
     */
    lateinit var recentLocation: ArrayList<LocationItem?>
    lateinit var recentAdapter: ChooseLocationAdapter
    lateinit var locationAdapter: ChooseLocationAdapter
    /**
     * The recent section shows only when this is true and recentLocation has entries.
     */
    @JvmField var showRecent = true

    override fun createPresenter(): Presenter<*> = LocationPresenter()

    /**
     * Clears the shared location level and rvLocation's paging before the presenter reload, so the
     * new results do not follow pages of the old selection.
     */
    fun resetSelection() {
        AllocationProcessActivity.searchCriteria?.locationLevel = null
        rvLocation.resetPaging()
        (requirePresenter() as LocationContract).reloadLocations(null)
    }

    fun updateRecentVisibility() {
        // rvRecent and its header text are always shown or hidden together.
        if (showRecent && recentLocation.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(ResourceIds.rvRecent).visible()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvAllLocationRecent).visible()
        } else {
            requireView().findViewById<RecyclerView>(ResourceIds.rvRecent).gone()
            requireView().findViewById<AppCompatTextView>(ResourceIds.tvAllLocationRecent).gone()
        }
    }

    /**
     * When refresh is enabled, it is turned off by dropping refreshAction and disabling the swipe
     * layout, so pull-to-refresh stops after this call.
     */
    override fun notifyDataChanged() {
        if (rvLocation.refreshEnabled) {
            rvLocation.refreshAction = null
            rvLocation.findViewById<SwipeRefreshLayout>(ResourceIds.swSwipeRefreshLayout).isEnabled = false
        }
    }

    /**
     * Reacts only to vSelector; clicks on other views do nothing.
     */
    class LocationsClickHandler constructor(
            val f: ChooseLocationFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.vSelector -> f.resetSelection()
            }
        }

    }

    /**
     * type picks the source: 0 is the main list, 1 the path, 2 the recent list. position indexes
     * that adapter's items, so it must be in range.
     */
    class LocationSelectionHandler constructor(
            val type: Int,
            val f: ChooseLocationFragment
    ) {
        fun onItemClick(position: Int) {
            when (type) {
                0 -> {
                    val loc = f.locationAdapter.items[position]
                    selectLocation(f, loc)
                }
                1 -> {
                    val item = f.selectedAdapter.items[position]
                    // Tapping any path entry except the root makes it the presenter's current
                    // location.
                    if (item != f.rootLocation)
                        (f.requirePresenter() as LocationContract).setCurrentLocation(item, true)
                }
                2 -> {
                    val loc = f.recentAdapter.items[position]
                    selectLocation(f, loc)
                }
            }
        }

        companion object {
            private const val MAX_RECENT_LOCATION = 5

            /**
             * Steps run in order: swap the selected level, open the asset screen, notify
             * listeners, then record the pick in the recent list.
             */
            @JvmStatic fun selectLocation(f: ChooseLocationFragment, loc: LocationItem?) {
                // The previous level loses its isSelected flag before the new one gets it.
                AllocationProcessActivity.searchCriteria?.locationLevel?.isSelected = false
                AllocationProcessActivity.searchCriteria?.locationLevel = loc?.apply {
                    isSelected = true
                }
                f.requireHostActivity().showFragment(AllocAssetFragment(), false, 1, AllocAssetFragment::class.java.name)
                EventBus.getDefault().post(LocationChangedEvent())
                // Example: recent [B, A, C, D, E] and pick A gives [A, B, A, C, D, E]. distinctBy
                // keeps the first of each id, giving [A, B, C, D, E]. That is not over 5, so it is
                // saved as is. Only the saved copy is deduplicated and trimmed; the in-memory list
                // keeps every add.
                f.recentLocation.add(0, loc)
                if (f.recentLocation.isNotEmpty()) {
                    var noDuplicate = f.recentLocation.distinctBy { it?.id }
                    if (noDuplicate.size > MAX_RECENT_LOCATION) {
                        noDuplicate = noDuplicate.asSequence().take(MAX_RECENT_LOCATION).toList()
                    }
                    AppPreferences.locationRecent = noDuplicate.toJson()
                } else {
                    AppPreferences.locationRecent = null
                }
            }
        }
    }

    /**
     * Pull-to-refresh and load-more both send the same presenter request.
     */
    class RefreshHandler(
            val f: ChooseLocationFragment
    ) {
        fun onRefresh() {
            (f.requirePresenter() as LocationContract).loadLocations(null)
        }

        fun onLoadMore(page: Int) {
            (f.requirePresenter() as LocationContract).loadLocations(null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvLocation = view.findViewById(ResourceIds.rvLocation)

        // A null or empty preference gives an empty list; otherwise the stored JSON is parsed into
        // nullable items.
        recentLocation = AppPreferences.locationRecent.
                takeIf { !it.isNullOrEmpty() }?.
                run {
                    fromJson<ArrayList<LocationItem?>>(this)
                }?: arrayListOf()
        requireView().findViewById<View>(ResourceIds.vSelector).setSafeOnClickListener(app.alloc.location.LocationsClickHandler(this))
        locationAdapter = ChooseLocationAdapter(requireHostActivity(), null, unnamed.LocationSelectionHandler(0, this))
        rvLocation.adapter = locationAdapter
        rvLocation.hasFixedSize = true
        rvLocation.refreshAction = app.alloc.location.RefreshHandler(this)
        rvLocation.initRecyclerView()

        // The path starts with rootLocation only, until showLocation replaces it.
        selectedAdapter = LocationAdapter(
            requireHostActivity(),
            arrayListOf(rootLocation),
            unnamed.LocationSelectionHandler(1, this)
        )
        requireView().findViewById<RecyclerView>(ResourceIds.rvSelected).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(ResourceIds.rvSelected).adapter = selectedAdapter
        updateRecentVisibility()
        // recentAdapter is created only when there are recent picks, so type 2 clicks can come
        // only from it.
        if (recentLocation.isNotEmpty()) {
            recentAdapter = ChooseLocationAdapter(
                requireHostActivity(), arrayListOf(),
                unnamed.LocationSelectionHandler(
                    2,
                    this
                )
            )
            recentAdapter.replaceItems(recentLocation)
            requireView().findViewById<RecyclerView>(ResourceIds.rvRecent).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(ResourceIds.rvRecent).adapter = recentAdapter
        }
        // Runs last, because it needs rvLocation and the presenter.
        resetSelection()
    }

    override fun showLocations(list: ArrayList<LocationItem>?) {
        // Incoming items are unflagged before they are appended, so none shows as selected.
        list?.forEach {
            it?.isSelected = false
        }
        rvLocation.appendItems(list)
    }

    override fun showLocation(loc: LocationItem?) {
        val list = arrayListOf(loc)
        var tmp: LocationItem? = loc
        // Walks down the child chain from the root: A then B then C gives [A, B, C], and the
        // scroll then targets index 2, the current location.
        while (tmp?.child != null) {
            list.add(tmp.child!!)
            tmp = tmp.child
        }
        selectedAdapter.replaceItems(list)
        // Posting delays the scroll to a later pass of the UI thread, after the replaced items are
        // in place.
        requireView().findViewById<RecyclerView>(ResourceIds.rvSelected).post {
            // list always holds at least loc, so the target index is never negative.
            requireView().findViewById<RecyclerView>(ResourceIds.rvSelected).smoothScrollToPosition(list.size - 1)
        }
    }

    override fun getLayoutId(): Int =
            R.layout.fragment_choose_alloc_location

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLeftIconRes(): Int = R.drawable.ic_nav_back

    override fun getTitleRes(): Int = R.string.asset_location

    override fun hasHeader(): Boolean = true

    /**
     * The back icon goes through the host activity's normal back handling.
     */
    override fun onLeftIconClick() {
        requireHostActivity().onBackPressed()
    }
}
