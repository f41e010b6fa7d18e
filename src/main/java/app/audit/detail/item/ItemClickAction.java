/*
 * Click action for one audit row: it holds the adapter and the row's item, and when invoked with
 * the clicked view it passes that item to the adapter's onItemClick if one is set, then returns
 * Unit.
 */
package app.audit.detail.item;

import android.view.View;

import app.allocation.process.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AuditItemAdapter adapter;
    public final AssetItem item;

    public Unit invoke(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Function1<AssetItem, Unit> onItemCallback = this.adapter.onItemClick;
        if (onItemCallback != null) {
            AssetItem assetItem = this.item;
            onItemCallback.invoke(assetItem);
        }
        return Unit.INSTANCE;
    }

    public ItemClickAction(AuditItemAdapter auditItemAdapter, AssetItem assetItem) {
        // Arity 1 for the single View argument.
        super(1);
        this.adapter = auditItemAdapter;
        this.item = assetItem;
    }
}
