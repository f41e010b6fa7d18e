/*
 * Click handler for an audit row's close icon: invoke hands the row's item to the adapter's
 * onItemClick callback and returns Unit, doing nothing more when that callback is null.
 */
package app.asset.scan.adapter;

import android.view.View;

import app.allocation.process.AssetItem;
import app.ui.adapter.BaseViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemCloseAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetItem assetItem;
    public final AuditItemAdapter adapter;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull(obj, "it");
        Function1<AssetItem, Unit> onItemClick = this.adapter.onItemClick;
        // The callback is read from the adapter at click time, not captured at construction, and
        // its result is discarded.
        if (onItemClick != null) {
            Unit result = (Unit) onItemClick.invoke(this.assetItem);
        }
        return Unit.INSTANCE;
    }

    public ItemCloseAction(AuditItemAdapter auditItemAdapter, AssetItem assetItem, BaseViewHolder baseViewHolder) {
        super(1);
        this.adapter = auditItemAdapter;
        this.assetItem = assetItem;
    }
}
