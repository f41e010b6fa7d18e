/*
 * Loads asset types for a SelectListView and keeps the last fetched list in items. loadItems runs
 * LoadItemsAction against the attached view. That action shows the stored list at once when it is
 * non-empty; otherwise it fetches from the repository, and ItemsLoadCallback stores the result.
 */
package app.select.dialog;

import app.auth.AuthManager;
import app.auth.BasePresenter;
import app.allocation.process.AssetType;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectListPresenterImpl extends BasePresenter<SelectListView> implements SelectListPresenter {
    /**
     * Null until a fetch delivers data. An empty result counts as nothing stored, so the next load
     * fetches again.
     */
    public ArrayList<AssetType> items;

    @Override
    public void loadItems() {
        this.withView(new LoadItemsAction(this));
    }

    static final class LoadItemsAction extends Lambda<Unit> implements Function1<SelectListView, Unit> {
        // the presenter whose cached items are read and filled
        final SelectListPresenterImpl presenter;

        @Override
        public Unit invoke(SelectListView view) {
            Collection cachedItems = this.presenter.items;
            boolean isEmpty = cachedItems == null || cachedItems.isEmpty();

            // A null or empty list triggers a fetch. Otherwise the stored list is shown without
            // any request.
            if (isEmpty) {
                AuthManager.fetchCached(AuthManager.INSTANCE, view, this.presenter.getRepository().getAssetTypes(), new ItemsLoadCallback(this, view), false, 8);
            } else {
                view.showItems(this.presenter.items);
            }

            return Unit.INSTANCE;
        }

        LoadItemsAction(SelectListPresenterImpl presenter) {
            super(1);
            this.presenter = presenter;
        }
    }
}
