/*
 * Click handler that asks the fragment's presenter for the locations and passes them to a
 * LocationsResultHandler.
 */
package app.alloc.location;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationsClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final ChooseLocationFragment fragment;

    public LocationsClickHandler(ChooseLocationFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        // A presenter that is not a LocationContract throws ClassCastException here.
        LocationContract locations = (LocationContract) fragment.requirePresenter();
        LocationsResultHandler properties = new LocationsResultHandler(this);
        locations.loadLocations(properties);
        return Unit.INSTANCE;
    }
}
