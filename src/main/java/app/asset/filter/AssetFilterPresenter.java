/*
 * Loads the three option lists for the asset filter screen and caches them, so a list is requested
 * again only while its cache is null or empty. Each public load method hands an inner action to
 * withView. The action receives the view and shows the cached list if there is one; otherwise it
 * starts a repository request whose result goes to a matching list callback. That callback writes
 * the result into the presenter field and then shows it, so the three fields are shared between
 * the actions and the callbacks.
 */
package app.asset.filter;

import java.util.ArrayList;
import java.util.HashMap;

import app.allocation.process.AllocationObject;
import app.allocation.process.ContextAmsResponse;
import app.allocation.process.LocationItem;
import app.api.AssetService;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.amisasset.MisaApplication;

public final class AssetFilterPresenter extends BasePresenter<AssetFilterView> implements AssetFilterContract {

    /**
     * Cache filled by StatusListCallback from the location list request; it stays null until that
     * callback delivers data.
     */
    public ArrayList<LocationItem> statuses;

    /**
     * Cache filled by CategoryListCallback from the user organizations request.
     */
    public ArrayList<AllocationObject> categories;

    /**
     * Cache filled by AssetTypeListCallback from the management units request.
     */
    public ArrayList<AllocationObject> assetTypes;

    public AssetFilterPresenter() {
        new HashMap<>();
    }

    @Override
    public void loadStatuses() {
        withView(new StatusLoadAction());
    }

    public final class StatusLoadAction extends Lambda<Unit> implements Function1<AssetFilterView, Unit> {
        // Lets the list callback store the loaded data on this presenter.
        public final AssetFilterPresenter presenter = AssetFilterPresenter.this;

        public StatusLoadAction() {
            super(1);
        }

        @Override
        public Unit invoke(AssetFilterView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // A null cache and an empty cache both trigger a request, so an empty result is
            // fetched again on every call while a non-empty one is reused. The request is keyed by
            // the session's misaCodeId, or by null when there is no session.
            if (statuses == null || (statuses != null && statuses.isEmpty())) {
                AuthManager authManager = AuthManager.INSTANCE;
                AssetService repository = getRepository();
                MisaApplication.Companion companion = MisaApplication.companion;
                ContextAmsResponse contextAmsResponse = MisaApplication.session;
                // The callback gets this action and the view, so one step both stores the result
                // in statuses and shows it.
                authManager.observeIfOnline(view, repository.getLocationList(contextAmsResponse != null ? contextAmsResponse.misaCodeId : null), new StatusListCallback(this, view), true);
            } else {
                view.showStatuses(statuses);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void loadCategories() {
        withView(new CategoryLoadAction());
    }

    public final class CategoryLoadAction extends Lambda<Unit> implements Function1<AssetFilterView, Unit> {
        // Lets the list callback store the loaded data on this presenter.
        public final AssetFilterPresenter presenter = AssetFilterPresenter.this;

        public CategoryLoadAction() {
            super(1);
        }

        @Override
        public Unit invoke(AssetFilterView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Same cache rule as for statuses: null or empty fetches organizations from the
            // repository, and anything else is shown directly.
            if (categories == null || (categories != null && categories.isEmpty())) {
                AuthManager authManager = AuthManager.INSTANCE;
                AssetService repository = getRepository();
                MisaApplication.Companion companion = MisaApplication.companion;
                ContextAmsResponse contextAmsResponse = MisaApplication.session;
                authManager.observeIfOnline(view, repository.getUserOrganizations(contextAmsResponse != null ? contextAmsResponse.misaCodeId : null), new CategoryListCallback(this, view), true);
            } else {
                view.showCategories(categories);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void loadAssetTypes() {
        withView(new AssetTypeLoadAction());
    }

    public final class AssetTypeLoadAction extends Lambda<Unit> implements Function1<AssetFilterView, Unit> {
        // Lets the list callback store the loaded data on this presenter.
        public final AssetFilterPresenter presenter = AssetFilterPresenter.this;

        public AssetTypeLoadAction() {
            super(1);
        }

        @Override
        public Unit invoke(AssetFilterView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");
            // Same cache rule; management units fill assetTypes and are shown with showAssetTypes.
            if (assetTypes == null || (assetTypes != null && assetTypes.isEmpty())) {
                AuthManager authManager = AuthManager.INSTANCE;
                AssetService repository = getRepository();
                MisaApplication.Companion companion = MisaApplication.companion;
                ContextAmsResponse contextAmsResponse = MisaApplication.session;
                authManager.observeIfOnline(view, repository.getManagementUnits(contextAmsResponse != null ? contextAmsResponse.misaCodeId : null), new AssetTypeListCallback(this, view), true);
            } else {
                view.showAssetTypes(assetTypes);
            }
            return Unit.INSTANCE;
        }
    }
}
