/*
 * Robolectric tests of ApiClient's static interceptors and of how it caches services. Both tests
 * write static fields on the application class, on preferences and on ApiClient directly, so those
 * values carry over into any later test in the same process.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.net.type.AppPreferences;
import java.io.IOException;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import vn.com.cyretro.amisasset.MisaApplication;

/** The headers every call carries, and when the services are rebuilt. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /** Sends a request through the interceptor and returns what would go on the wire. */
    private static Request through(Interceptor interceptor) throws IOException {
        // The last interceptor records the request and returns a fake 200 without touching the
        // network, so the recorded request is exactly what the interceptor under test passed on.
        // The array exists because a lambda cannot assign a local variable.
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).addInterceptor(chain -> {
            sent[0] = chain.request();
            return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("", null)).build();
        }).build();
        // Closing the response releases its body.
        client.newCall(new Request.Builder().url("https://127.0.0.1/x").build()).execute().close();
        return sent[0];
    }

    @Test
    public void headersCarryTokenContextAndSessionOnlyWhenSet() throws Exception {
        MisaApplication.token = "Bearer abc";
        MisaApplication.sessionKey = "{\"UserID\":1}";
        Request signedIn = through(ApiClient.authInterceptor);
        assertEquals("Bearer abc", signedIn.header("Authorization"));
        assertEquals("{\"UserID\":1}", signedIn.header("Context"));
        // The test expects both an empty token and a null session key to leave their headers off
        // entirely, not sent empty.
        MisaApplication.token = "";
        MisaApplication.sessionKey = null;
        Request signedOut = through(ApiClient.authInterceptor);
        assertNull(signedOut.header("Authorization"));
        assertNull(signedOut.header("Context"));

        // The stored COOKIE preference is expected to come out as the x-sessionid header.
        AppPreferences.INSTANCE.putString("COOKIE", "s3ss10n");
        Request device = through(ApiClient.headerInterceptor);
        assertEquals("s3ss10n", device.header("x-sessionid"));
        assertEquals("System", device.header("AppCode"));
        assertTrue(device.header("DeviceId").startsWith("Android_"));
    }

    @Test
    public void servicesAreRebuiltOnlyForANewNonEmptyUrl() {
        // Clearing the cached service forces the next call to build it.
        ApiClient.amisService = null;
        // With a null URL, the test expects the default base URL.
        AuthService first = ApiClient.INSTANCE.getAmisService(null);
        assertEquals("https://app.example", ApiClient.baseUrl);
        AssetService mobile = ApiClient.INSTANCE.getMobileService();
        // An empty or unchanged URL must return the cached instances.
        assertSame(first, ApiClient.INSTANCE.getAmisService(""));
        assertSame(first, ApiClient.INSTANCE.getAmisService("https://app.example"));
        assertSame(mobile, ApiClient.INSTANCE.getMobileService());

        // A different URL must rebuild the auth service, update baseUrl and also replace the
        // mobile service.
        AuthService moved = ApiClient.INSTANCE.getAmisService("https://127.0.0.1:8443");
        assertNotSame(first, moved);
        assertEquals("https://127.0.0.1:8443", ApiClient.baseUrl);
        assertNotSame(mobile, ApiClient.INSTANCE.getMobileService());
    }
}
