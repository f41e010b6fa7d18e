/*
 * View side of the asset-type list, which receives the loaded items through showItems.
 */
package app.select.dialog;

import app.auth.BaseView;
import app.allocation.process.AssetType;

import java.util.ArrayList;

public interface SelectListView extends BaseView {
    void showItems(ArrayList<AssetType> items);
}
