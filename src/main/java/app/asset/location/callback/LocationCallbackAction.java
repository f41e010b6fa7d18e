/*
 * Selection handler for LocationSearchDialog. Given a chosen location, it forwards it to the
 * dialog's onLocationSelected callback when one is set, then dismisses the dialog in either case,
 * so a choice always closes it.
 */
package app.asset.location.callback;

import app.allocation.process.LocationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationCallbackAction extends Lambda<Unit> implements Function1<LocationItem, Unit> {
    public final LocationSearchDialog dialog;

    @Override
    public Unit invoke(LocationItem p1) {
        LocationItem location = (LocationItem) p1;
        Function1 callback = this.dialog.onLocationSelected;
        if (callback != null) {
            callback.invoke(location);
        }
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    public LocationCallbackAction(LocationSearchDialog dialog) {
        super(1);
        this.dialog = dialog;
    }
}
