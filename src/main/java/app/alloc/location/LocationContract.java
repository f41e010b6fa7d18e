/*
 * Presenter operations for the location screen: loading locations from memory or afresh, each
 * reported to a callback, and moving the current location.
 */
package app.alloc.location;

import app.allocation.process.LocationItem;
import app.auth.Presenter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LocationContract extends Presenter<LocationView> {
    void loadLocations(Function1<? super ArrayList<LocationItem>, Unit> callback);

    void reloadLocations(Function1<? super ArrayList<LocationItem>, Unit> callback);

    void setCurrentLocation(LocationItem location, boolean isBack);
}
