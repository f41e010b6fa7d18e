/*
 * View side of the asset list, taking each loaded batch of assets and a total count.
 */
package app.asset.list;

import java.util.ArrayList;

import app.allocation.process.AssetItem;
import app.auth.BaseView;

public interface AssetListContract extends BaseView {
    void showAssets(ArrayList<AssetItem> items);

    void setTotalCount(Integer totalCount);

}
