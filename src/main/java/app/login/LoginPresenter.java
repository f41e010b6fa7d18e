/*
 * Presenter for LoginView that holds the current login request's Disposable for cancellation.
 */
package app.login;

import app.auth.BasePresenter;
import io.reactivex.disposables.Disposable;

public final class LoginPresenter extends BasePresenter<LoginView> {

    public Disposable disposable;

}
