/*
 * Click handler for one asset row that passes its captured asset to the adapter's onItemClick.
 */
package app.list.item;

import android.view.View;

import app.allocation.process.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetAdapter adapter;
    public final AssetItem asset;

    public AssetClickListener(AssetAdapter adapter, AssetItem asset) {
        super(1);
        this.adapter = adapter;
        this.asset = asset;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The function is fetched from the adapter on each click; if it is null, the tap is
        // ignored and Unit is returned anyway.
        Function1<AssetItem, Unit> onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            AssetItem asset = (AssetItem) this.asset;
            Unit result = (Unit) onItemClick.invoke(asset);
        }
        return Unit.INSTANCE;
    }
}
