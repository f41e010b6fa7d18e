/*
 * Screen contract: the presenter pushes the loaded asset list through showItems.
 */
package app.audit.nonauditbytype;

import java.util.ArrayList;

import app.allocation.process.AssetItem;
import app.auth.BaseView;

public interface NonAuditByTypeView extends BaseView {
    void showItems(ArrayList<AssetItem> items);
}
