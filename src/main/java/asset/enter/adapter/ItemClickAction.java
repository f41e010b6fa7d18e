/*
 * Click handler built for each bound row. On a tap it forwards the item captured at bind time to
 * the adapter's onItemClick, and does nothing when no callback is set.
 */
package asset.enter.adapter;

import android.view.View;

import app.allocation.process.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetCodeAdapter adapter;
    public final AssetItem item;

    @Override
    public Unit invoke(View it) {
        // A null view throws here before the callback is reached.
        Intrinsics.checkParameterIsNotNull(it, "it");
        Function1<AssetItem, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            // The adapter's callback is read at tap time, not at construction.
            onItemClick.invoke(this.item);
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(AssetCodeAdapter assetCodeAdapter, int i, AssetItem assetItem) {
        super(1);
        this.adapter = assetCodeAdapter;
        this.item = assetItem;
    }
}
