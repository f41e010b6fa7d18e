/*
 * View contract that receives the asset total and each list of asset items to display.
 */
package app.asset.entry;

import app.allocation.process.AssetItem;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AssetCodeView extends BaseView {
    void setTotalAsset(Integer num);

    void showAssets(ArrayList<AssetItem> arrayList);
}
