/*
 * Adapts the resend-code result to the two-factor view: loading is shown and dismissed, the
 * returned string is not used, and only a message with text reaches showError.
 */
package auth.twofactor;

import app.mvp.PagedView;

/**
 * Shows progress and any message while a new code is sent.
 */
public final class ResendCodeCallback implements PagedView<String> {
    public final TwoFactorView view;

    public ResendCodeCallback(TwoFactorView view) {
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
    }

    @Override
    public void showData(String data) {
    }

    @Override
    public void showMessage(String message) {
        if (message != null && message.length() != 0) {
            view.showError(message, 0);
        }
    }
}
