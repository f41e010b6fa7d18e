/*
 * Starts the splash activity under Robolectric and follows where it routes. setUp starts the test
 * server, clears the cached preferences and reruns the cache restore, so each test begins signed
 * out. routeFromSplash waits for the splash to queue its next screen after its delay, then builds
 * that activity from the same intent. With no token the login activity shows its form; with a
 * token restored from cache, the main activity shows the overview loaded from the test server.
 */
package vn.com.cyretro.amisasset.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.login.LoginFragment;
import app.net.type.AppPreferences;
import app.overview.model.TaskType;
import app.ui.model.EditTextItem;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import overview.OverviewFragment;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** The start: the splash routes by the cached token after its delay; Back on it does nothing. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void signedOut() throws Exception {
        Jobs.server();
        AppPreferences.prefsShared.edit().clear().commit();
        // Restoring from emptied preferences leaves no token, and that sends the splash to login.
        MisaApplication.Companion.restoreFromCache(MisaApplication.Companion);
    }

    /** Starts the splash, waits for its routing and starts the screen it routes to. */
    private static Activity routeFromSplash() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitFor idles the main looper, which is what runs the splash's delayed routing.
        Jobs.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The target class is read from the intent, so the same helper serves both routes.
        Class<? extends Activity> target = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(target, next).setup().get();
    }

    @Test
    public void withoutCachedTokenShowsLoginForm() throws Exception {
        Activity login = routeFromSplash();
        assertTrue(login instanceof LoginActivity);
        Fragment shown = ((FragmentActivity) login).getSupportFragmentManager().findFragmentById(R.id.flLoginActivity);
        assertTrue(shown instanceof LoginFragment);
        assertNotNull(login.findViewById(R.id.edtID));
        assertNotNull(login.findViewById(R.id.edtPassword));
        assertNotNull(login.findViewById(R.id.btnLogin));
    }

    @Test
    public void withCachedTokenShowsMainShellOnOverview() throws Exception {
        Jobs.signIn("an.nguyen");
        String token = MisaApplication.token;
        // Sign-in cached the token and environment; the in-memory token and client are wiped so
        // only the restore can bring them back, as in a new process.
        MisaApplication.token = null;
        Jobs.resetClient();
        MisaApplication.Companion.restoreFromCache(MisaApplication.Companion);
        // The restored token must equal the one from sign-in.
        assertEquals(token, MisaApplication.token);

        Activity main = routeFromSplash();
        assertTrue(main instanceof MainActivity);
        Jobs.waitFor(() -> ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.flMainActivity) instanceof OverviewFragment);
        assertNotNull(main.findViewById(R.id.fivOverview));
        assertNotNull(main.findViewById(R.id.swOverview));
        // loaded from the stand-in server, which the restored environment points at
        OverviewFragment overview = (OverviewFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.flMainActivity);
        // Only the test server returns an allocation count of 3, so this shows the requests went
        // to the restored environment and not to the default base URL.
        Jobs.waitFor(() -> overview.taskAdapter.items.stream().anyMatch(o -> ((EditTextItem<?, ?>) o).key == TaskType.ALLOCATION
                && Integer.valueOf(3).equals(((EditTextItem<?, ?>) o).value)));
    }

    @Test
    public void backOnSplashDoesNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Back is swallowed: the activity is not finishing afterwards.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
    }
}
