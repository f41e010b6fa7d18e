/*
 * Handles the raw HTTP reply of a login call and picks the next step of sign-in. The body is read
 * as text and parsed leniently into ApiResponse<LoginData>, then routed: failures show a message,
 * a two-factor reply with tenants either caches the login data or logs in again with the known
 * tenant, an app code containing AMS caches the app info and asks AuthManager for the session
 * cookie, and anything else shows the empty state. Paths that finish here hide the loading
 * indicator; the two that hand off to AuthManager leave it shown.
 */
package app.auth;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import app.allocation.process.ApiResponse;
import app.allocation.process.AppInfo;
import app.allocation.process.LoginData;
import app.allocation.process.TenantInfo;
import app.allocation.process.UserAccount;
import app.mvp.PagedListView;
import app.net.type.AppPreferences;
import app.util2.FormatUtils;

import com.google.gson.GsonBuilder;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

import io.reactivex.observers.DisposableObserver;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LoginObserver extends DisposableObserver {
    /**
     * Receives every result; each call on it is null-checked, so it may be absent.
     */
    public final PagedListView loginListener;

    public final MessageView view;

    /**
     * When null, a two-factor reply is cached for later; when set, it drives refreshLogin.
     */
    public final TenantInfo userInfo;


    public LoginObserver(TenantInfo info, MessageView messageView, PagedListView callback) {

        this.userInfo = info;
        this.view = messageView;
        this.loginListener = callback;
    }

    @Override
    public void onError(Throwable e) {

        // The message is cleared first, the listener then renders the throwable for the view, and
        // loading is hidden last.
        Intrinsics.checkParameterIsNotNull(e, "e");

        PagedListView listView = this.loginListener;
        if (listView != null) {
            listView.showMessage((String) null);
        }

        PagedListView listView2 = this.loginListener;
        if (listView2 != null) {
            listView2.showError(e, this.view);
        }
        PagedListView listView3 = this.loginListener;
        if (listView3 != null) {
            listView3.hideLoading();
        }
    }

    /**
     * Nothing happens on completion; each outcome is already handled in onNext or onError.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object t) {
        Response response = (Response) t;

        Intrinsics.checkParameterIsNotNull(response, "response");


        // Retrofit gives a null body for unsuccessful HTTP statuses, so str is null then and the
        // reply is treated as missing.
        ResponseBody body = (ResponseBody) response.body();
        String str = body != null ? readBody(body) : null;

        String infoPart = null;
        Object normalizedJsonObject = parseResponse(str);


        // Null covers an empty body, a body that could not be read and JSON that Gson could not
        // parse.
        boolean isTerminal = ((ApiResponse) normalizedJsonObject) == null;


        ApiResponse apiResponse;
        if (isTerminal) {
            PagedListView listView = this.loginListener;
            if (listView != null) {
                MisaApplication app = MisaApplication.companion.getInstance();
                String message = app.getString(R.string.ApplicationError);

                listView.showMessage(message);
            }

            PagedListView listView1 = this.loginListener;
            if (listView1 != null) {
                listView1.hideLoading();
            }

        } else {
            apiResponse = (ApiResponse) normalizedJsonObject;
            // Error code 9 takes the same path as success: cookies are stored and the data is
            // examined.
            if (apiResponse.success || apiResponse.errorCode == 9) {
                AuthManager.INSTANCE.storeSessionCookies(response);

                LoginData loginData = (LoginData) apiResponse.data;
                if (loginData != null) {
                    // The tenant branch needs twoFactorRequired to match true and a non-empty
                    // tenants list.
                    if (Intrinsics.areEqual((Object) loginData.twoFactorRequired, (Object) Boolean.valueOf(true)) && loginData.tenants != null && (!loginData.tenants.isEmpty())) {
                        TenantInfo refreshTenantInfo = this.userInfo;
                        // Without a preset tenant, the login data is cached as JSON under
                        // CACHE_TEMP_LOGIN_DATA and also passed to setData.
                        if (refreshTenantInfo == null) {
                            String jsonLoginData = FormatUtils.toJson(loginData);
                            putCachedString("CACHE_TEMP_LOGIN_DATA", jsonLoginData);

                            PagedListView dataListView = this.loginListener;
                            if (dataListView != null) {
                                dataListView.setData(apiResponse.data);
                            }
                            PagedListView loadingListView = this.loginListener;
                            if (loadingListView != null) {
                                loadingListView.hideLoading();
                            }
                            return;
                        }
                        AuthManager authManager = AuthManager.INSTANCE;
                        MessageView messageView = this.view;
                        String userName = null;
                        LoginData responseData = (LoginData) apiResponse.data;
                        if (responseData != null) {
                            UserAccount userAccount = responseData.user;
                            if (userAccount != null) {
                                userName = userAccount.userName;
                            }
                        }
                        // This writes into the object passed to the constructor; the name becomes
                        // null when the reply has no user.
                        refreshTenantInfo.userName = userName;
                        authManager.refreshLogin(messageView, refreshTenantInfo, this.loginListener);
                        return;
                    }
                    AppInfo appInfo = loginData.app;
                    // The app code must exist and contain AMS ignoring case; e.g. "ams" or "XAMSY"
                    // match, while a missing app or code falls through to showEmpty.
                    if ((appInfo != null ? appInfo.appCode : null) != null) {
                        appInfo = loginData.app;
                        CharSequence appCode = appInfo != null ? appInfo.appCode : null;

                        if (StringsKt.contains(appCode, (CharSequence) "AMS", true)) {
                            if (loginData.app != null) {
                                // The app info is cached as JSON under CACHE_TEMP_USER_INFO.
                                String appJson = FormatUtils.toJson(loginData.app);
                                putCachedString("CACHE_TEMP_USER_INFO", appJson);
                            } else {
                                SharedPreferences prefs = AppPreferences.prefsShared;
                                if (prefs == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                                    throw null;
                                }
                                prefs.edit().remove("CACHE_TEMP_USER_INFO").apply();
                            }

                            AuthManager authManager = AuthManager.INSTANCE;
                            // Loading stays shown here; what follows is left to
                            // fetchSessionCookie.
                            authManager.fetchSessionCookie(this.view, this.loginListener);
                            return;
                        }
                    }

                    // Reached when the reply offers neither a tenant choice nor an AMS app code.
                    PagedListView listView8 = this.loginListener;
                    if (listView8 != null) {
                        listView8.showEmpty();
                    }
                    PagedListView listView9 = this.loginListener;
                    if (listView9 != null) {
                        listView9.hideLoading();
                    }
                } else {
                    // A successful reply without data is reported with the service error text.
                    PagedListView listView6 = this.loginListener;
                    if (listView6 != null) {
                        MisaApplication app = MisaApplication.companion.getInstance();
                        String message = app.getString(R.string.ServiceError);
                        listView6.showMessage(message);
                    }

                    PagedListView listView7 = this.loginListener;
                    if (listView7 != null) {
                        listView7.hideLoading();
                    }
                }
            } else {
                // For error code 2 the info text is split on "-" and the second piece is shown;
                // e.g. "E02-Wrong password" shows "Wrong password", while text without "-" or null
                // info shows null.
                if (apiResponse.errorCode == 2) {

                    PagedListView listView2 = this.loginListener;
                    if (listView2 != null) {
                        String errMess = apiResponse.info;
                        if (errMess != null) {
                            List strList = StringsKt.split(errMess, new String[]{"-"}, false, 0);
                            if (strList != null) {
                                infoPart = (String) CollectionsKt.getOrNull(strList, 1);
                            }
                        }
                        listView2.showMessage(infoPart);
                    }

                } else {
                    PagedListView listView3 = this.loginListener;
                    if (listView3 != null) {
                        // An empty message falls back to the application error text; the error
                        // code then goes to showMessageRes as well.
                        String string = apiResponse.getMessage().length() == 0 ?
                                MisaApplication.companion.getInstance().getString(R.string.ApplicationError) :
                                apiResponse.getMessage();

                        listView3.showMessage(string);
                    }

                    PagedListView listView4 = this.loginListener;
                    if (listView4 != null) {
                        listView4.showMessageRes(apiResponse.errorCode);
                    }
                }

                // Both failure branches end by hiding loading.
                PagedListView listView5 = this.loginListener;
                if (listView5 != null) {
                    listView5.hideLoading();
                }
            }
        }
    }

    // Stores the value in the shared preferences; failures are only logged.
    private static void putCachedString(String key, String value) {
        try {
            SharedPreferences prefs = AppPreferences.prefsShared;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                editor.apply();
                return;
            }
            // This throws inside the try, so a preference store that is not set up is only logged
            // and the value is not saved.
            Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
        } catch (Exception e) {
            String message = e.getMessage();
            if (message != null) {
                Log.e("AppPreferences", message);
            }
            return;
        }
        throw null;
    }

    private static String readBody(ResponseBody body) {
        try {
            // OkHttp reads and closes the body here, so it can be read only once; an IOException
            // yields null, handled later as a missing reply.
            return body.string();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    private ApiResponse parseResponse(String message) {
        // Null or empty text returns null without creating a Gson instance.
        if (message == null || message.length() == 0) {
            return null;
        }

        Object result = null;

        try {
            GsonBuilder builder = new GsonBuilder();
            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names.
            builder.setLenient();

            // LoginTypeToken carries the full generic type, so data is built as LoginData rather
            // than a generic map.
            result = builder.create().fromJson(message, new LoginTypeToken().getType());
        } catch (Exception ex) {
            // An unparsable body is handled like a missing response.
            result = null;
        }
        return (ApiResponse) result;
    }
}
