/*
 * Turns AuthManager's login callbacks into ChangeCompanyView calls. A response through addData
 * goes to the second-factor screen, showData opens the main screen, showEmpty reports missing
 * permission, and loading state is forwarded. Errors and results fall back to the PagedListView
 * defaults.
 */
package app.changecompany;

import app.allocation.process.ApiResponse;
import app.auth.MessageView;
import app.mvp.PagedListView;
import app.net.type.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class LoginCallback implements PagedListView {
  public final LoginAction loginAction;
  public final ChangeCompanyView view;

  @Override
  public void showError(Throwable e, MessageView message) {
    Intrinsics.checkParameterIsNotNull(e, "e");
    Intrinsics.checkParameterIsNotNull(e, "e");
    PagedListView.super.showError(e, message);
  }

  @Override
  public void addData(Object response) {
    // A response that is not an ApiResponse throws ClassCastException here.
    ApiResponse data = (ApiResponse) response;
    this.view.showNextScreen(data);
  }

  @Override
  public void showResult(boolean success, MessageView message) {
    PagedListView.super.showResult(success, message);
  }

  @Override
  public void showData(Object response) {
    this.view.openMainScreen();
  }

  public LoginCallback(LoginAction loginAction, ChangeCompanyView view) {
    this.loginAction = loginAction;
    this.view = view;
  }

  @Override
  public void showLoading() {
    this.view.showLoading(false);
  }

  @Override
  public void showMessageRes(int messageRes) {
  }

  @Override
  public void showMessage(String message) {
    // Ignores the message text and writes back the cookie captured when the login was requested.
    AppPreferences.INSTANCE.putString("COOKIE", this.loginAction.cookie);
  }

  @Override
  public void showEmpty() {
    this.view.showNoPermission();
  }

  @Override
  public void hideLoading() {
    this.view.dismissLoading();
  }

  @Override
  public void setData(Object response) {
  }
}
