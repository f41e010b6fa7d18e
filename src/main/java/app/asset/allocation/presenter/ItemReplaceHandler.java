/*
 * Applies an asset chosen in the ObjectUsageDialog. It updates the fragment's allocation and then
 * replaces the matching row in the fragment's suggestion adapter. The row is found by id, not by
 * position, so it is still found if the list changed while the dialog was open.
 */
package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemReplaceHandler extends Lambda<Unit> implements Function1<AssetItem, Unit> {
    public final AllocDialogHandler parentHandler;

    @Override
    public Unit invoke(AssetItem asset) {
        // A null selection changes nothing, neither the allocation nor the list.
        if (asset != null) {
            AllocDialogHandler handler = this.parentHandler;
            // updateAllocation runs before the search, so the allocation is updated even if no row
            // matches.
            handler.fragment.updateAllocation(handler.allocation, asset);
            List items = this.parentHandler.fragment.suggestionAdapter.items;
            // Find the position of the item with the same id as the edited allocation
            int index = 0;
            Iterator iterator = items.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    AssetItem item = (AssetItem) iterator.next();
                    // Intrinsics.areEqual compares with null handled, so a null item counts as
                    // having a null id. Example: ids [5, 7, 9] and allocation id 7 give index 1.
                    if (!Intrinsics.areEqual(item != null ? (Object) item.id : (Object) null, (Object) this.parentHandler.allocation.id)) {
                        index++;
                        continue;
                    }
                } else {
                    // Reaching the end without a match sets index to -1, and then no row is
                    // replaced or notified.
                    index = -1;
                }
                if (index >= 0) {
                    // Only the first matching row is replaced. notifyItemChanged rebinds just that
                    // position.
                    this.parentHandler.fragment.suggestionAdapter.items.set(index, asset);
                    this.parentHandler.fragment.suggestionAdapter.notifyItemChanged(index);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ItemReplaceHandler(AllocDialogHandler parentHandler) {
        super(1);
        this.parentHandler = parentHandler;
    }
}
