/*
 * Runs against the presenter's view. It fetches locations only while topLocations is still empty,
 * and otherwise redraws from the lists already held and passes allLocations straight to the
 * callback. A fetch goes through AuthManager.fetchWithCallback with a LoadLocationsCallback, which
 * later fills the presenter and invokes the same callback. The returned Disposable is kept in
 * presenter.loadingTask.
 */
package app.alloc.location;

import app.allocation.process.LocationItem;
import app.auth.AuthManager;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.MisaApplication;

public final class LoadLocationsTask extends Lambda<Unit> implements Function1<LocationView, Unit> {
    public final LocationPresenter presenter;
    public final Function1<? super ArrayList<LocationItem>, Unit> callback;

    public LoadLocationsTask(LocationPresenter presenter, Function1<? super ArrayList<LocationItem>, Unit> callback) {
        super(1);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public Unit invoke(LocationView view) {
        // The check is on topLocations, not allLocations, so a reload while topLocations is filled
        // does not refetch.
        if (presenter.topLocations.isEmpty()) {
            io.reactivex.disposables.Disposable loadingTask = presenter.loadingTask;
            if (loadingTask != null) {
                // An earlier request gets dispose() called before loadingTask is replaced, so only the
                // newest one is held.
                loadingTask.dispose();
            }
            LocationPresenter presenter = this.presenter;
            AuthManager authManager = AuthManager.INSTANCE;
            // With no session, a null id is passed to getLocationList.
            presenter.loadingTask = authManager.fetchWithCallback(view,
                    presenter.getRepository().getLocationList(MisaApplication.session != null ? MisaApplication.session.misaCodeId : null),
                    new LoadLocationsCallback(this, view), true);
        } else {
            this.presenter.withView(new LocationListUpdater(this.presenter));
            if (this.callback != null) {
                this.callback.invoke(this.presenter.allLocations);
            }
        }

        return Unit.INSTANCE;
    }
}
