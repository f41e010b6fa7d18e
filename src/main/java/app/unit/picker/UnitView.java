/*
 * View contract for the unit picker: dismissView follows a successful submission, and showUnits
 * receives both fetched and cached lists.
 */
package app.unit.picker;

import app.allocation.process.AssetType;
import app.auth.BaseView;
import java.util.ArrayList;

public interface UnitView extends BaseView {
    void dismissView();

    void showUnits(ArrayList<AssetType> arrayList);
}
