/*
 * Applies an asset chosen for a row whose position is already known. It updates the fragment's
 * allocation, then replaces and rebinds the row at the stored position.
 */
package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemUpdateHandler extends Lambda<Unit> implements Function1<AssetItem, Unit> {
    public final AssetScanFragment fragment;
    public final AssetItem allocation;
    public final int position;

    @Override
    public Unit invoke(AssetItem asset) {
        if (asset != null) {
            fragment.updateAllocation(allocation, asset);
            // The position is fixed when the handler is made. It must still be a valid index when
            // the callback fires, or List.set throws IndexOutOfBoundsException.
            fragment.suggestionAdapter.items.set(position, asset);
            fragment.suggestionAdapter.notifyItemChanged(position);
        }
        return Unit.INSTANCE;
    }

    public ItemUpdateHandler(AssetScanFragment fragment, AssetItem allocation, int position) {
        super(1);
        this.fragment = fragment;
        this.allocation = allocation;
        this.position = position;
    }
}
