package app.login;

import app.auth.BasePresenter;

public final class LoginPresenter extends BasePresenter<LoginView> {

    public w0.a.m.b disposable;

}
