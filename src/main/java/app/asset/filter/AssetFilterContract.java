/*
 * Declares the three list loads that a filter presenter runs for its view.
 */
package app.asset.filter;

import app.auth.Presenter;

public interface AssetFilterContract extends Presenter<AssetFilterView> {
    void loadAssetTypes();

    void loadCategories();

    void loadStatuses();
}
