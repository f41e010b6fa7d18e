package allocation.process;

import app.asset.mobile.core.base.ErrorHandler;
import app.asset.mobile.core.callback.PagedCallback;
import app.allocation.process.AllocationObject;

/**
 * Handles the contract refresh. Only success reaches the view, through setContract. A failure
 * message is dropped and the field keeps its earlier value.
 */
public final class AllocRefreshCallback implements PagedCallback {
    public final AllocAssetView view;

    @Override
    public void onSuccess(Object data) {
        AllocationObject result = (AllocationObject) data;
        view.setContract(result);
    }

    public AllocRefreshCallback(AllocAssetView view) {
        this.view = view;
    }

    @Override
    public void onFinish() {
        u0.j.a.c.e0.d.a(view, false, 1, null);
    }

    @Override
    public void onCode(int code) {}

    @Override
    public void onFailure(String message) {}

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
