/*
 * Runs the unit picker's two server flows for the attached view. loadUnits submits an asset
 * through the repository and closes the view on success via UnitCallbackAdapter. restoreUnits
 * shows the cached unit list if there is one, and otherwise fetches asset types through
 * UnitListCallback, which fills the cache before showing it.
 */
package app.unit.picker;

import app.allocation.process.AssetItem;
import app.allocation.process.AssetType;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitPresenter extends BasePresenter<UnitView> implements UnitPresenterContract {
    /**
     * Cache of the last fetched list, written by UnitListCallback; while it is null or empty,
     * restoreUnits goes to the network.
     */
    public ArrayList<AssetType> selectedUnits;

    /**
     * Holds the asset given to loadUnits until a view is supplied, then submits it with a
     * UnitCallbackAdapter.
     */
    static final class UnitFilterLoadCallback extends Lambda<Unit> implements Function1<UnitView, Unit> {
        final AssetItem item;
        final UnitPresenter presenter;

        UnitFilterLoadCallback(UnitPresenter unitPresenter, AssetItem assetItem) {
            super(1);
            this.presenter = unitPresenter;
            this.item = assetItem;
        }

        @Override
        public Unit invoke(UnitView obj) {
            UnitView unitView = (UnitView) obj;
            Intrinsics.checkParameterIsNotNull(unitView, "view");
            AuthManager.INSTANCE.fetchWithCallback(unitView, this.presenter.getRepository().submitExternalAudit(this.item), new UnitCallbackAdapter(unitView), true);
            return Unit.INSTANCE;
        }
    }

    /**
     * Decides between the cache and a fresh fetch; the fetch passes itself to UnitListCallback so
     * that callback can write the cache.
     */
    static final class UnitRestoreCallback extends Lambda<Unit> implements Function1<UnitView, Unit> {
        final UnitPresenter presenter;

        UnitRestoreCallback(UnitPresenter unitPresenter) {
            super(1);
            this.presenter = unitPresenter;
        }

        @Override
        public Unit invoke(UnitView obj) {
            UnitView unitView = (UnitView) obj;
            Intrinsics.checkParameterIsNotNull(unitView, "view");
            Collection collection = this.presenter.selectedUnits;
            // An empty cache is treated like a missing one, so an empty earlier result triggers a
            // new fetch on the next restore.
            if (collection == null || collection.isEmpty()) {
                AuthManager authManager = AuthManager.INSTANCE;
                authManager.fetchWithCallback(unitView, this.presenter.getRepository().getAssetTypes(), new UnitListCallback(this, unitView), true);
                return Unit.INSTANCE;
            }
            unitView.showUnits(this.presenter.selectedUnits);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void loadUnits(AssetItem assetItem) {
        withView(new UnitFilterLoadCallback(this, assetItem));
    }

    @Override
    public void restoreUnits() {
        withView(new UnitRestoreCallback(this));
    }
}
