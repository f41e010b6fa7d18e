/*
 * Lists the callbacks the allocation presenter uses to push results and loading state to the
 * screen.
 */
package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AllocView extends BaseView {
    /**
     * Receives an asset together with its usage-history page. SelectionCallback may pass null for
     * the list.
     */
    void showAllocations(AssetItem allocation, ArrayList<AssetItem> items);

    /**
     * Receives a single item, or null when nothing was found or the request reported a message.
     */
    void showSuggestion(AssetItem item);

    void showSuggestions(ArrayList<AssetItem> items);

    void hideLoading();
}
