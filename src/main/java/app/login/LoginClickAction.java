package app.login;

import app.model2.UserPlatform;
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

public final class LoginClickAction extends Lambda implements Function1<UserPlatform, Unit> {

    public final LoginFragment fragment;

    public LoginClickAction(LoginFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    //Huỷ request đăng nhập cũ rồi đăng nhập với tài khoản đã chọn
    @Override
    public Unit invoke(UserPlatform userPlatform) {
        LoginPresenter presenter = (LoginPresenter) fragment.requirePresenter();
        LoginParam param = new LoginParam(userPlatform != null ? userPlatform.loginUser : null,
                userPlatform != null ? userPlatform.loginPassword : null);
        w0.a.m.b disposable = presenter.disposable;
        if (disposable != null) {
            disposable.g();
        }
        presenter.withView(new LoginRequestFunction(presenter, param));
        return Unit.a;
    }

}
