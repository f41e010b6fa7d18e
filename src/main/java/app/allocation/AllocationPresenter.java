package app.allocation;

import app.auth.AuthManager;
import app.auth.BasePresenter;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Each load kind keeps its latest subscription in its own field, so a tree load and an expired
 * load can be in flight at once.
 */
public final class AllocationPresenter extends BasePresenter<AllocationView> implements AllocationPresenterContract {
    public w0.a.m.b treeSubscription;
    public w0.a.m.b expiredSubscription;

    @Override
    public void loadExpiredAllocations() {
        // Runs through withView, so the request is built from the view handed to the loader.
        withView(new ExpiredLoader());
    }

    @Override
    public void loadAllocationTree() {
        withView(new TreeLoader());
    }

    final class ExpiredLoader extends Lambda implements Function1<AllocationView, Unit> {
        ExpiredLoader() {
            super(1);
        }

        @Override
        public Unit invoke(AllocationView view) {
            Intrinsics.d(view, "view");

            // Before the field is overwritten, the previous subscription gets g(), so the field
            // holds only the newest request.
            if (expiredSubscription != null) {
                expiredSubscription.g();
            }

            // Fetches up to 10000 rows in one page, sorted by expiry date and then by unit code.
            // With no amsContext the filter reads "MISACodeID":"null".
            expiredSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getExpiredAllocations(new PagingParam(
                            0, 10000, "ExpiredDate ASC, OrganizationUnitCode ASC",
                            null, null,
                            "{\"MISACodeID\":\""
                                    + (MisaApplication.amsContext != null ? MisaApplication.amsContext.misaCodeId : null)
                                    + "\", \"AllocationType\":1}",
                            16, null)
                    ),
                    new AllocationListCallback(view),
                    false, 8
            );
            return Unit.INSTANCE;
        }
    }

    final class TreeLoader extends Lambda implements Function1<AllocationView, Unit> {

        TreeLoader() {
            super(1);
        }

        @Override
        public Unit invoke(AllocationView view) {
            Intrinsics.d(view, "view");

            // Same rule as the expired load: the earlier tree subscription gets g() before it is
            // replaced.
            if (treeSubscription != null) {
                treeSubscription.g();
            }

            treeSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getAllocationTree(),
                    new ResultCallback(view),
                    false, 8
            );
            return Unit.INSTANCE;
        }
    }
}
