/*
 * Handles a pick from the account chooser: closes the chooser, cancels any running login, and
 * starts a new one with the chosen account's login name and password.
 */
package app.login;

import app.api.ApiClient;
import app.model2.UserPlatform;
import io.reactivex.disposables.Disposable;
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginClickAction extends Lambda<Unit> implements Function1<UserPlatform, Unit> {

    public final LoginFragment fragment;

    public LoginClickAction(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    //Huỷ request đăng nhập cũ rồi đăng nhập với tài khoản đã chọn
    @Override
    public Unit invoke(UserPlatform userPlatform) {
        fragment.accountPickerDialog.dismiss();
        // The returned service is not used here.
        ApiClient.INSTANCE.getAmisService(fragment.getBaseUrl());
        LoginPresenter presenter = (LoginPresenter) fragment.requirePresenter();
        // A null account yields a LoginParam whose name and password are both null.
        LoginParam param = new LoginParam(userPlatform != null ? userPlatform.loginName : null,
                userPlatform != null ? userPlatform.password : null);
        // This Disposable was stored by the previous LoginRequestFunction; disposing it cancels
        // that request before the new one is queued.
        Disposable disposable = presenter.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        presenter.withView(new LoginRequestFunction(presenter, param));
        return Unit.INSTANCE;
    }

}
