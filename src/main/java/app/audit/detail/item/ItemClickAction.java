package app.audit.detail.item;

import android.view.View;

import app.allocation.process.AssetItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Row click handler. It forwards the bound item, which may be null, to the adapter's onItemClick.
 * With no callback set, the click is ignored.
 */
public final class ItemClickAction extends Lambda implements Function1<View, Unit> {
    public final AuditItemAdapter adapter;
    public final AssetItem item;

    public Unit a(View it) {
        Intrinsics.d(it, "it");
        Function1<AssetItem, Unit> onItemCallback = this.adapter.onItemClick;
        if (onItemCallback != null) {
            AssetItem assetItem = this.item;
            onItemCallback.a(assetItem);
        }
        return Unit.a;
    }

    public ItemClickAction(AuditItemAdapter auditItemAdapter, AssetItem assetItem) {
        super(1);
        this.adapter = auditItemAdapter;
        this.item = assetItem;
    }
}
