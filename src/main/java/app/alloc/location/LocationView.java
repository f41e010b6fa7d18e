/*
 * Screen side of location browsing: a list, one location, and data changes.
 */
package app.alloc.location;

import app.allocation.process.LocationItem;
import app.auth.BaseView;

import java.util.ArrayList;

public interface LocationView extends BaseView {

    void showLocations(ArrayList<LocationItem> locations);

    void showLocation(LocationItem location);

    void notifyDataChanged();
}
