package app.asset.location.adapter;

import android.view.View;

import app.allocation.process.LocationItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Row click handler for ChooseLocationAdapter: passes the bound item, which may be null, to
 * onLocationSelected. A null callback makes the click a no-op.
 */
public final class ChooseLocationClickAction extends Lambda implements Function1<View, Unit> {
    public final ChooseLocationAdapter adapter;

    @Override
    public Object a(Object p1) {
        Intrinsics.d((View) p1, "it");
        Function1<LocationItem, Unit> callback = this.adapter.onLocationSelected;
        if (callback != null) {
            callback.a(this.item);
        }
        return Unit.a;
    }

    public ChooseLocationClickAction(ChooseLocationAdapter adapter, LocationItem item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }

    public final LocationItem item;
}
