package app.unit.picker;

import app.allocation.process.AssetItem;
import app.allocation.process.AssetType;
import app.auth.AuthManager;
import app.auth.BasePresenter;
import java.util.ArrayList;
import java.util.Collection;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * selectedUnits holds the full unit list after the first successful fetch, so restoreUnits can
 * reuse it.
 */
public final class UnitPresenter extends BasePresenter<UnitView> implements UnitPresenterContract {
    public ArrayList<AssetType> selectedUnits;

    static final class UnitFilterLoadCallback extends Lambda implements Function1<UnitView, Unit> {
        final AssetItem item;
        final UnitPresenter presenter;

        UnitFilterLoadCallback(UnitPresenter unitPresenter, AssetItem assetItem) {
            super(1);
            this.presenter = unitPresenter;
            this.item = assetItem;
        }

        @Override
        public Object a(Object obj) {
            UnitView unitView = (UnitView) obj;
            Intrinsics.d(unitView, "view");
            // Loads units for the given asset. On success UnitCallbackAdapter closes the view.
            AuthManager.observeWithDefaults(AuthManager.INSTANCE, unitView, this.presenter.getRepository().fetchUnits(this.item), new UnitCallbackAdapter(unitView), false, 8);
            return Unit.a;
        }
    }

    static final class UnitRestoreCallback extends Lambda implements Function1<UnitView, Unit> {
        final UnitPresenter presenter;

        UnitRestoreCallback(UnitPresenter unitPresenter) {
            super(1);
            this.presenter = unitPresenter;
        }

        @Override
        public Object a(Object obj) {
            UnitView unitView = (UnitView) obj;
            Intrinsics.d(unitView, "view");
            Collection collection = this.presenter.selectedUnits;
            // A null or empty cache triggers a full fetch, and UnitListCallback stores and shows
            // the result. An empty result therefore leads to a refetch on every restore.
            if (collection == null || collection.isEmpty()) {
                AuthManager authManager = AuthManager.INSTANCE;
                AuthManager.observeWithDefaults(authManager, unitView, this.presenter.getRepository().fetchAllUnits(), new UnitListCallback(this, unitView), false, 8);
                return Unit.a;
            }
            // A non-empty cache is shown again without a new request.
            unitView.showUnits(this.presenter.selectedUnits);
            return Unit.a;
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
