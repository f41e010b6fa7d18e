/*
 * Receives the outcome of the tenant login request and turns it into actions on the
 * TenantListView. On success it caches the login under "CACHE_TENANT" in shared preferences and
 * then opens the main screen. An empty result shows the no-permission error. A message is shown as
 * an error, falling back to a generic service error when it is empty, and the loading indicator is
 * closed. The list hooks addData and setData do nothing.
 */
package tenant.login;

import android.content.SharedPreferences;
import android.util.Log;

import app.auth.MessageView;
import app.net.type.AppPreferences;
import app.mvp.PagedListView;
import app.allocation.process.ApiResponse;
import app.allocation.process.TenantInfo;
import app.util2.FormatUtils;

import kotlin.jvm.internal.Intrinsics;


import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

public final class TenantLoginCallback
implements PagedListView<ApiResponse> {
    public final TenantListView view;
    /**
     * Kept so that showData can read the TenantInfo that was sent.
     */
    public final TenantPresenter.LoginHandler loginAction;

    @Override
    public void showEmpty() {
        this.view.showNoPermission();
    }

    @Override
    public void showResult(boolean result, MessageView messageView) {
        PagedListView.super.showResult(result, messageView);
    }

    @Override
    public void addData(ApiResponse apiResponse) {
    }

    @Override
    public void showError(Throwable throwable, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        PagedListView.super.showError(throwable, messageView);
    }

    @Override
    public void showMessageRes(int message) {
    }

    @Override
    public void hideLoading() {
        this.view.dismissLoading();
    }

    @Override
    public void showLoading() {
        this.view.showLoading(false);
    }

    @Override
    public void showData(ApiResponse apiResponse) {
        TenantInfo param = this.loginAction.param;
        // The tenant is cached without the password, which CACHE_PASSWORD keeps apart
        String json = FormatUtils.toJson(new TenantInfo(param.userName, param.tenantId, param.code, 0));
        // Lưu tenant đã chọn vào bộ nhớ đệm
        try {
            // The preferences must be set up beforehand. If they are not, the exception is caught
            // below and only logged, and the main screen still opens.
            SharedPreferences prefs = AppPreferences.prefsShared;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("CACHE_TENANT", json);
            editor.apply();
        } catch (Exception e) {
            String message = e.getMessage();
            if (message != null) {
                Log.e("AppPreferences", message);
            }
        }
        // Runs after the cache write whether or not the write succeeded.
        this.view.openMainScreen();
    }

    @Override
    public void setData(ApiResponse apiResponse) {
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message falls back to the R.string.ServiceError text read from the
        // application instance.
        if (message != null && message.length() != 0) {
            this.view.showError(message, 0);
        } else {
            TenantListView tenantListView = this.view;
            String serviceError = MisaApplication.getInstance().getString(R.string.ServiceError);
            Intrinsics.checkExpressionValueIsNotNull(serviceError, "MisaApplication.mInstanc\u2026ng(R.string.ServiceError)");
            tenantListView.showError(serviceError, 0);
        }
        this.view.dismissLoading();
    }

    public TenantLoginCallback(TenantPresenter.LoginHandler loginHandler, TenantListView tenantListView) {
        this.loginAction = loginHandler;
        this.view = tenantListView;
    }
}
