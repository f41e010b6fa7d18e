package asset.enter.adapter;

import android.view.View;

import app.allocation.process.AssetItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * click handler for one row; hands the bound item to the adapter's onItemClick and does nothing
 * when that is null
 */
public final class ItemClickAction extends Lambda implements Function1<View, Unit> {
    public final AssetCodeAdapter adapter;
    public final AssetItem item;

    @Override
    public Unit invoke(View it) {
        Intrinsics.d(it, "it");
        Function1<AssetItem, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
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
