/*
 * Callbacks through which the presenter pushes account data, code and login errors to the
 * two-factor screen, or completes the flow.
 */
package auth.twofactor;

import app.allocation.process.AccountInfo;
import app.allocation.process.LoginData;
import app.auth.BaseView;

public interface TwoFactorView extends BaseView {
    void setAccountInfo(AccountInfo data);

    void showCodeError();

    void showNoPermission();

    void showLoginError(LoginData data);

    void navigateBack();
}
