/*
 * Maps each PagedListView outcome of the verify request onto one two-factor view action. Any
 * message resource shows the code error, an empty result shows missing permission, setData shows a
 * login error, and showData navigates back.
 */
package auth.twofactor;

import app.allocation.process.LoginData;
import app.mvp.PagedListView;

/**
 * Routes the verify-code login result to the two-factor screen.
 */
public final class VerifyCallback implements PagedListView<Object> {
    public final TwoFactorView view;

    public VerifyCallback(TwoFactorView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showLoading(false);
    }

    @Override
    public void hideLoading() {
        view.dismissLoading();
    }

    @Override
    public void showMessageRes(int res) {
        view.showCodeError();
    }

    @Override
    public void showMessage(String message) {
        if (message != null && message.length() != 0) {
            view.showError(message, 0);
        }
    }

    @Override
    public void showEmpty() {
        view.showNoPermission();
    }

    @Override
    public void setData(Object data) {
        // The cast throws ClassCastException if anything but LoginData arrives here.
        view.showLoginError((LoginData) data);
    }

    @Override
    public void addData(Object data) {
    }

    @Override
    public void showData(Object data) {
        view.navigateBack();
    }
}
