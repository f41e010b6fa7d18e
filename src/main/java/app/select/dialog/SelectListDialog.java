/*
 * MultiSelectDialog for asset types. When it has no items, it asks its presenter to load them.
 * showItems turns the delivered asset types into EditTextItem rows, restores the marks and
 * reapplies the filter. onItemsChanged sees each raw list before it is converted.
 */
package app.select.dialog;

import android.view.View;

import app.ui.model.EditTextItem;
import app.allocation.process.AssetType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectListDialog extends MultiSelectDialog {
    public Function1<? super ArrayList<AssetType>, Unit> onItemsChanged;
    public HashMap viewCache;

    public SelectListDialog withItems(ArrayList<AssetType> assetTypes) {
        // A null list sets null items rather than an empty list.
        ArrayList<EditTextItem> items = null;
        if (assetTypes != null) {
            items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(assetTypes, 10));
            for (AssetType assetType : assetTypes) {
                // mask 28: the 3rd to 5th arguments take their defaults
                items.add(new EditTextItem<>(assetType != null ? assetType.id : null,
                        assetType != null ? assetType.name : null, false, null, null,
                        assetType != null ? assetType.code : null, 28));
            }
        }

        this.setItems((List) items);
        return this;
    }

    /**
     * Called when the dialog has nothing to show. The presenter either reuses its stored list or
     * fetches one, and answers through showItems in both cases.
     */
    @Override
    public void onNoItems() {
        ((SelectListPresenter) this.requirePresenter()).loadItems();
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public void showItems(ArrayList<AssetType> items) {
        Function1<? super ArrayList<AssetType>, Unit> callback = this.onItemsChanged;
        if (callback != null) {
            callback.invoke(items);
        }

        // Items are replaced before markSelectedItems and filterItems run, so both of those act on
        // the new rows.
        this.withItems(items);
        this.markSelectedItems();
        this.filterItems();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        // Emptied when the view is destroyed, so ids are looked up again in the next view.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
