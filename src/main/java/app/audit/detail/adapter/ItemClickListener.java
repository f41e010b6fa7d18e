/*
 * Row click action as a one-argument function: when invoked with the clicked view, it passes the
 * captured AssetItem, which may be null, to the adapter's onItemClick if that callback is set, and
 * it always returns Unit.
 */
package app.audit.detail.adapter;

import android.view.View;

import app.allocation.process.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AuditDetailAdapter adapter;
    public final AssetItem asset;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        Function1<AssetItem, Unit> onItemCallback = this.adapter.onItemClick;
        if (onItemCallback != null) {
            Unit unit = (Unit) onItemCallback.invoke(this.asset);
        }
        return Unit.INSTANCE;
    }

    public ItemClickListener(AuditDetailAdapter auditDetailAdapter, AssetItem assetItem) {
        super(1);
        this.adapter = auditDetailAdapter;
        this.asset = assetItem;
    }
}
