/*
 * Scrolls the rvSelected list smoothly to its last row, and is meant to be posted as a Runnable.
 */
package app.asset.allocation.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;

public final class ScrollToLastItem implements Runnable {
    public final AssetScanFragment fragment;

    public ScrollToLastItem(AssetScanFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The target is getItemCount() - 1 at the moment run executes, so rows added before it runs
     * are included. An empty adapter gives -1.
     */
    @Override
    public final void run() {
        ((RecyclerView) fragment.findView(ResourceIds.rvSelected))
                .smoothScrollToPosition(fragment.adapter.getItemCount() - 1);
    }
}
