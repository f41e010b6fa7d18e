package app.asset.location.adapter;

import android.view.View;

import app.allocation.process.LocationItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Row click handler: hands this row's item to the adapter's onLocationSelected.
 */
public final class LocationClickAction extends Lambda implements Function1<View, Unit> {
    public final LocationAdapter adapter;
    public final LocationItem item;

    @Override
    public Object a(Object p1) {
        Intrinsics.d((View) p1, "it");
        Function1<LocationItem, Unit> callback = this.adapter.onLocationSelected;
        // With no callback set, the click does nothing.
        if (callback != null) {
            callback.a(this.item);
        }
        return Unit.a;
    }

    public LocationClickAction(LocationAdapter adapter, int position, LocationItem item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }
}
