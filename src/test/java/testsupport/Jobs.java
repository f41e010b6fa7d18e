package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.api.ApiClient;
import app.auth.AuthManager;
import app.net.type.AppPreferences;
import java.util.function.BooleanSupplier;
import okhttp3.ResponseBody;
import retrofit2.Response;
import stubserver.StubServer;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;

/** Test support: the stand-in server in-process, the app pointed at it, a signed-in session, waiting on async work. */
public final class Jobs {
    public static final String PASSWORD = "Asset@2026";
    private static String url;

    private Jobs() {}

    /** Starts the stand-in server (once per JVM) with fresh data and points the app's services at it; returns its URL. */
    public static synchronized String server() throws Exception {
        url = StubServer.start(0);
        // The main shell's update check reads the store page from the stand-in too
        System.setProperty("store.url", url);
        ApiClient.amisService = null;
        ApiClient.INSTANCE.getAmisService(url);
        return url;
    }

    /** The client as a new process has it: ApiClient as at class load, nothing restored yet. */
    public static void resetClient() {
        ApiClient.baseUrl = "https://app.example";
        ApiClient.amisService = null;
        ApiClient.mobileService = null;
    }

    /**
     * Signs in as the app does after a login with the server's address in the environment field (session cookie,
     * then token and context from the session; the environment cached as the login form does), without the UI;
     * returns the server's URL.
     */
    public static String signIn(String user) throws Exception {
        server();
        Response<ResponseBody> login = ApiClient.INSTANCE.getAmisService(url).login(new LoginParam(user, PASSWORD)).blockingFirst();
        AuthManager.INSTANCE.storeSessionCookies(login);
        AppPreferences.prefsShared.edit().putString("CACHE_USERNAME", user).apply();
        AppPreferences.INSTANCE.putString("CACHE_PASSWORD", PASSWORD);
        MisaApplication.getInstance().getSharedPreferences("PREF_LANGUAGE_NAME", 0).edit().putBoolean("CACHE_USE_ENVIRONMENT", true)
                .putString("CACHE_ENVIRONMENT_BASE_URL", url.replace("https://", "")).apply();
        MisaApplication.setToken(null);
        AuthManager.INSTANCE.fetchSessionCookie(null, null);
        waitFor(() -> MisaApplication.token != null && !MisaApplication.token.isEmpty());
        return url;
    }

    /** Runs the main looper and waits until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
