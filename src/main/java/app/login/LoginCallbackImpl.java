package app.login;

import android.content.SharedPreferences;
import android.util.Log;

import app.allocation.process.v0.ApiResponse;
import app.allocation.process.v0.LoginData;
import app.auth.MessageView;
import app.mvp.PagedListView;
import app.net.type.AppPreferences;
import app.util2.FormatUtils;

import u0.j.a.c.e0.d;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import y0.p.c.Intrinsics;

public final class LoginCallbackImpl implements PagedListView {

    public final LoginRequestFunction presenter;
    public final LoginView view;

    public LoginCallbackImpl(LoginRequestFunction presenter, LoginView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void showMessageRes(int resourceId) {

    }

    @Override
    public void showMessage(String errorMessage) {
        //Xử lý hiển thị thông báo lỗi (nếu có)

        if (errorMessage == null || errorMessage.length() == 0) {
            String message = MisaApplication.Companion.getInstance().getString(R.string.ServiceError);
            Intrinsics.a((Object) message, "mInstance.getString(R.string.ServiceError)");
            d.a(this.view, message, 0, 2, null);
        } else {
            d.a(this.view, errorMessage, 0, 2, null);
        }

        this.view.hideKeyboard();
    }

    @Override
    public void showEmpty() {
        this.view.showLoading();
    }

    @Override
    public void showLoading() {
        this.view.setLoading(false);
    }

    @Override
    public void hideLoading() {
        this.view.hideKeyboard();
    }

    @Override
    public void addData(Object response) {
        ApiResponse<LoginData> data = (ApiResponse<LoginData>) response;

        //Lưu hoặc xoá username đã lưu trong máy
        String username = this.presenter.loginParam.getUserName();
        if (username != null && username.length() != 0) {
            Intrinsics.d("CACHE_USERNAME", "key");
            try {
                SharedPreferences prefsShared = AppPreferences.prefs;
                if (prefsShared == null) {
                    Intrinsics.b("prefsShared");
                    throw null;
                }

                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.a((Object) prefsEditor, "prefsEditor");
                Intrinsics.d(prefsEditor, "it");
                prefsEditor.putString("CACHE_USERNAME", username);
                prefsEditor.apply();
            } catch (Exception exception) {
                String errMessage = exception.getMessage();
                if (errMessage != null) {
                    Log.e("AppPreferences", errMessage);
                }
            }
        } else {
            Intrinsics.d("CACHE_USERNAME", "key");
            SharedPreferences prefsShared = AppPreferences.prefs;
            if (prefsShared != null) {
                u0.c.a.a.a.a.a(prefsShared, "CACHE_USERNAME");
            } else {
                Intrinsics.b("prefsShared");
                throw null;
            }
        }

        //Lưu hoặc xoá password đã lưu trong máy
        String password = this.presenter.loginParam.getPassword();
        if (password == null || password.length() == 0) {
            Intrinsics.d("CACHE_PASSWORD", "key");
            SharedPreferences prefsShared = AppPreferences.prefs;
            if (prefsShared != null) {
                u0.c.a.a.a.a.a(prefsShared, "CACHE_PASSWORD");
            } else {
                Intrinsics.b("prefsShared");
                throw null;
            }
        } else {
            AppPreferences.instance.putString("CACHE_PASSWORD", password);
        }

        this.view.onLoginSuccess(data);

    }

    @Override
    public void setData(Object response) {
        ApiResponse<LoginData> data = (ApiResponse<LoginData>) response;

        //Lưu hoặc xoá username đã lưu trong máy
        String username = this.presenter.loginParam.getUserName();
        if (username != null && username.length() != 0) {
            Intrinsics.d("CACHE_USERNAME", "key");
            try {
                SharedPreferences prefsShared = AppPreferences.prefs;
                if (prefsShared == null) {
                    Intrinsics.b("prefsShared");
                    throw null;
                }

                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.a((Object) prefsEditor, "prefsEditor");
                Intrinsics.d(prefsEditor, "it");
                prefsEditor.putString("CACHE_USERNAME", username);
                prefsEditor.apply();
            } catch (Exception exception) {
                String errMessage = exception.getMessage();
                if (errMessage != null) {
                    Log.e("AppPreferences", errMessage);
                }
            }
        } else {
            Intrinsics.d("CACHE_USERNAME", "key");
            SharedPreferences prefsShared = AppPreferences.prefs;
            if (prefsShared != null) {
                u0.c.a.a.a.a.a(prefsShared, "CACHE_USERNAME");
            } else {
                Intrinsics.b("prefsShared");
                throw null;
            }
        }

        //Lưu hoặc xoá password đã lưu trong máy
        String password = this.presenter.loginParam.getPassword();
        if (password == null || password.length() == 0) {
            Intrinsics.d("CACHE_PASSWORD", "key");
            SharedPreferences prefsShared = AppPreferences.prefs;
            if (prefsShared != null) {
                u0.c.a.a.a.a.a(prefsShared, "CACHE_PASSWORD");
            } else {
                Intrinsics.b("prefsShared");
                throw null;
            }
        } else {
            AppPreferences.instance.putString("CACHE_PASSWORD", password);
        }

        String dataJson = FormatUtils.toJson(data != null ? (LoginData) data.data : null);

        Intrinsics.d("CACHE_LOGIN_DATA", "key");
        try {
            SharedPreferences prefsShared = AppPreferences.prefs;
            if (prefsShared != null) {
                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.a((Object) prefsEditor, "prefsEditor");
                Intrinsics.d(prefsEditor, "it");
                prefsEditor.putString("CACHE_LOGIN_DATA", dataJson);
                prefsEditor.apply();
            } else {
                Intrinsics.b("prefsShared");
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

    @Override
    public void showResult(boolean isAdd, MessageView messageView) {
        //Xử lý hiển thị thông báo kết quả thành công (nếu có)
        d.a(isAdd, messageView);

    }

    @Override
    public void showData(Object response) {
        //Lưu hoặc xoá username đã lưu trong máy
        String username = this.presenter.loginParam.getUserName();
        if (username != null && username.length() != 0) {
            Intrinsics.d("CACHE_USERNAME", "key");
            try {
                SharedPreferences prefsShared = AppPreferences.prefs;
                if (prefsShared == null) {
                    Intrinsics.b("prefsShared");
                    throw null;
                }

                SharedPreferences.Editor prefsEditor = prefsShared.edit();
                Intrinsics.a((Object) prefsEditor, "prefsEditor");
                Intrinsics.d(prefsEditor, "it");
                prefsEditor.putString("CACHE_USERNAME", username);
                prefsEditor.apply();
            } catch (Exception exception) {
                String errMessage = exception.getMessage();
                if (errMessage != null) {
                    Log.e("AppPreferences", errMessage);
                }
            }
        } else {
            Intrinsics.d("CACHE_USERNAME", "key");
            SharedPreferences prefsShared = AppPreferences.prefs;
            if (prefsShared != null) {
                u0.c.a.a.a.a.a(prefsShared, "CACHE_USERNAME");
            } else {
                Intrinsics.b("prefsShared");
                throw null;
            }
        }

        //Lưu hoặc xoá password đã lưu trong máy
        String password = this.presenter.loginParam.getPassword();
        if (password == null || password.length() == 0) {
            Intrinsics.d("CACHE_PASSWORD", "key");
            SharedPreferences prefsShared = AppPreferences.prefs;
            if (prefsShared != null) {
                u0.c.a.a.a.a.a(prefsShared, "CACHE_PASSWORD");
            } else {
                Intrinsics.b("prefsShared");
                throw null;
            }
        } else {
            AppPreferences.instance.putString("CACHE_PASSWORD", password);
        }

        this.view.onLoginComplete();
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.d(e, "e");
        d.a(this, e, messageView);
    }
}
