/*
 * Serves the allocation screen's two requests to the repository, each run inside withView with the
 * attached view. loadAssets asks for a new allocation process and hands the reply to
 * AllocRefreshCallback. loadAllocation submits an allocation through createAllocationProcess with
 * AllocSaveCallback. Only the submit keeps its Disposable; each new submit disposes the previous
 * one, while loads are never tracked or cancelled.
 */
package allocation.process;

import app.auth.BasePresenter;
import app.allocation.process.AllocProcessParam;

public final class AllocAssetPresenter extends BasePresenter<AllocAssetView> implements AllocAssetPresenterContract {
    /**
     * Holds the most recent submit request only, so LoadAllocationAction can dispose it before
     * starting another.
     */
    public io.reactivex.disposables.Disposable subscription;

    /** Posts the allocation, replacing any request still running. */
    public static final class LoadAllocationAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AllocAssetView, kotlin.Unit> {
        /**
         * Kept so AllocSaveCallback can reach the repository for the follow-up request.
         */
        public final AllocAssetPresenter presenter;
        public final AllocProcessParam param;

        public LoadAllocationAction(AllocAssetPresenter presenter, AllocProcessParam param) {
            super(1);
            this.presenter = presenter;
            this.param = param;
        }

        @Override
        public kotlin.Unit invoke(AllocAssetView view) {
            io.reactivex.disposables.Disposable subscription = presenter.subscription;
            // Disposing first means a previous submit still running delivers no results after a
            // new one starts.
            if (subscription != null) {
                subscription.dispose();
            }
            presenter.subscription = app.auth.AuthManager.observeDefault(app.auth.AuthManager.INSTANCE, view,
                    presenter.getRepository().createAllocationProcess(param), new AllocSaveCallback(this, view), false, 8);
            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public void loadAllocation(AllocProcessParam param) {
        withView(new LoadAllocationAction(this, param));
    }

    @Override
    public void loadAssets() {
        // Captures the enclosing presenter to reach its repository; the returned Disposable is not
        // kept.
        final class LoadAssetsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AllocAssetView, kotlin.Unit> {
            @Override
            public kotlin.Unit invoke(AllocAssetView view) {
                app.auth.AuthManager.observeDefault(app.auth.AuthManager.INSTANCE, view,
                        AllocAssetPresenter.this.getRepository().getNewAllocationProcess(), new AllocRefreshCallback(view),
                        false, 8);
                return kotlin.Unit.INSTANCE;
            }

            public LoadAssetsAction() {
                super(1);
            }
        }
        withView(new LoadAssetsAction());
    }
}
