package app.asset.entry;

import app.auth.Presenter;

/**
 * presenter for AssetCodeView; the four-argument loadAssets adds two nullable Integers
 */
public interface AssetCodePresenterView extends Presenter<AssetCodeView> {
    void loadAssets(int i, String str);

    void loadAssetsByAudit(int i, String str, Integer num, Integer num2);
}
