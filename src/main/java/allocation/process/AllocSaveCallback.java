package allocation.process;

import app.auth.BasePresenter;
import app.asset.mobile.core.base.ErrorHandler;
import app.asset.mobile.core.base.Subscriptions;
import app.asset.mobile.core.callback.PagedCallback;
import app.allocation.process.AllocationObject;
import vn.com.cyretro.amisasset.data.params.RequestAllocationNormParam;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

/**
 * Handles the response to posting an allocation and reports start, failure and success to the
 * view.
 */
public final class AllocSaveCallback implements PagedCallback {
    public final AllocAssetPresenter.LoadAllocationAction action;
    public final AllocAssetView view;

    @Override
    public void onSuccess(Object data) {
        AllocationObject result = (AllocationObject) data;
        BasePresenter presenter = action.presenter;
        // The norm reload for the selected id runs only when an id is set. The done dialog is
        // shown right after it starts, without waiting for the reload to finish.
        if (AllocationProcessActivity.selectedId != null) {
            Subscriptions.silentSubscription(Subscriptions.INSTANCE,
                    presenter.getRepository().loadAllocNorm(
                            new RequestAllocationNormParam(AllocationProcessActivity.selectedId, null, null, 6, null)),
                    new AllocDoneCallback(), false, 4);
        }
        view.showAllocation(result);
    }

    public AllocSaveCallback(AllocAssetPresenter.LoadAllocationAction action, AllocAssetView view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void onFinish() {
        u0.j.a.c.e0.d.a(view, false, 1, null);
    }

    @Override
    public void onCode(int code) {}

    @Override
    public void onFailure(String message) {
        // Server failure messages go to the view, which substitutes a generic text when they are
        // empty.
        view.showError(message);
    }

    @Override
    public void onError(Throwable e, ErrorHandler handler) {
        u0.j.a.c.e0.d.a(this, e, handler);
    }

    @Override
    public void onNetworkState(boolean state, ErrorHandler handler) {
        u0.j.a.c.e0.d.a(state, handler);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }
}
