package app.auth;

import app.ui.base2.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Calls that presenters and observers make on a screen: loading state, messages and navigation.
 */
public interface MessageView {

    void showLoading(boolean cancelable);

    void showError(CharSequence message, int duration);

    void showWarning(CharSequence message, int duration);

    void showMessage(CharSequence message, int duration);

    void showSuccess(CharSequence message, int duration);


    CompositeDisposable getDisposables();

    void dismissLoading();

    BaseActivity getNavigator();

    int getLayoutId();
}
