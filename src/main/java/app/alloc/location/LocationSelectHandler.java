/*
 * Forwards a location picked in the search dialog to ChooseLocationFragment's selection helper,
 * reaching the fragment through the handlers that created it.
 */
package app.alloc.location;

import app.allocation.process.LocationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationSelectHandler extends Lambda<Unit> implements Function1<LocationItem, Unit> {
    public final LocationsResultHandler presenter;

    public LocationSelectHandler(LocationsResultHandler presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(LocationItem location) {
        ChooseLocationFragment.LocationSelectionHandler.selectLocation(presenter.fragment.fragment, location);
        return Unit.INSTANCE;
    }
}
