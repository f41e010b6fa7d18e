/*
 * Display side of the filter screen; the presenter's actions and list callbacks push each cached
 * or freshly loaded list here.
 */
package app.asset.filter;

import java.util.ArrayList;

import app.allocation.process.AllocationObject;
import app.allocation.process.LocationItem;
import app.auth.BaseView;

public interface AssetFilterView extends BaseView {
    void showStatuses(ArrayList<LocationItem> statuses);

    void showCategories(ArrayList<AllocationObject> categories);

    void showAssetTypes(ArrayList<AllocationObject> assetTypes);
}
