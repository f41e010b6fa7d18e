/*
 * Signs in through the real screens, starting from SplashActivity with no token, and checks what a
 * sign-in leaves behind. freshStart resets the server and the cache and returns the server's
 * host:port. openLoginForm follows the splash to LoginActivity and returns its LoginFragment.
 * submit fills the environment, id and password fields and taps log in. The other helpers read the
 * latest custom toast, the next started screen, or lay out a list. These helpers are public and
 * static, and other tests reuse them. Successful sign-ins are checked through the cached token,
 * cookie and environment. Failed ones are checked through the toast text and the absence of a
 * token or cookie.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClient;
import app.net.type.AppPreferences;
import app.ui.ids.ResourceIds;
import java.net.URI;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.SplashActivity;
import vn.com.cyretro.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** Sign-in from the launcher with no cached token, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    /**
     * Server address in host:port form, as typed into the environment field.
     */
    private String host;

    /** Fresh server, empty cache, no token; returns the server's host:port as a user types it. */
    public static String freshStart() throws Exception {
        URI uri = URI.create(Jobs.server());
        AppPreferences.prefsShared.edit().clear().commit();
        AppPreferences.prefsShared.edit().clear().commit();
        MisaApplication.setToken(null);
        MisaApplication.setSession(null);
        return uri.getHost() + ":" + uri.getPort();
    }

    /** Splash with no token routes to the login form; returns its fragment. */
    public static LoginFragment openLoginForm() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With no token, the splash is expected to route to the login screen.
        Jobs.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        return (LoginFragment) login.getSupportFragmentManager().findFragmentById(R.id.flLoginActivity);
    }

    /** Shows the environment row, types host:port, the id and the password, and taps log in. */
    public static void submit(LoginFragment form, String host, String id, String password) {
        // The environment row is tapped only when the environment is not yet enabled, so a second
        // submit on the same form leaves it enabled.
        if (!form.isEnvironmentEnabled) form.findView(ResourceIds.rlEnvironment).performClick();
        ((TextView) form.findView(ResourceIds.edtEnvironment)).setText(host);
        ((TextView) form.findView(ResourceIds.edtID)).setText(id);
        ((TextView) form.findView(ResourceIds.edtPassword)).setText(password);
        form.findView(ResourceIds.btnLogin).performClick();
    }

    /** Text of the app's latest toast (CustomToast). */
    public static String toastText() {
        // Null when no toast has been shown or the toast has no custom view; otherwise the text of
        // its tvCustomToastMessage.
        View view = ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView();
        return view == null ? null : String.valueOf(((TextView) view.findViewById(ResourceIds.tvCustomToastMessage)).getText());
    }

    public static void layOut(RecyclerView list) {
        // Exact 1080 by 1920 measure and layout, so the list binds its visible rows and their view
        // holders can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String startedScreen(LoginFragment form) {
        // Peeks without removing the intent, so it can be polled in a wait and read again in the
        // assertion that follows.
        Intent next = shadowOf(form.requireActivity()).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Before
    public void setUp() throws Exception {
        host = freshStart();
    }

    @Test
    public void oneTenantSignsInToMainAndCachesTheSession() {
        LoginFragment form = openLoginForm();
        submit(form, host, "an.nguyen", Jobs.PASSWORD);
        Jobs.waitFor(() -> startedScreen(form) != null);
        assertEquals(MainActivity.class.getName(), startedScreen(form));
        assertTrue(MisaApplication.token != null && !MisaApplication.token.isEmpty());
        // The token in memory must equal the one cached under CACHE_APP_TOKEN.
        assertEquals(MisaApplication.token, AppPreferences.prefsShared.getString("CACHE_APP_TOKEN", null));
        assertNotNull(AppPreferences.prefsShared.getString("CACHE_CONTEXT", null));
        assertEquals("an.nguyen", AppPreferences.prefsShared.getString("CACHE_USERNAME", null));
        assertTrue(!AppPreferences.INSTANCE.getString("COOKIE").isEmpty());
        // The typed host:port and the flag that enables it are stored in the PREF_LANGUAGE_NAME
        // preferences file.
        assertEquals(host, form.requireContext().getSharedPreferences("PREF_LANGUAGE_NAME", 0).getString("CACHE_ENVIRONMENT_BASE_URL", null));
        assertTrue(form.requireContext().getSharedPreferences("PREF_LANGUAGE_NAME", 0).getBoolean("CACHE_USE_ENVIRONMENT", false));
        // A new process: the client at its first address until the start restores the cached environment
        Jobs.resetClient();
        MisaApplication.getInstance().onCreate();
        assertEquals("https://" + host, ApiClient.baseUrl);
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Jobs.waitFor(() -> shadowOf(next).peekNextStartedActivity() != null);
        // With the cached token, the new splash goes straight to MainActivity instead of the login
        // screen.
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    /** An empty id, then an empty password, each shows the form's own message and sends nothing. */
    @Test
    public void emptyFieldsShowTheFormMessageAndSendNothing() {
        LoginFragment form = openLoginForm();
        submit(form, host, "", Jobs.PASSWORD);
        // The empty-field check shows its own message at once, so no wait is needed.
        assertEquals(form.getString(R.string.validate_misa_id), toastText());
        submit(form, host, "an.nguyen", "");
        assertEquals(form.getString(R.string.validate_password), toastText());
        // A null disposable in the presenter means no sign-in request was ever subscribed.
        assertNull(((LoginPresenter) form.requirePresenter()).disposable);
        assertNull(AppPreferences.prefsShared.getString("COOKIE", null));
    }

    @Test
    public void wrongPasswordShowsTheServersError() {
        LoginFragment form = openLoginForm();
        submit(form, host, "an.nguyen", "wrong");
        // The error text comes from the server's answer, so the test waits for it.
        Jobs.waitFor(() -> "Wrong user name or password".equals(toastText()));
        assertNull(startedScreen(form));
        assertNull(MisaApplication.token);
    }

    @Test
    public void accountWithoutTheAppGetsNoPermission() {
        LoginFragment form = openLoginForm();
        submit(form, host, "dung.pham", Jobs.PASSWORD);
        // A valid account without permission for the app still gets no token and stays on the
        // form.
        Jobs.waitFor(() -> form.getString(R.string.no_permission_ams_application).equals(toastText()));
        assertNull(startedScreen(form));
        assertNull(MisaApplication.token);
    }

    /** With no network a sign-in sends nothing and says there is no connection. */
    @Test
    public void noNetworkShowsTheOfflineMessage() {
        LoginFragment form = openLoginForm();
        // The network is removed only after the form is open, so the splash and login screens
        // still start normally.
        shadowOf((ConnectivityManager) form.requireContext().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(form, host, "an.nguyen", Jobs.PASSWORD);
        // The offline message appears without waiting, because nothing is sent.
        assertEquals(form.getString(R.string.connect_network), toastText());
        assertNull(AppPreferences.prefsShared.getString("COOKIE", null));
    }

    /** The password starts masked: the first tap on the eye shows it, the next hides it; the clear icon empties the id. */
    @Test
    public void showHidePasswordAndClearId() {
        LoginFragment form = openLoginForm();
        EditText password = (EditText) form.findView(ResourceIds.edtPassword);
        ((TextView) form.findView(ResourceIds.edtID)).setText("an.nguyen");
        password.setText(Jobs.PASSWORD);
        View eye = form.findView(ResourceIds.ivHidePassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertTrue(eye.isShown() && eye.isClickable());
        eye.performClick();
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // Advances the main looper by 300 ms, so anything the first tap posted runs before the eye
        // is checked and tapped again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(eye.isClickable());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The clear icon empties only the id field.
        form.findView(ResourceIds.lnClearText).performClick();
        assertEquals("", ((TextView) form.findView(ResourceIds.edtID)).getText().toString());
    }
}
