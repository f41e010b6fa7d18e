/*
 * Presenter contract: loadInfo asks for one asset's detail by code.
 */
package app.assetdetail;

import app.auth.Presenter;

public interface AssetInfoContract extends Presenter<AssetInfoView> {
   void loadInfo(String code);
}
