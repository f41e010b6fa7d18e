package app.changecompany;

import app.allocation.process.v0.ApiResponse;
import app.auth.MessageView;
import app.mvp.PagedListView;
import app.net.type.AppPreferences;
import app.resources.dimen.e0.ExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements PagedListView {
  public final LoginAction loginAction;
  public final ChangeCompanyView view;

  @Override
  public void showError(Throwable e, MessageView message) {
    Intrinsics.checkParameterIsNotNull(e, "e");
    Intrinsics.checkParameterIsNotNull(e, "e");
    ExtensionsKt.showError(this, e, message);
  }

  @Override
  public void onNextScreen(Object response) {
    ApiResponse data = (ApiResponse) response;
    this.view.showNextScreen(data);
  }

  @Override
  public void showResult(boolean success, MessageView message) {
    ExtensionsKt.showResult(success, message);
  }

  @Override
  public void onCheckedResult(Object response) {
    this.view.openMainScreen();
  }

  public LoginCallback(LoginAction loginAction, ChangeCompanyView view) {
    this.loginAction = loginAction;
    this.view = view;
  }

  @Override
  public void hideLoading() {
    this.view.setLoading(false);
  }

  @Override
  public void showMessageRes(int messageRes) {
  }

  @Override
  public void showMessage(String message) {
    AppPreferences.instance.putString("COOKIE", this.loginAction.cookie);
  }

  @Override
  public void showEmpty() {
    this.view.showNoPermission();
  }

  @Override
  public void onRequestFinished() {
    this.view.hideKeyboard();
  }

  @Override
  public void onCachedResponse(Object response) {
  }
}
