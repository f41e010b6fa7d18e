/*
 * Adapts the code request's PagedView callbacks to the two-factor view. Loading start and end map
 * to showLoading(false) and dismissLoading, the returned AccountInfo goes to setAccountInfo, and a
 * message becomes an error only when it has text.
 */
package auth.twofactor;

import app.allocation.process.AccountInfo;
import app.mvp.PagedView;

/**
 * Hands the account's contact details from the code request to the two-factor screen.
 */
public final class RequestCodeCallback implements PagedView<AccountInfo> {
    public final TwoFactorView view;

    public RequestCodeCallback(TwoFactorView view) {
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
    public void showData(AccountInfo data) {
        view.setAccountInfo(data);
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped, so a blank error never shows.
        if (message != null && message.length() != 0) {
            view.showError(message, 0);
        }
    }
}
