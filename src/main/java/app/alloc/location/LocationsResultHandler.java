/*
 * Turns the loaded location list into the next screen step. An empty list shows the ServiceError
 * string through the fragment. A non-empty list opens a LocationSearchDialog over it in the
 * fragment's child fragment manager.
 */
package app.alloc.location;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.LocationItem;
import app.asset.location.callback.LocationSearchDialog;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;


import vn.com.cyretro.amisasset.R;

public final class LocationsResultHandler extends Lambda<Unit> implements Function1<ArrayList<LocationItem>, Unit> {
    public final LocationsClickHandler fragment;

    public LocationsResultHandler(LocationsClickHandler fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ArrayList<LocationItem> locations) {
        // No null check; LoadLocationsCallback and LoadLocationsTask pass the presenter's
        // allLocations, a final list that is never null.
        if (locations.isEmpty()) {
            ChooseLocationFragment chooseLocationFragment = fragment.fragment;
            String message = chooseLocationFragment.getString(R.string.ServiceError);
            chooseLocationFragment.showError(message, 0);
        } else {
            LocationSearchDialog locationSearchDialog = new LocationSearchDialog();
            locationSearchDialog.locations = locations;
            // The selection handler keeps this instance to reach the fragment later through
            // fragment.fragment.
            locationSearchDialog.onLocationSelected = new LocationSelectHandler(this);
            FragmentManager childFragmentManager = fragment.fragment.getChildFragmentManager();
            locationSearchDialog.showDialog(childFragmentManager);
        }
        return Unit.INSTANCE;
    }
}
