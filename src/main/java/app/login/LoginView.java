/*
 * Defines the login screen contract: a loading display plus one completion callback for each
 * LoginCallbackImpl success path.
 */
package app.login;

import app.allocation.process.ApiResponse;
import app.allocation.process.LoginData;
import app.auth.BaseView;

public interface LoginView extends BaseView {
    void showLoading();

    void onLoginSuccess(ApiResponse<LoginData> loginDataApiResponse);
    void onLoginSaved(ApiResponse<LoginData> item);
    void onLoginComplete();
}
