/*
 * Exercises AuthManager.observeDefault, the wrapper that runs an API call for a screen, under
 * Robolectric against the test server that Jobs.server() prepares. Before each test, the shared
 * preferences are cleared, the singleton's pendingRequests queue is emptied and a fully set-up
 * OtherActivity becomes the host. Each test hands the wrapper the same organization-tree call and
 * a Recorder. The tests then read the Recorder, the static token and the queue to see whether the
 * request was held back, refreshed and replayed. A new token is visible only after a silent
 * sign-in. Data reaching the Recorder shows that the queued request was replayed.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import app.api.ApiClient;
import app.mvp.PagedView;
import app.net.type.AppPreferences;
import app.ui.ids.ResourceIds;
import auth.twofactor.TwoFactorFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubserver.StubServer;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.login.twofactors.TwoFactorOnRefreshTokenActivity;

/** The request wrapper: offline requests are not sent; an HTTP 401 signs in again silently and replays the request. */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerJobTest {
    /**
     * Activity passed to the wrapper as its context; screens the wrapper opens are read back from
     * this activity's shadow.
     */
    private OtherActivity host;

    /** Records what the wrapper tells a screen. */
    static final class Recorder implements PagedView<Object> {
        Object data;
        boolean offline, loading;

        @Override public void showLoading() { loading = true; }
        @Override public void showMessageRes(int res) {}
        @Override public void showData(Object data) { this.data = data; }
        @Override public void showMessage(String message) {}
        @Override public void hideLoading() { loading = false; }
        /**
         * Sets offline for any call, whatever success and view are, so the flag only means
         * showResult was reached.
         */
        @Override public void showResult(boolean success, MessageView view) { offline = true; }
    }

    @Before
    public void setUp() throws Exception {
        Jobs.server();
        // Clearing the cache removes any username, password or tenant from earlier tests, so only
        // what a test stores can drive a silent sign-in.
        AppPreferences.prefsShared.edit().clear().commit();
        // The queue lives on the singleton and outlives a test, so it is emptied before the tests
        // assert that it is empty.
        AuthManager.INSTANCE.pendingRequests.clear();
        host = Robolectric.buildActivity(OtherActivity.class).setup().get();
    }

    private static Object tree() {
        // Returned as Object and cast to io.reactivex.Observable at each call site before it is
        // handed to the wrapper.
        return ApiClient.INSTANCE.getMobileService().getOrganizationTree();
    }

    @Test
    public void offlineRequestIsReportedAndNotSent() {
        ConnectivityManager manager = (ConnectivityManager) MisaApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the wrapper's connectivity check see no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        Recorder screen = new Recorder();
        // When offline, the wrapper returns null instead of a subscription, tells the screen
        // through showResult, and neither queues the call nor delivers data.
        assertNull(AuthManager.observeDefault(AuthManager.INSTANCE, host, (io.reactivex.Observable<?>) tree(), screen, true, 0));
        assertTrue(screen.offline);
        assertTrue(AuthManager.INSTANCE.pendingRequests.isEmpty());
        assertNull(screen.data);
    }

    @Test
    public void unauthorizedSignsInAgainAndReplaysTheRequest() throws Exception {
        Jobs.signIn("an.nguyen");
        // Overwriting the token after a real sign-in makes the server answer 401, while the cached
        // credentials from that sign-in stay usable for the silent one.
        MisaApplication.setToken("Bearer stale");
        Recorder screen = new Recorder();
        AuthManager.observeDefault(AuthManager.INSTANCE, host, (io.reactivex.Observable<?>) tree(), screen, true, 0);
        // Data arrives only after the silent sign-in succeeds and the queued call is sent again
        // with the new token.
        Jobs.waitFor(() -> screen.data != null);
        assertNotEquals("Bearer stale", MisaApplication.token);
        assertTrue(MisaApplication.token.startsWith("Bearer "));
        assertTrue(AuthManager.INSTANCE.pendingRequests.isEmpty());
    }

    /**
     * A silent sign-in that needs a code opens TwoFactorOnRefreshTokenActivity; the right code there
     * closes it and the waiting request is replayed, even once the code screen is destroyed.
     */
    @Test
    public void refreshThatAsksForACodeReplaysAfterTheCode() throws Exception {
        // Credentials and tenant are cached directly instead of signing in, so the first sign-in
        // happens silently during the refresh and runs into the code step.
        AppPreferences.prefsShared.edit().putString("CACHE_USERNAME", "chi.le").putString("CACHE_TENANT", "{\"TenantID\":\"1\"}").commit();
        AppPreferences.INSTANCE.putString("CACHE_PASSWORD", Jobs.PASSWORD);
        MisaApplication.setToken("Bearer stale");
        Recorder screen = new Recorder();
        AuthManager.observeDefault(AuthManager.INSTANCE, host, (io.reactivex.Observable<?>) tree(), screen, true, 0);
        // Polls until the wrapper has started the code screen from the host activity.
        Jobs.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // Unlike peek, this removes the intent from the shadow's queue.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(TwoFactorOnRefreshTokenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TwoFactorFragment.class.getName(), next.getStringExtra("fragment_name"));
        // Built from the captured intent so the code screen gets the same extras, including the
        // fragment name.
        ActivityController<TwoFactorOnRefreshTokenActivity> controller = Robolectric.buildActivity(TwoFactorOnRefreshTokenActivity.class, next).setup();
        TwoFactorFragment fragment = (TwoFactorFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.flOtherContainer);
        ((TextView) fragment.getCachedView(ResourceIds.edtVerificationCode)).setText(StubServer.lastOtp());
        fragment.getCachedView(ResourceIds.tvVerifyTwoFactor).performClick();
        // Task by task, so the closed screen is destroyed before any later answer comes in.
        long end = System.currentTimeMillis() + 15000;
        while (!controller.get().isFinishing() && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(5);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Destroying the code screen before waiting for data shows that the replay does not depend
        // on that screen staying alive.
        controller.pause().stop().destroy();
        Jobs.waitFor(() -> screen.data != null);
        assertTrue(MisaApplication.token.startsWith("Bearer ") && !"Bearer stale".equals(MisaApplication.token));
    }
}
