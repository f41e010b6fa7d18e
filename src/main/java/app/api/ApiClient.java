package app.api;

import android.os.Build;
import android.provider.Settings;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.net.type.AppPreferences;

import c1.f0.b;
import c1.k0.a.h_2;
import c1.l0.a.a;

import u0.j.c.k;
import u0.j.c.l;

import vn.com.cyretro.amisasset.MisaApplication;

import y0.p.c.Intrinsics;

import z0.a0;
import z0.d0;
import z0.f;
import z0.f0;
import z0.j0;
import z0.o0.c;

/**
 * Shared static state: both services and the base URL live here, and changing the URL through
 * getAmisService also drops the cached mobile service.
 */
public final class ApiClient {
    public static String baseUrl = "https://app.example";

    public static a0 authInterceptor = new a0() {
        @Override
        public j0 a(a0.a chain) {
            f0 request = chain.j();
            f0.a url = new f0.a(request);
            url.a("Content-Type", "application/json");
            url.a(request.c_3, request.e_3);
            String token = MisaApplication.token;
            // Authorization is added only for a non-empty token, so an empty string sends no
            // header rather than an empty one.
            if (token != null && token.length() != 0) {
                url.a("Authorization", token);
            }

            String sessionKey = MisaApplication.sessionKey;
            // Same rule as the token: Context is sent only when sessionKey is non-empty.
            if (sessionKey != null && sessionKey.length() != 0) {
                url.a("Context", sessionKey);
            }
            return chain.a(url.a());
        }
    };

    public static a0 headerInterceptor = new a0() {
        @Override
        public j0 a(a0.a chain) {
            f0 request = chain.j();
            f0.a url = new f0.a(request);
            url.a("x-sessionid", AppPreferences.getString("COOKIE"));
            url.a("AppVersion", "0.3");
            url.a("Content-Type", "application/json");
            url.a("DeviceOS", "Android");
            String str = Build.MODEL;
            url.a("DeviceName", str);
            url.a("AppCode", "System");
            url.a(
                    "DeviceId",
                    "Android_" + Settings.Secure.getString(
                            MisaApplication.Companion.getInstance().getContentResolver(),
                            "android_id"));
            url.a(request.c_3, request.e_3);
            return chain.a(url.a());
        }
    };

    public static AuthService amisService;
    public static final ApiClient INSTANCE = new ApiClient();
    public static AssetService mobileService;


    /**
     * Built once, on first use, from whatever baseUrl holds then, with 60-second values and
     * authInterceptor. Later calls return the cached instance until getAmisService sets it to
     * null.
     */
    public final AssetService getMobileService() {
        if (mobileService == null) {
            d0.a clientBuilder = new d0.a();
            clientBuilder.s = c.a("timeout", 60L, TimeUnit.SECONDS);
            clientBuilder.r = c.a("timeout", 60L, TimeUnit.SECONDS);
            a0 interceptor = authInterceptor;
            clientBuilder.c_3.add(interceptor);

            b retrofitBuilder = new b();
            StringBuilder sb = new StringBuilder();
            sb.append(baseUrl);
            sb.append("/ams/api/mobile/");
            retrofitBuilder.a(sb.toString());
            retrofitBuilder.e.add(Objects.requireNonNull(
                    new h_2(null, false),
                    "factory == null"));
            l gsonBuilder = new l();
            gsonBuilder.j = true;
            k gson = gsonBuilder.a();



                a converterFactory = new a(gson);
                retrofitBuilder.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
                f.a callFactory = (f.a) Objects.requireNonNull(new d0(clientBuilder), "client == null");
                retrofitBuilder.b = Objects.requireNonNull(callFactory, "factory == null");

            mobileService = retrofitBuilder.a().a(AssetService.class);
        }
        AssetService assetService = mobileService;
        return assetService;
    }


    // Rebuilt when missing or when a different non-empty base URL is given; this also drops the mobile service.
    public final AuthService getAmisService(String baseUrl) {
        String str = baseUrl;
        // A null or empty argument keeps the existing service and URL. Only the first call, or a
        // non-empty URL that differs from the current one, rebuilds.
        if (amisService == null || ((str != null && str.length() != 0) &&
                (!Intrinsics.areEqual((Object) ApiClient.baseUrl, (Object) str)))) {
            // On a first build, a null argument falls back to the default URL.
            ApiClient.baseUrl = str == null ? "https://app.example" : str;
            // Cleared because the mobile service was built from the previous base URL. The next
            // getMobileService call rebuilds it against the new one.
            ApiClient.mobileService = null;
            d0.a clientBuilder = new d0.a();
            // 30 seconds here, against 60 for the mobile service.
            clientBuilder.s = c.a("timeout", 30L, TimeUnit.SECONDS);
            clientBuilder.r = c.a("timeout", 30L, TimeUnit.SECONDS);
            a0 interceptor = headerInterceptor;
            clientBuilder.c_3.add(interceptor);

            b retrofitBuilder = new b();
            // Unlike the mobile service, this one uses the base URL as given, with no path suffix.
            retrofitBuilder.a(ApiClient.baseUrl);
            b retrofitBuilder2 = retrofitBuilder;
            retrofitBuilder2.e.add(Objects.requireNonNull(
                    new h_2(null, false),
                    "factory == null"));
            l gsonBuilder = new l();
            gsonBuilder.j = true;
            k gson = gsonBuilder.a();



                a converterFactory = new a(gson);
                retrofitBuilder2.d.add(Objects.requireNonNull(converterFactory, "factory == null"));
                f.a callFactory = (f.a) Objects.requireNonNull(new d0(clientBuilder), "client == null");
                retrofitBuilder2.b = Objects.requireNonNull(callFactory, "factory == null");

            ApiClient.amisService = retrofitBuilder.a().a(AuthService.class);
        }
        AuthService authService = ApiClient.amisService;
        return authService;
    }
}
