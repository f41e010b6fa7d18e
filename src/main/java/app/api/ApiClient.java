/*
 * Builds and caches two Retrofit services that share one mutable base URL: an AuthService whose
 * OkHttp client stamps device and session headers on each request, and an AssetService that adds a
 * fixed mobile path to that URL and sends token and session-key headers. Passing a new non-empty
 * URL to getAmisService replaces the base URL and discards the cached AssetService, so the next
 * getMobileService call rebuilds against it. Both services are built lazily with RxJava2 call
 * adapters and a lenient Gson converter.
 */
package app.api;

import android.os.Build;
import android.provider.Settings;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.net.type.AppPreferences;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import vn.com.cyretro.amisasset.MisaApplication;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClient {
    /**
     * Read only when a service is built, so changing it does not affect services already cached.
     */
    public static String baseUrl = "https://app.example";

    /**
     * Added to the AssetService client; it reads the static token and session key on every
     * request, so values set after login apply without rebuilding the service.
     */
    public static Interceptor authInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder url = request.newBuilder();
            url.header("Content-Type", "application/json");
            url.method(request.method(), request.body());
            String token = MisaApplication.token;
            // A null or empty token omits the header rather than sending it blank; header()
            // replaces any value already present.
            if (token != null && token.length() != 0) {
                url.header("Authorization", token);
            }

            String sessionKey = MisaApplication.sessionKey;
            if (sessionKey != null && sessionKey.length() != 0) {
                url.header("Context", sessionKey);
            }
            return chain.proceed(url.build());
        }
    };

    /**
     * Added to the AuthService client; the stored COOKIE preference and the secure android_id
     * setting are read fresh on each request.
     */
    public static Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder url = request.newBuilder();
            url.header("x-sessionid", AppPreferences.getString("COOKIE"));
            url.header("AppVersion", "0.3");
            url.header("Content-Type", "application/json");
            url.header("DeviceOS", "Android");
            String str = Build.MODEL;
            url.header("DeviceName", str);
            url.header("AppCode", "System");
            url.header(
                    "DeviceId",
                    "Android_" + Settings.Secure.getString(
                            MisaApplication.Companion.getInstance().getContentResolver(),
                            "android_id"));
            // Re-applying the original method and body keeps the rebuilt request the same apart
            // from its headers.
            url.method(request.method(), request.body());
            return chain.proceed(url.build());
        }
    };

    public static AuthService amisService;
    /**
     * Both getters read and write only static fields, so every instance shares the same cached
     * services.
     */
    public static final ApiClient INSTANCE = new ApiClient();
    public static AssetService mobileService;


    /**
     * 60-second timeouts, against 30 seconds for the AuthService client.
     */
    public final AssetService getMobileService() {
        if (mobileService == null) {
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            Interceptor interceptor = authInterceptor;
            clientBuilder.addInterceptor(interceptor);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            StringBuilder sb = new StringBuilder();
            sb.append(baseUrl);
            // Retrofit resolves relative endpoint paths against the base and rejects a base with
            // path segments that lacks a trailing slash, which this suffix supplies.
            sb.append("/ams/api/mobile/");
            retrofitBuilder.baseUrl(sb.toString());
            retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(
                    RxJava2CallAdapterFactory.create(),
                    "factory == null"));
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing lets responses that strict Gson would reject, such as unquoted
            // names, still convert.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();



                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
                Call.Factory callFactory = (Call.Factory) Objects.requireNonNull(clientBuilder.build(), "client == null");
                retrofitBuilder.callFactory(Objects.requireNonNull(callFactory, "factory == null"));

            mobileService = retrofitBuilder.build().create(AssetService.class);
        }
        AssetService assetService = mobileService;
        return assetService;
    }


    // Rebuilt when missing or when a different non-empty base URL is given; this also drops the mobile service.
    public final AuthService getAmisService(String baseUrl) {
        // The parameter shadows the static field, which is why the field is written as
        // ApiClient.baseUrl below.
        String str = baseUrl;
        // Example: with a cached service, passing null, empty or the current URL returns it
        // unchanged; any other non-empty string rebuilds.
        if (amisService == null || ((str != null && str.length() != 0) &&
                (!Intrinsics.areEqual((Object) ApiClient.baseUrl, (Object) str)))) {
            // On a first build, a null or empty argument falls back to the default URL.
            ApiClient.baseUrl = (str == null || str.length() == 0) ? "https://app.example" : str;
            // Cleared so getMobileService rebuilds with the URL just stored instead of keeping a
            // client bound to the old one.
            ApiClient.mobileService = null;
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            Interceptor interceptor = headerInterceptor;
            clientBuilder.addInterceptor(interceptor);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(ApiClient.baseUrl);
            Retrofit.Builder retrofitBuilder2 = retrofitBuilder;
            retrofitBuilder2.addCallAdapterFactory(Objects.requireNonNull(
                    RxJava2CallAdapterFactory.create(),
                    "factory == null"));
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();



                GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                retrofitBuilder2.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null"));
                Call.Factory callFactory = (Call.Factory) Objects.requireNonNull(clientBuilder.build(), "client == null");
                retrofitBuilder2.callFactory(Objects.requireNonNull(callFactory, "factory == null"));

            ApiClient.amisService = retrofitBuilder.build().create(AuthService.class);
        }
        AuthService authService = ApiClient.amisService;
        return authService;
    }
}
