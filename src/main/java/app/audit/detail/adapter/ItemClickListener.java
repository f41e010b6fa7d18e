package app.audit.detail.adapter;

import android.view.View;

import app.allocation.process.AssetItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Click handler bound to one row's asset; on click it passes that asset to the adapter's item
 * callback.
 */
public final class ItemClickListener extends Lambda implements Function1<View, Unit> {
    public final AuditDetailAdapter adapter;
    public final AssetItem asset;

    @Override
    public Object a(Object obj) {
        Intrinsics.d((View) obj, "it");
        Function1<AssetItem, Unit> onItemCallback = this.adapter.onItemClick;
        // The callback is optional. When none is set, a click does nothing.
        if (onItemCallback != null) {
            Unit unit = (Unit) onItemCallback.a(this.asset);
        }
        return Unit.a;
    }

    public ItemClickListener(AuditDetailAdapter auditDetailAdapter, AssetItem assetItem) {
        super(1);
        this.adapter = auditDetailAdapter;
        this.asset = assetItem;
    }
}
