/*
 * Handles the reply to submitting an allocation. On success it may start a second request marking
 * the activity's selected request as done, handled by AllocDoneCallback. It then shows the
 * completion dialog through showAllocation. Server messages go to the view's showError, which
 * replaces an empty message with a generic one. The loading indicator is shown and hidden around
 * the request, and errors and results use PagedView's default handling.
 */
package allocation.process;

import app.auth.BasePresenter;
import app.auth.MessageView;
import app.mvp.PagedView;
import app.allocation.process.AllocProcessResponse;
import vn.com.cyretro.amisasset.data.params.RequestAllocationNormParam;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

public final class AllocSaveCallback implements PagedView {
    public final AllocAssetPresenter.LoadAllocationAction action;
    public final AllocAssetView view;

    @Override
    public void showData(Object data) {
        AllocProcessResponse result = (AllocProcessResponse) data;
        BasePresenter presenter = action.presenter;
        // The done-marking request is made only when a request id was selected; showAllocation
        // runs right after starting it and does not use its result.
        if (AllocationProcessActivity.selectedId != null) {
            app.auth.AuthManager.INSTANCE.fetchCached(
                    presenter.getRepository().updateDoneRequestAllocation(
                            new RequestAllocationNormParam(AllocationProcessActivity.selectedId, null, null)),
                    new AllocDoneCallback(), true);
        }
        view.showAllocation(result);
    }

    public AllocSaveCallback(AllocAssetPresenter.LoadAllocationAction action, AllocAssetView view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public void hideLoading() {
        view.dismissLoading();
    }

    @Override
    public void showMessageRes(int code) {}

    @Override
    public void showMessage(String message) {
        view.showError(message);
    }

    @Override
    public void showError(Throwable e, MessageView handler) {
        PagedView.super.showError(e, handler);
    }

    @Override
    public void showResult(boolean state, MessageView handler) {
        PagedView.super.showResult(state, handler);
    }

    @Override
    public void showLoading() {
        view.showLoading(true);
    }
}
