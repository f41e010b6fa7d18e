package allocation.process;

import app.auth.BasePresenter;
import app.asset.mobile.core.base.Subscriptions;
import app.allocation.process.AllocProcessParam;

/**
 * Presenter for the allocation screen. Only the posting request is kept in subscription; asset
 * refreshes are not kept, so overlapping refreshes can run side by side.
 */
public final class AllocAssetPresenter extends BasePresenter<AllocAssetView> implements AllocAssetPresenterContract {
    public w0.a.m.b subscription;

    /** Posts the allocation, replacing any request still running. */
    public static final class LoadAllocationAction extends y0.p.c.i implements y0.p.b.l<AllocAssetView, y0.k> {
        public final AllocAssetPresenter presenter;
        public final AllocProcessParam param;

        public LoadAllocationAction(AllocAssetPresenter presenter, AllocProcessParam param) {
            super(1);
            this.presenter = presenter;
            this.param = param;
        }

        @Override
        public y0.k a(AllocAssetView view) {
            w0.a.m.b subscription = presenter.subscription;
            if (subscription != null) {
                subscription.g();
            }
            // The callback gets this action so that after a successful post it can reach the
            // presenter's repository.
            presenter.subscription = Subscriptions.defaultSubscription(Subscriptions.INSTANCE, view,
                    presenter.getRepository().postProcess(param), new AllocSaveCallback(this, view), false, 8);
            return y0.k.a;
        }
    }

    @Override
    public void loadAllocation(AllocProcessParam param) {
        // Runs through withView so that the action receives the view it reports to.
        withView(new LoadAllocationAction(this, param));
    }

    @Override
    public void loadAssets() {
        final class LoadAssetsAction extends y0.p.c.i implements y0.p.b.l<AllocAssetView, y0.k> {
            @Override
            public y0.k a(AllocAssetView view) {
                Subscriptions.defaultSubscription(Subscriptions.INSTANCE, view,
                        AllocAssetPresenter.this.getRepository().refreshProcess(), new AllocRefreshCallback(view),
                        false, 8);
                return y0.k.a;
            }

            public LoadAssetsAction() {
                super(1);
            }
        }
        withView(new LoadAssetsAction());
    }
}
