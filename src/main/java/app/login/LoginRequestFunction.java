package app.login;

import app.auth.AuthManager;
import app.mvp.PagedListView;
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

public final class LoginRequestFunction extends Lambda implements Function1<LoginView, Unit> {

    public final LoginPresenter presenter;
    public final LoginParam loginParam;

    public LoginRequestFunction(LoginPresenter presenter, LoginParam loginParam) {
        super(1);
        this.presenter = presenter;
        this.loginParam = loginParam;
    }

    @Override
    public Unit invoke(LoginView view) {
        Intrinsics.d(view, "it");
        PagedListView callback = new LoginCallbackImpl(this, view);
        this.presenter.disposable = AuthManager.login(view, this.loginParam, null, callback);

        return Unit.a;
    }

}
