/*
 * Asks for the next page when a downward scroll brings the last visible row within five rows of
 * the end. Only a LinearLayoutManager is handled. After each onLoadMore, no further request fires
 * until the item count grows past the count recorded at the previous load, and lastPage stops all
 * requests.
 */
package app.asset.mobile.ui.helpers.paging

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessScrollListener(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {
    var lastPage = false
    var loading = true
    var currentPage = 0
    var previousTotal = 0
    private val visibleThreshold = 5

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val lastVisible = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        val totalItemCount = layoutManager.itemCount
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }
        // Example: with 40 items and last visible position 35, the check 35 + 5 >= 40 passes, so
        // currentPage rises and one load starts.
        if (!loading && !lastPage && lastVisible + visibleThreshold >= totalItemCount) {
            currentPage++
            loading = true
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
