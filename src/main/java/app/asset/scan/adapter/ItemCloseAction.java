package app.asset.scan.adapter;

import android.view.View;

import app.allocation.process.AssetItem;
import app.ui.adapter.BaseViewHolder;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Click handler for a row's ivClose icon. It hands the row's item to the adapter's onItemClick;
 * when that callback is null the tap does nothing.
 */
public final class ItemCloseAction extends Lambda implements Function1<View, Unit> {
    public final AssetItem assetItem;
    public final AuditItemAdapter adapter;

    @Override // y0.p.b.Function1
    public Object invoke(Object obj) {
        Intrinsics.d((View) obj, "it");
        Function1<AssetItem, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            Unit result = (Unit) onItemClick.invoke(this.assetItem);
        }
        // Always returns Unit, whether or not a callback ran.
        return Unit.INSTANCE;
    }

    public ItemCloseAction(AuditItemAdapter auditItemAdapter, AssetItem assetItem, BaseViewHolder baseViewHolder) {
        super(1);
        this.adapter = auditItemAdapter;
        this.assetItem = assetItem;
    }
}
