/*
 * Receives the outcome of one login request and turns it into cached credentials and view updates.
 * Each success path reads the user name and password from the LoginRequestFunction that created
 * it. It stores non-empty values in shared preferences under CACHE_USERNAME and CACHE_PASSWORD,
 * removes empty ones, and only then calls the view. addData ends in onLoginSuccess, setData also
 * caches the response data as JSON and ends in onLoginSaved, and showData ends in onLoginComplete.
 * Loading and error callbacks forward to the view.
 */
package app.login;

import android.content.SharedPreferences;
import android.util.Log;

import app.allocation.process.ApiResponse;
import app.allocation.process.LoginData;
import app.auth.MessageView;
import app.mvp.PagedListView;
import app.net.type.AppPreferences;
import app.util2.FormatUtils;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoginCallbackImpl implements PagedListView {

    /**
     * This supplies loginParam, so the credentials cached are the ones this request was built
     * with.
     */
    public final LoginRequestFunction presenter;
    public final LoginView view;

    public LoginCallbackImpl(LoginRequestFunction presenter, LoginView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void showMessageRes(int resourceId) {

    }

    /**
     * A null or empty message falls back to the ServiceError string, so the user still sees a
     * readable error; the loading indicator is dismissed in both cases.
     */
    @Override
    public void showMessage(String errorMessage) {
        //Xử lý hiển thị thông báo lỗi (nếu có)

        if (errorMessage == null || errorMessage.length() == 0) {
            String message = MisaApplication.Companion.getInstance().getString(R.string.ServiceError);
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "mInstance.getString(R.string.ServiceError)");
            this.view.showError(message, 0);
        } else {
            this.view.showError(errorMessage, 0);
        }

        this.view.dismissLoading();
    }

    @Override
    public void showEmpty() {
        this.view.showLoading();
    }

    /**
     * This calls the showLoading(boolean) overload with false, whereas showEmpty uses the
     * no-argument showLoading declared by LoginView.
     */
    @Override
    public void showLoading() {
        this.view.showLoading(false);
    }

    @Override
    public void hideLoading() {
        this.view.dismissLoading();
    }

    @Override
    public void addData(Object response) {
        // The cast throws ClassCastException here if the response is not an ApiResponse; the
        // LoginData type argument is not checked at run time.
        ApiResponse<LoginData> data = (ApiResponse<LoginData>) response;

        //Lưu hoặc xoá username đã lưu trong máy
        String username = this.presenter.loginParam.getUserName();
        // A non-empty name is written; null or "" takes the else branch, which removes any
        // CACHE_USERNAME entry left from an earlier login.
        if (username != null && username.length() != 0) {
            Intrinsics.checkParameterIsNotNull("CACHE_USERNAME", "key");
            // The uninitialized-preferences throw below sits inside this try, so in the save
            // branch that failure is logged rather than propagated.
            try {
                SharedPreferences prefsShared = AppPreferences.prefsShared;
                if (prefsShared == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                    throw null;
                }

                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.checkExpressionValueIsNotNull((Object) prefsEditor, "prefsEditor");
                Intrinsics.checkParameterIsNotNull(prefsEditor, "it");
                prefsEditor.putString("CACHE_USERNAME", username);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads already see the new name.
                prefsEditor.apply();
            } catch (Exception exception) {
                String errMessage = exception.getMessage();
                if (errMessage != null) {
                    Log.e("AppPreferences", errMessage);
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull("CACHE_USERNAME", "key");
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared != null) {
                // This removal has no try around it, so an uninitialized preferences object
                // propagates out of addData and onLoginSuccess is never reached.
                prefsShared.edit().remove("CACHE_USERNAME").apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        }

        //Lưu hoặc xoá password đã lưu trong máy
        String password = this.presenter.loginParam.getPassword();
        // The test is the inverse of the user name test: null or "" removes CACHE_PASSWORD, and
        // any other value is stored.
        if (password == null || password.length() == 0) {
            Intrinsics.checkParameterIsNotNull("CACHE_PASSWORD", "key");
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared != null) {
                prefsShared.edit().remove("CACHE_PASSWORD").apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        } else {
            // The password is written through AppPreferences.INSTANCE.putString, not through an
            // inline editor as the user name is.
            AppPreferences.INSTANCE.putString("CACHE_PASSWORD", password);
        }

        // The view is called only after both cache updates have been issued.
        this.view.onLoginSuccess(data);

    }

    @Override
    public void setData(Object response) {
        // The cast and credential caching are the same as in addData; the only difference is the
        // extra CACHE_LOGIN_DATA write before onLoginSaved.
        ApiResponse<LoginData> data = (ApiResponse<LoginData>) response;

        //Lưu hoặc xoá username đã lưu trong máy
        String username = this.presenter.loginParam.getUserName();
        if (username != null && username.length() != 0) {
            Intrinsics.checkParameterIsNotNull("CACHE_USERNAME", "key");
            try {
                SharedPreferences prefsShared = AppPreferences.prefsShared;
                if (prefsShared == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                    throw null;
                }

                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.checkExpressionValueIsNotNull((Object) prefsEditor, "prefsEditor");
                Intrinsics.checkParameterIsNotNull(prefsEditor, "it");
                prefsEditor.putString("CACHE_USERNAME", username);
                prefsEditor.apply();
            } catch (Exception exception) {
                String errMessage = exception.getMessage();
                if (errMessage != null) {
                    Log.e("AppPreferences", errMessage);
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull("CACHE_USERNAME", "key");
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared != null) {
                prefsShared.edit().remove("CACHE_USERNAME").apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        }

        //Lưu hoặc xoá password đã lưu trong máy
        String password = this.presenter.loginParam.getPassword();
        if (password == null || password.length() == 0) {
            Intrinsics.checkParameterIsNotNull("CACHE_PASSWORD", "key");
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared != null) {
                prefsShared.edit().remove("CACHE_PASSWORD").apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        } else {
            AppPreferences.INSTANCE.putString("CACHE_PASSWORD", password);
        }

        // A null response passes null to toJson instead of dereferencing data.
        String dataJson = FormatUtils.toJson(data != null ? (LoginData) data.data : null);

        Intrinsics.checkParameterIsNotNull("CACHE_LOGIN_DATA", "key");
        // An uninitialized preferences object here is thrown inside the try, so it is only logged
        // and onLoginSaved still runs.
        try {
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared != null) {
                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.checkExpressionValueIsNotNull((Object) prefsEditor, "prefsEditor");
                Intrinsics.checkParameterIsNotNull(prefsEditor, "it");
                prefsEditor.putString("CACHE_LOGIN_DATA", dataJson);
                prefsEditor.apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        } catch (Exception exception) {
            String errMessage = exception.getMessage();
            if (errMessage != null) {
                Log.e("AppPreferences", errMessage);
            }
        }
        this.view.onLoginSaved(data);

    }

    /**
     * This defers entirely to the PagedListView default.
     */
    @Override
    public void showResult(boolean isAdd, MessageView messageView) {
        //Xử lý hiển thị thông báo kết quả thành công (nếu có)
        PagedListView.super.showResult(isAdd, messageView);

    }

    /**
     * The response itself is ignored; only the request's credentials are cached, using the same
     * steps as addData, before onLoginComplete.
     */
    @Override
    public void showData(Object response) {
        //Lưu hoặc xoá username đã lưu trong máy
        String username = this.presenter.loginParam.getUserName();
        if (username != null && username.length() != 0) {
            Intrinsics.checkParameterIsNotNull("CACHE_USERNAME", "key");
            try {
                SharedPreferences prefsShared = AppPreferences.prefsShared;
                if (prefsShared == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                    throw null;
                }

                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.checkExpressionValueIsNotNull((Object) prefsEditor, "prefsEditor");
                Intrinsics.checkParameterIsNotNull(prefsEditor, "it");
                prefsEditor.putString("CACHE_USERNAME", username);
                prefsEditor.apply();
            } catch (Exception exception) {
                String errMessage = exception.getMessage();
                if (errMessage != null) {
                    Log.e("AppPreferences", errMessage);
                }
            }
        } else {
            Intrinsics.checkParameterIsNotNull("CACHE_USERNAME", "key");
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared != null) {
                prefsShared.edit().remove("CACHE_USERNAME").apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        }

        //Lưu hoặc xoá password đã lưu trong máy
        String password = this.presenter.loginParam.getPassword();
        if (password == null || password.length() == 0) {
            Intrinsics.checkParameterIsNotNull("CACHE_PASSWORD", "key");
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared != null) {
                prefsShared.edit().remove("CACHE_PASSWORD").apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
        } else {
            AppPreferences.INSTANCE.putString("CACHE_PASSWORD", password);
        }

        this.view.onLoginComplete();
    }

    /**
     * A null throwable throws here before the call is delegated to the PagedListView default.
     */
    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedListView.super.showError(e, messageView);
    }
}
