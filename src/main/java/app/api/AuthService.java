/*
 * Declares Retrofit calls against the authentication and notification service paths: tenant login,
 * password login, OTP resend, OTP logins and notifications by date. The three login calls that
 * return Response<ResponseBody> hand back the raw body together with status and headers, and
 * through the RxJava adapter they emit even for non-2xx statuses. The ApiResponse-typed calls
 * instead signal an error on such statuses.
 */
package app.api;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import app.allocation.process.AccountInfo;
import app.allocation.process.ApiResponse;
import app.allocation.process.NotificationList;
import app.allocation.process.TenantInfo;
import app.model.notification.NotificationParam;

import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import vn.com.cyretro.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.amisasset.data.params.misaids.TwoFactorParam;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface AuthService {

    @POST("APIS/AuthenAPI/API/Account/loginwithtenant")
    Observable<Response<ResponseBody>> loginWithTenant(@Body TenantInfo tenantInfo);

    @POST("APIS/NotificationAPI/api/notification/getbydate")
    Observable<ApiResponse<NotificationList>> getNotificationsByDate(@Body NotificationParam request);

    @POST("APIS/AuthenAPI/API/account/login")
    Observable<Response<ResponseBody>> login(@Body LoginParam request);

    @POST("APIS/AuthenAPI/API/Account/resendotp")
    Observable<ApiResponse<String>> resendOtp(@Body ResendCodeParam request);

    @POST("APIS/AuthenAPI/API/Account/loginwithotp")
    Observable<Response<ResponseBody>> loginWithOtp(@Body TwoFactorParam request);

    /**
     * Takes the same ResendCodeParam body as resendOtp but returns AccountInfo.
     */
    @POST("APIS/AuthenAPI/API/Account/loginwithotpanotherway")
    Observable<ApiResponse<AccountInfo>> loginWithOtpAnotherWay(@Body ResendCodeParam request);
}
