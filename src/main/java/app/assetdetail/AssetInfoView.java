/*
 * Screen that receives the asset detail; showInfo may get null.
 */
package app.assetdetail;

import app.allocation.process.AssetDetail;
import app.auth.BaseView;

public interface AssetInfoView extends BaseView {
   void showInfo(AssetDetail assetDetail);
}
