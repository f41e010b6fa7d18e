package app.asset.location.callback;

import app.allocation.process.LocationItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

/**
 * Forwards the picked location to the dialog's callback, then dismisses the dialog.
 */
public final class LocationCallbackAction extends Lambda implements Function1<LocationItem, Unit> {
    public final LocationSearchDialog dialog;

    @Override
    public Object a(Object p1) {
        LocationItem location = (LocationItem) p1;
        Function1 callback = this.dialog.onLocationSelected;
        if (callback != null) {
            callback.a(location);
        }
        // This runs even without a callback, so any pick closes the dialog.
        this.dialog.dismiss();
        return Unit.a;
    }

    public LocationCallbackAction(LocationSearchDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
