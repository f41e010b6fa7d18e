package app.ui.recycler;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.model.ItemType;
import app.ui.model.ListItem;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;

/**
 * Appends a 'loading' item to the adapter of an ExtRecyclerView,
 * unless the list already holds one.
 */
public final class LoadMoreRunnable implements Runnable{

    public final ExtRecyclerView recyclerView;

    public LoadMoreRunnable(ExtRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run(){
        // Get the adapter from the recycler view
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) this.recyclerView.adapter;

        // If the adapter is null, do nothing
        if (adapter == null) {
            return;
        }

        // Check whether the list already holds a 'loading' item
        boolean isLastItemLoading;
        // An empty list has no loading item, so one is always appended.
        if (adapter.items.isEmpty()) {
            isLastItemLoading = false;
        } else {
            // Filter the list to find if there are any items of type LOADING (null items count as loading)
            java.util.List<ListItem> loadingItems = new ArrayList<ListItem>();
            for(Object obj:adapter.items)
            {
                // The cast throws if any entry is not a ListItem.
                ListItem item = (ListItem) obj;
                // A null entry counts as loading because null is what this method appends below.
                // Such an entry anywhere in the list, not only at the end, blocks another append.
                if (item == null || item.viewType == ItemType.LOADING.code) {
                    loadingItems.add((ListItem)obj);
                }
            }

            isLastItemLoading = loadingItems.size() > 0;
        }

        // If there is no loading item, add one to the end of the list
        if (!isLastItemLoading) {
            adapter.items.add(null); // Add a null item to be treated as a loading item
            // The position is taken after the add, so the count already includes the new null
            // entry.
            int lastPosition = adapter.getItemCount() - 1;
            adapter.notifyItemRangeInserted(lastPosition,1);
        }
    }
}
