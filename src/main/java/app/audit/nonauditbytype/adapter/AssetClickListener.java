/*
 * Row click handler bound to one asset and its adapter. On a click it forwards that asset to the
 * adapter's item callback, and does nothing if the adapter was built without one.
 */
package app.audit.nonauditbytype.adapter;

import android.view.View;

import app.allocation.process.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final NonAuditDetailAdapter adapter;
    public final AssetItem assetItem;

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        Function1<AssetItem, Unit> onItemCallback = adapter.onItemClick;
        if (onItemCallback != null) {
            Unit result = onItemCallback.invoke(assetItem);
        }
        return Unit.INSTANCE;
    }

    public AssetClickListener(NonAuditDetailAdapter nonAuditDetailAdapter, AssetItem assetItem) {
        // The arity passed to Lambda is 1, matching the single View argument of invoke.
        super(1);
        this.adapter = nonAuditDetailAdapter;
        this.assetItem = assetItem;
    }

}
