package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

/**
 * position is fixed when the handler is built, so the list must keep that row at that index until
 * the callback runs.
 */
public final class ItemUpdateHandler extends Lambda implements Function1<AssetItem, Unit> {
    public final AllocationFragment fragment;
    public final AssetItem allocation;
    public final int position;

    @Override
    public Unit invoke(AssetItem asset) {
        // A null result leaves both the allocation and the list unchanged.
        if (asset != null) {
            AllocationFragment.updateAllocation(fragment, allocation, asset);
            AllocationFragment.getSuggestionAdapter(fragment).items.set(position, asset);
            AllocationFragment.getSuggestionAdapter(fragment).c(position);
        }
        return Unit.INSTANCE;
    }

    public ItemUpdateHandler(AllocationFragment fragment, AssetItem allocation, int position) {
        super(1);
        this.fragment = fragment;
        this.allocation = allocation;
        this.position = position;
    }
}
