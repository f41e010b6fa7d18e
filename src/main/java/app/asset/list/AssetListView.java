/*
 * Presenter contract for loading one asset page with sort and search text.
 */
package app.asset.list;

import app.auth.Presenter;
import app.model.enums.SortType;

public interface AssetListView extends Presenter<AssetListContract> {

    void loadAssets(int page, SortType currentSort, String query);

}
