/*
 * View that receives a page of audit assets and the total count.
 */
package app.audit.detail2;

import app.allocation.process.AssetItem;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AuditDetailView extends BaseView {
    void showItems(ArrayList<AssetItem> items, Integer total);
}
