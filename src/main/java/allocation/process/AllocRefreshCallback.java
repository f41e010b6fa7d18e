/*
 * Handles the reply to loadAssets. It shows the fragment's loading indicator while the request
 * runs and hides it when done. On success it passes the returned AllocProcessResponse to
 * setContract, which stores and displays its process number. Text messages are dropped, and errors
 * and results fall back to PagedView's default handling.
 */
package allocation.process;

import app.auth.MessageView;
import app.mvp.PagedView;
import app.allocation.process.AllocProcessResponse;

public final class AllocRefreshCallback implements PagedView {
    public final AllocAssetView view;

    @Override
    public void showData(Object data) {
        // The data must be an AllocProcessResponse, or the cast throws.
        AllocProcessResponse result = (AllocProcessResponse) data;
        view.setContract(result);
    }

    public AllocRefreshCallback(AllocAssetView view) {
        this.view = view;
    }

    @Override
    public void hideLoading() {
        view.dismissLoading();
    }

    @Override
    public void showMessageRes(int code) {}

    @Override
    public void showMessage(String message) {}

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
