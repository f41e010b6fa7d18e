/*
 * Presenter for the allocation screen that starts two independent server loads through withView:
 * one for the expired-allocations list and one for the department allocation tree. Each load runs
 * as a one-argument function object on the view and replaces its own held subscription. It then
 * hands the repository observable to AuthManager.observeDefault with a callback that forwards
 * results to the same view.
 */
package app.allocation;

import app.auth.AuthManager;
import app.auth.BasePresenter;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.PagingParam;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocationPresenter extends BasePresenter<AllocationView> implements AllocationPresenterContract {
    /**
     * Subscription of the latest tree load; each new load disposes and replaces it.
     */
    public io.reactivex.disposables.Disposable treeSubscription;
    /**
     * Subscription of the latest expired-allocations load, handled the same way.
     */
    public io.reactivex.disposables.Disposable expiredSubscription;

    @Override
    public void loadExpiredAllocations() {
        withView(new ExpiredLoader());
    }

    @Override
    public void loadAllocationTree() {
        withView(new TreeLoader());
    }

    final class ExpiredLoader extends Lambda<Unit> implements Function1<AllocationView, Unit> {
        ExpiredLoader() {
            super(1);
        }

        @Override
        public Unit invoke(AllocationView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");

            // Before the field is overwritten, the previous subscription gets dispose(), so the field
            // holds only the newest request.
            if (expiredSubscription != null) {
                expiredSubscription.dispose();
            }

            // The filter JSON is built by concatenation, so with misaCodeId "X" it reads
            // {"MISACodeID":"X", "AllocationType":1}. With no session it holds the quoted text
            // "null". Rows are sorted by expiry date, then by unit code.
            expiredSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getOrganizationUnitRequestAllocations(new PagingParam(
                            0, 10000, "ExpiredDate ASC, OrganizationUnitCode ASC",
                            null, null,
                            "{\"MISACodeID\":\""
                                    + (MisaApplication.session != null ? MisaApplication.session.misaCodeId : null)
                                    + "\", \"AllocationType\":1}",
                            16, null)
                    ),
                    new AllocationListCallback(view),
                    false, 8
            );
            return Unit.INSTANCE;
        }
    }

    final class TreeLoader extends Lambda<Unit> implements Function1<AllocationView, Unit> {

        TreeLoader() {
            super(1);
        }

        @Override
        public Unit invoke(AllocationView view) {
            Intrinsics.checkParameterIsNotNull(view, "view");

            // Same rule as the expired load: the earlier tree subscription gets dispose() before it is
            // replaced.
            if (treeSubscription != null) {
                treeSubscription.dispose();
            }

            // Unlike the expired load, results go to a ResultCallback rather than an
            // AllocationListCallback.
            treeSubscription = AuthManager.observeDefault(
                    AuthManager.INSTANCE,
                    view,
                    getRepository().getDepartmentAllocationReduce(),
                    new ResultCallback(view),
                    false, 8
            );
            return Unit.INSTANCE;
        }
    }
}
