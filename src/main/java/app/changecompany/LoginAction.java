/*
 * Deferred login step applied to a ChangeCompanyView. invoke starts the login through AuthManager
 * with a LoginCallback bound to this action and that view.
 */
package app.changecompany;

import app.allocation.process.TenantInfo;
import app.auth.AuthManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;

public final class LoginAction extends Lambda<Unit> implements Function1<ChangeCompanyView, Unit> {
  public final LoginParam param;
  public final TenantInfo tenant;
  /**
   * Not read by invoke. LoginCallback reads it to restore the cookie when a message arrives.
   */
  public final String cookie;

  @Override
  public Unit invoke(ChangeCompanyView view) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    AuthManager.INSTANCE.login(
view, this.param, this.tenant, new LoginCallback(this, view));
    return Unit.INSTANCE;
  }

  public LoginAction(LoginParam param, TenantInfo tenant, String cookie) {
    super(1);
    this.param = param;
    this.tenant = tenant;
    this.cookie = cookie;
  }
}
