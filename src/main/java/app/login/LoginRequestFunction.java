/*
 * Runs one login against the view it receives. It wraps the view in a LoginCallbackImpl tied to
 * this request's parameters, and stores the resulting Disposable on the presenter so that the next
 * account pick can cancel it.
 */
package app.login;

import app.auth.AuthManager;
import app.mvp.PagedListView;
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginRequestFunction extends Lambda<Unit> implements Function1<LoginView, Unit> {

    public final LoginPresenter presenter;
    public final LoginParam loginParam;

    public LoginRequestFunction(LoginPresenter presenter, LoginParam loginParam) {
        super(1);
        this.presenter = presenter;
        this.loginParam = loginParam;
    }

    @Override
    public Unit invoke(LoginView view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        PagedListView callback = new LoginCallbackImpl(this, view);
        // This overwrites any earlier handle on the presenter.
        this.presenter.disposable = AuthManager.INSTANCE.login(view, this.loginParam, null, callback);

        return Unit.INSTANCE;
    }

}
