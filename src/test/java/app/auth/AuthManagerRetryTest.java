/*
 * Checks two parts of AuthManager: the counter that limits session restores, and the queue that
 * collects callers while one refresh runs. The first test resets the private static retryCount by
 * reflection and keeps the device offline, so each restoreSession call only counts. It then checks
 * which call, inside a three-second window, sends the user to LoginActivity. The second test
 * queues two refresh listeners and expects both to hear one result. It also expects the location
 * list and session to be reloaded.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import app.net.type.AppPreferences;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.login.LoginActivity;

/** The session restore's retry limit, and the refresh queue that tells every waiting caller. */
@RunWith(RobolectricTestRunner.class)
public class AuthManagerRetryTest {
    private OtherActivity host;

    @Before
    public void setUp() throws Exception {
        // Unlike the other auth tests, this setup does not clear pendingRequests.
        Jobs.server();
        AppPreferences.prefsShared.edit().clear().commit();
        host = Robolectric.buildActivity(OtherActivity.class).setup().get();
    }

    @Test
    public void fourthRestoreWithinThreeSecondsEndsTheSession() throws Exception {
        // restores of earlier tests in this JVM count down for three seconds: let them run out, then start from none
        long quiet = System.currentTimeMillis() + 3300;
        Jobs.waitFor(() -> System.currentTimeMillis() > quiet);
        // retryCount is a static field on AuthManager, so it keeps counts from earlier tests until
        // it is set back to zero here.
        Field retries = AuthManager.class.getDeclaredField("retryCount");
        retries.setAccessible(true);
        retries.setInt(null, 0);
        // A cached username and password give restoreSession something to sign in with.
        AppPreferences.prefsShared.edit().putString("CACHE_USERNAME", "an.nguyen").commit();
        AppPreferences.INSTANCE.putString("CACHE_PASSWORD", Jobs.PASSWORD);
        // offline: each restore counts without a login staying in flight
        ConnectivityManager manager = (ConnectivityManager) MisaApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        // Three restores, then a wait longer than the three-second window, so these three no
        // longer count.
        for (int i = 0; i < 3; i++) AuthManager.INSTANCE.restoreSession(host);
        long later = System.currentTimeMillis() + 3300;
        Jobs.waitFor(() -> System.currentTimeMillis() > later);
        for (int i = 0; i < 3; i++) AuthManager.INSTANCE.restoreSession(host);
        // Restores four to six make three inside the new window, and none of them has opened the
        // login screen yet.
        assertNull(shadowOf(host).peekNextStartedActivity());
        // The seventh call is the fourth within three seconds, so it ends the session by starting
        // LoginActivity.
        AuthManager.INSTANCE.restoreSession(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void oneRefreshTellsEveryQueuedCaller() throws Exception {
        Jobs.signIn("an.nguyen");
        // Clearing the list shows that the refresh loads it again, as checked at the end.
        MisaApplication.setLocationItems(null);
        List<Boolean> told = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // Both listeners are registered before either refresh can answer. Each returns
            // Unit.INSTANCE because the listener is a Kotlin function returning Unit.
            AuthManager.INSTANCE.refreshWithListener(host, true, ok -> {
                told.add(ok);
                return Unit.INSTANCE;
            });
        }
        Jobs.waitFor(() -> told.size() == 2);
        assertEquals(Arrays.asList(true, true), told);
        assertFalse(MisaApplication.locationItems.isEmpty());
        // The first loaded location item must belong to the same organization unit as the
        // refreshed session.
        assertEquals(MisaApplication.locationItems.get(0).organizationUnitId, MisaApplication.session.organizationUnitId);
    }
}
