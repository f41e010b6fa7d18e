/*
 * Holds the location data shared by the location tasks and callbacks. allLocations is the flat
 * list, and topLocations with childrenMap form the tree by parent id, alongside the current
 * position and the pending load. loadLocations answers from memory when allLocations is non-empty.
 * reloadLocations always schedules a LoadLocationsTask, which fetches only when topLocations is
 * empty. setCurrentLocation moves the position and links the visited items through their child
 * field.
 */
package app.alloc.location;

import app.allocation.process.LocationItem;
import app.auth.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationPresenter extends BasePresenter<LocationView> implements LocationContract {
    /**
     * Disposable of the latest fetch; LoadLocationsTask disposes it before starting another.
     */
    public io.reactivex.disposables.Disposable loadingTask;

    @Override
    public void loadLocations(Function1<? super ArrayList<LocationItem>, Unit> callback) {
        if (!allLocations.isEmpty()) {
            if (callback != null) {
                callback.invoke(this.allLocations);
            }
        } else {
            withView(new LoadLocationsTask(this, callback));
        }
    }

    @Override
    public void reloadLocations(Function1<? super ArrayList<LocationItem>, Unit> callback) {
        withView(new LoadLocationsTask(this, callback));
    }

    public final LocationItem rootLocation = new LocationItem(null, null, null, null, null, null, null, null, null, null, 1023);

    public LocationItem currentLocation = rootLocation;

    /**
     * Keyed by parent id; LoadLocationsCallback fills it and LocationListUpdater reads it with the
     * current location's id.
     */
    public HashMap<Integer, ArrayList<LocationItem>> childrenMap = new HashMap<Integer, ArrayList<LocationItem>>();

    public final ArrayList<LocationItem> topLocations = new ArrayList<>();

    public final ArrayList<LocationItem> allLocations = new ArrayList<>();

    @Override
    public void setCurrentLocation(LocationItem location, boolean isBack) {
        if (location != null) {
            // The new location's child is cleared so the chain ends at it. Going forward from A to
            // B sets A.child to B and B.child to null, and going back to A with isBack true clears
            // A.child.
            location.child = null;
        }

        // link the previous location to the new one unless navigating back
        if (!isBack) {
            LocationItem locationItem2 = currentLocation;
            if (locationItem2 != null) {
                locationItem2.child = location;
            }
        }
        currentLocation = location;
        withView(new ShowLocationAction());
    }

    private final class ShowLocationAction extends Lambda<Unit> implements Function1<LocationView, Unit> {
        ShowLocationAction() {
            super(1);
        }

        @Override
        public Unit invoke(LocationView view) {
            view.showLocation(rootLocation);
            return Unit.INSTANCE;
        }
    }
}
