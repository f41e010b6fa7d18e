/*
 * View that receives one page of audit assets, without a total.
 */
package app.audit.detail3;

import app.allocation.process.AssetItem;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AuditListView extends BaseView {
    void showItems(ArrayList<AssetItem> items);
}
