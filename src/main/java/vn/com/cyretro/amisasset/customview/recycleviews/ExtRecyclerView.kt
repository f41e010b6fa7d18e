package vn.com.cyretro.amisasset.customview.recycleviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.getResourceIdOrThrow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.ids.ResourceIds
import app.ui.ids.StyleableIds
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import app.ui.model.ListItem
import app.asset.mobile.ui.helpers.paging.EndlessScrollListener
import vn.com.cyretro.amisasset.R

/**
 * Paged list view. Call setAdapter, then initRecyclerView, before appendItems, updateEmptyState,
 * setLastPage or resetPaging. These use endlessScrollListener, which is lateinit and only assigned
 * in initRecyclerView.
 */
class ExtRecyclerView<T : ListItem?, VH : BaseViewHolder?> : LinearLayout {
    /**
     * Adapter for binding item
     */
    @JvmField var adapter: BaseRecyclerAdapter<T, VH>? = null;

    /**
     * Custom Endless scroll listener
     */
    private lateinit var endlessScrollListener: EndlessScrollListener;

    /**
     * Function for updating data
     */
    var refreshAction: (() -> Unit)? = null;

    /**
     * Function for retry
     */
    var retryAction: (()->Unit)? = null;

    /**
     * Set to true if recyclerView has refresh
     */
    var refreshEnabled = true;

    /**
     * Has fixed size?
     */
    var hasFixedSize = true;

    /**
     * Cache item view size
     */
    var itemViewCacheSize = 20;

    var disableLoadMore = false

    /***
     * Layout manager
     */
    private lateinit var layoutManager : RecyclerView.LayoutManager;

    constructor(context: Context) : super(context) {
        this.initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.initAttributes(context, attrs)
    }

    fun setFixedSize() {
        hasFixedSize = true
    }

    fun getRecyclerView() : RecyclerView {return findViewById<RecyclerView>(ResourceIds.rvRecyclerView);};

    fun getItems() : ArrayList<T> {
        // Throws NullPointerException until setAdapter has been called.
        return adapter!!.items
    }

    fun getItemCount() : Int {
        if (adapter == null) return 0;
        // Null entries are not counted, so a list holding only nulls reports zero and shows the
        // no-data layout.
        return getItems().filter { it != null }.size;
    }

    fun getAdapter() : BaseRecyclerAdapter<T, VH> {
        return adapter!!;
    }

    fun appendItems(items: ArrayList<T>?, lastPage: Boolean = true) {
        /// Check last page
        if (lastPage && (items.isNullOrEmpty() || items.size < this.itemViewCacheSize))
            endlessScrollListener.lastPage = true;

        /// Add items
        adapter?.addItems(items);

        // Runs after every append, even an empty one, so the loading flag is always cleared.
        this.updateEmptyState();
    }

    fun updateEmptyState() {
        /// Remove loading flag
        endlessScrollListener.loading = false;

        /// Check for non data
        val llNoData = this.findViewById<FrameLayout>(ResourceIds.flExtRecyclerViewNoData);
        // The no-data layout is shown only when the count of non-null items is zero.
        llNoData.visibility = if (this.getItemCount() == 0) View.VISIBLE else View.GONE;
    }

    fun setLastPage(isLastPage: Boolean){
        // Marks the last page, drops the loading footer, then refreshes the loading and no-data
        // state.
        endlessScrollListener.lastPage = isLastPage;

        /// Remove footer
        adapter?.removeLoadingFooter();

        this.updateEmptyState();
    }

    fun resetPaging(fetchData: Boolean = true) {
        /// Check for adapter
        if (adapter == null) throw NullPointerException();

        /**
         * Hide no data layout
         */
        val llNoData = this.findViewById<FrameLayout>(ResourceIds.flExtRecyclerViewNoData);
        // Hidden while the first page loads so it does not flash before data arrives.
        llNoData.visibility = View.GONE;

        /// Reset pages
        endlessScrollListener.currentPage = 0;
        endlessScrollListener.previousTotal = 0;
        // Loading stays true until updateEmptyState clears it after the next append or setItems.
        endlessScrollListener.loading = true;
        endlessScrollListener.lastPage = false;


        /// Set loading adapter
        adapter?.setLoading(fetchData);
    }


    fun initAttributes(context: Context, attrs: AttributeSet?) {
        // Created here but only attached to the RecyclerView in initRecyclerView.
        this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);


        /**
         * Get base attributes from surround element
         */
        val a = context.obtainStyledAttributes(attrs, StyleableIds.ExtRecyclerView)

        // Read refreshEnabled flag from attribute
        refreshEnabled = a.getBoolean(4, true)
        // Only the refresh layout contains the SwipeRefreshLayout, so every swipe lookup is
        // guarded by refreshEnabled.
        if (refreshEnabled) {
            View.inflate(context, R.layout.view_paging_recyclerview, this)

            // Disable swipe
            val swipeLayout = findViewById<SwipeRefreshLayout>(ResourceIds.swSwipeRefreshLayout)
            // Swipe stays off until initRecyclerView enables it for a non-null refreshAction.
            swipeLayout.isEnabled = false
        } else {
            // If no refresh, use different layout which does not have swipe
            View.inflate(context, R.layout.view_paging_recyclerview_non_refresh, this)
        }


        val flExtRecyclerViewNoData = findViewById<FrameLayout>(ResourceIds.flExtRecyclerViewNoData)
        flExtRecyclerViewNoData.visibility = View.GONE

        // Config recycler view
        val recyclerView = findViewById<RecyclerView>(ResourceIds.rvRecyclerView)

        // Add vertical scroll bar
        recyclerView.setVerticalScrollBarEnabled(a.getBoolean(8, false))

        // Set background
        recyclerView.setBackgroundColor(a.getColor(3, 0))

        // Apply padding option top|bottom at recycler view
        val paddingTop = a.getDimensionPixelSize(7, 0)
        val paddingBottom = a.getDimensionPixelSize(6, 0)
        // Any non-zero vertical padding turns clipToPadding off. With paddingTop 8px, items then
        // scroll under that 8px band instead of being cut at it.
        val containPadding = paddingTop != 0 || paddingBottom != 0

        val rcv = findViewById<RecyclerView>(ResourceIds.rvRecyclerView)
        rcv.setClipToPadding(!containPadding)

        if (containPadding) {
            // Horizontal padding is always zero here.
            recyclerView.setPadding(0, paddingTop, 0, paddingBottom)
        } else {
            recyclerView.setPadding(0, 0, 0, 0)
        }


        // Set Overscroll behavior
        recyclerView.overScrollMode = a.getInt(
            0,
            View.OVER_SCROLL_IF_CONTENT_SCROLLS
        )

        // Set default nested
        recyclerView.setNestedScrollingEnabled(a.getBoolean(1, true))



        // If there is a no-data layout, use it instead of default layout
        val relyt = findViewById<FrameLayout>(ResourceIds.flExtRecyclerViewNoData)
        if (a.hasValue(2)) {
            // A custom no-data layout replaces the default. The message at index 5 applies only to
            // the default layout.
            View.inflate(context, a.getResourceIdOrThrow(2), relyt)
        } else {
            //empty data
            View.inflate(context, R.layout.layout_ext_recycler_view_no_data, relyt)

            //msg noti
            val msg = a.getString(5)
            if (msg != null) {
                findViewById<AppCompatTextView>(ResourceIds.tvERVNoDataMessage).setText(msg)
            }

        }


        a.recycle()
    }

    fun addItemDecoration2(decoration: RecyclerView.ItemDecoration): ExtRecyclerView<T, VH> {
        // add decoration
        getRecyclerView().addItemDecoration(decoration)

        // return current view
        return this
    }

    /// Instance method
    /**
     * Set Adapter
     * @param adapter
     */
    fun setAdapter(adapter: BaseRecyclerAdapter<T, VH>): ExtRecyclerView<T, VH> {
        this.adapter = adapter;
        return this;
    }

    // Init recycler view
    fun initRecyclerView() {
        /// Check for adapter
        if (adapter == null) throw NullPointerException();

        // Swipe refresh
        if (refreshEnabled) {
            val swipeLayout = findViewById<SwipeRefreshLayout>(ResourceIds.swSwipeRefreshLayout)
            // If there is no refresh action, disable swipe
            swipeLayout.setEnabled(refreshAction != null)
            swipeLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
                val swipeLayout = findViewById<SwipeRefreshLayout>(ResourceIds.swSwipeRefreshLayout)

                // Set to false
                swipeLayout.setRefreshing(false)

                // Refresh data
                if (refreshAction != null) refreshAction!!.invoke()
            })
        }

        // Set item view cache
        if (itemViewCacheSize != 0) {
            // A size of 0 leaves the RecyclerView default cache size in place.
            findViewById<RecyclerView>(ResourceIds.rvRecyclerView).setItemViewCacheSize(
                itemViewCacheSize
            )
        }

        // Get recycler view
        val recyclerView = findViewById<RecyclerView>(ResourceIds.rvRecyclerView)

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(hasFixedSize);
        recyclerView.adapter = adapter

        // Custom scroll listener
        endlessScrollListener = object : EndlessScrollListener(recyclerView.layoutManager!!) {
            override fun onLoadMore() {
                // At the last page, onLoadMore only hides the footer and requests nothing.
                if (endlessScrollListener.lastPage) {
                    // Remove footer view
                    this@ExtRecyclerView.adapter?.setLoading(false)
                } else {
                    // Call on next page
                    this@ExtRecyclerView.adapter?.nextPage()
                    retryAction?.invoke()
                }
            }
        }

        // Load more listener
        if (!disableLoadMore) findViewById<RecyclerView>(ResourceIds.rvRecyclerView).addOnScrollListener(endlessScrollListener)

        /// Listen to enable or disable swipe layout
        findViewById<RecyclerView>(ResourceIds.rvRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (refreshAction != null && refreshEnabled) {
                    val swipeLayout = findViewById<SwipeRefreshLayout>(ResourceIds.swSwipeRefreshLayout)
                    // Swipe is enabled only at the top of the list, so pulling down never competes
                    // with scrolling up.
                    swipeLayout.setEnabled(!recyclerView.canScrollVertically(-1))
                }
            }
        })
    }

    /**
     * Throws NullPointerException without an adapter. updateEmptyState also requires
     * initRecyclerView to have run.
     */
    fun setItems(items: ArrayList<T>) {
        // Load data
        adapter!!.replaceItems(items);

        // Update loading/ no data
        this.updateEmptyState();
    }
}
