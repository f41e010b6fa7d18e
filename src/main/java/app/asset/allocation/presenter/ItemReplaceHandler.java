package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;

import java.util.Iterator;
import java.util.List;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * The row is looked up by id when the result arrives, not by a stored index, so the lookup still
 * finds it if the list has shifted.
 */
public final class ItemReplaceHandler extends Lambda implements Function1<AssetItem, Unit> {
    public final AllocDialogHandler parentHandler;

    @Override
    public Unit invoke(AssetItem asset) {
        if (asset != null) {
            AllocDialogHandler handler = this.parentHandler;
            AllocationFragment.updateAllocation(handler.fragment, handler.allocation, asset);
            List items = AllocationFragment.getSuggestionAdapter(this.parentHandler.fragment).items;
            // Find the position of the item with the same id as the edited allocation
            int index = 0;
            Iterator iterator = items.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    AssetItem item = (AssetItem) iterator.next();
                    // areEqual is null-safe: a null row or null id matches only when the
                    // allocation's id is also null. The first match wins.
                    if (!Intrinsics.areEqual(item != null ? (Object) item.id : (Object) null, (Object) this.parentHandler.allocation.id)) {
                        index++;
                        continue;
                    }
                } else {
                    // -1 means no row had the id. The allocation is still updated, but no row
                    // changes.
                    index = -1;
                }
                if (index >= 0) {
                    AllocationFragment.getSuggestionAdapter(this.parentHandler.fragment).items.set(index, asset);
                    AllocationFragment.getSuggestionAdapter(this.parentHandler.fragment).c(index);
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
