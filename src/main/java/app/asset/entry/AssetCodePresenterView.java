/*
 * Presenter contract that loads asset pages for an AssetCodeView, either by sort order or by audit
 * filters.
 */
package app.asset.entry;

import app.auth.Presenter;
import app.model.enums.SortType;

public interface AssetCodePresenterView extends Presenter<AssetCodeView> {
    void loadAssets(int i, String str, SortType sortType);

    void loadAssetsByAudit(int i, String str, Integer num, Integer num2);
}
