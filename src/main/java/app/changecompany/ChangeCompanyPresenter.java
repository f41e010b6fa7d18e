/*
 * Collects the credentials needed to log in again under another company and hands the request over
 * as a LoginAction through withView. The cookie, username and password come from AppPreferences.
 * The cookie is captured here so that LoginCallback can write it back later.
 */
package app.changecompany;

import android.content.SharedPreferences;

import app.allocation.process.TenantInfo;
import app.auth.BasePresenter;
import app.net.type.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;

public final class ChangeCompanyPresenter extends BasePresenter<ChangeCompanyView> implements CompanyPresenter {
  @Override
  public void loginWithTenant(TenantInfo tenant) {
    String cookie = AppPreferences.INSTANCE.getString("COOKIE");
    Intrinsics.checkParameterIsNotNull("CACHE_USERNAME", "key");
    SharedPreferences prefs = AppPreferences.prefsShared;
    if (prefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
      throw null;
    }
    // Throws if prefsShared is uninitialized. A missing CACHE_USERNAME becomes a null username in
    // the LoginParam.
    String username = prefs.getString("CACHE_USERNAME", null);
    String password = AppPreferences.INSTANCE.getString("CACHE_PASSWORD")
;
    LoginParam param = new LoginParam(username, password);
    this.withView(new LoginAction(param, tenant, cookie));
  }
}
