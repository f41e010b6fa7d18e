/*
 * Pushes the list for the presenter's current level to the view: the children of the current
 * location, or topLocations.
 */
package app.alloc.location;

import app.allocation.process.LocationItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationListUpdater extends Lambda<Unit> implements Function1<LocationView, Unit> {
    public final LocationPresenter presenter;

    public LocationListUpdater(LocationPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }

    @Override
    public Unit invoke(LocationView view) {
        ArrayList<LocationItem> locations;
        LocationItem current = this.presenter.currentLocation;

        // a selected location with an id shows its children, otherwise the top level
        if ((current != null ? current.id : null) != null && current.id > 0) {
            // A positive id reads childrenMap under that id, so id 5 shows childrenMap.get(5). A
            // null current location, a null id or an id of zero or below falls back to
            // topLocations.
            locations = this.presenter.childrenMap.get(presenter.currentLocation != null ? presenter.currentLocation.id : null);
        } else {
            locations = this.presenter.topLocations;
        }

        view.showLocations(locations);
        return Unit.INSTANCE;
    }
}
