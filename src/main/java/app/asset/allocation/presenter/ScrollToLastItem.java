package app.asset.allocation.presenter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;

public final class ScrollToLastItem implements Runnable {
    public final FragmentRef fragment;

    public ScrollToLastItem(FragmentRef fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ((RecyclerView) fragment.owner.findCachedViewById(ResourceIds.rvSelected))
                .smoothScrollToPosition(AllocationFragment.getAdapter(fragment.owner).getItemCount() - 1);
    }
}
