/*
 * One-argument function run on a LocationAdapter row click. After a null check on the clicked
 * view, it passes the item captured at bind time to the adapter's onLocationSelected, doing
 * nothing when that callback is null.
 */
package app.asset.location.adapter;

import android.view.View;

import app.allocation.process.LocationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final LocationAdapter adapter;
    public final LocationItem item;

    @Override
    public Unit invoke(View p1) {
        Intrinsics.checkParameterIsNotNull((View) p1, "it");
        Function1<LocationItem, Unit> callback = this.adapter.onLocationSelected;
        if (callback != null) {
            callback.invoke(this.item);
        }
        return Unit.INSTANCE;
    }

    public LocationClickAction(LocationAdapter adapter, int position, LocationItem item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }
}
