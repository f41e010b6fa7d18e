/*
 * Declares the requests that the allocation presenter accepts from its AllocView.
 */
package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;
import app.auth.Presenter;

/**
 * Each method starts a request whose results come back through AllocView.
 */
public interface AllocPresenter extends Presenter<AllocView> {
    void searchItems(String query);

    void loadItems(String code);

    void loadAllocations(String status);

    void loadDetail(AssetItem asset);

    void loadSuggestions(AssetItem asset);
}
