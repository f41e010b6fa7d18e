package app.api;

import c1.e0;
import c1.m0.l;

import app.allocation.process.ApiModels.AccountInfo;
import app.allocation.process.ApiModels.ApiResponse;
import app.allocation.process.ApiModels.NotificationList;
import app.allocation.process.ApiModels.TenantInfo;
import app.model.notification.NotificationParam;

import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import vn.com.cyretro.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.amisasset.data.params.misaids.TwoFactorParam;

import w0.a.e;

import z0.k0;

/**
 * Every path here sits under the APIS/ prefix. The three login calls share one raw return type,
 * while the others are wrapped in ApiResponse.
 */
public interface AuthService {

    @l("APIS/AuthenAPI/API/Account/loginwithtenant")
    e<e0<k0>> loginWithTenant(@c1.m0.a TenantInfo tenantInfo);

    @l("APIS/NotificationAPI/api/notification/getbydate")
    e<ApiResponse<NotificationList>> getNotificationsByDate(@c1.m0.a NotificationParam request);

    /**
     * Path segments keep their exact case, account here and Account in the others.
     */
    @l("APIS/AuthenAPI/API/account/login")
    e<e0<k0>> login(@c1.m0.a LoginParam request);

    /**
     * resendOtp and loginWithOtpAnotherWay take the same ResendCodeParam body type.
     */
    @l("APIS/AuthenAPI/API/Account/resendotp")
    e<ApiResponse<String>> resendOtp(@c1.m0.a ResendCodeParam request);

    @l("APIS/AuthenAPI/API/Account/loginwithotp")
    e<e0<k0>> loginWithOtp(@c1.m0.a TwoFactorParam request);

    @l("APIS/AuthenAPI/API/Account/loginwithotpanotherway")
    e<ApiResponse<AccountInfo>> loginWithOtpAnotherWay(@c1.m0.a ResendCodeParam request);
}
