/*
 * Covers the one-time-code step of sign-in. setUp submits the login form for a user who needs a
 * second factor, waits for the login activity's container to switch to TwoFactorFragment, and then
 * waits for accountInfo to load. Codes come from StubServer.lastOtp, the code the stub issued most
 * recently, so a test that needs a new code waits for that value to change. A five-digit entry
 * leaves Verify disabled and a six-digit one enables it. A correct code starts MainActivity; a
 * wrong code shows a toast and starts nothing.
 */
package auth.twofactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.login.LoginFragment;
import app.login.LoginJobTest;
import app.ui.ids.ResourceIds;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** chi.le signs in with a one-time code sent by email. */
@RunWith(RobolectricTestRunner.class)
public class TwoFactorJobTest {
    /**
     * Set in setUp and shared by every test through the helpers below.
     */
    private TwoFactorFragment screen;

    @Before
    public void setUp() throws Exception {
        String host = LoginJobTest.freshStart();
        LoginFragment form = LoginJobTest.openLoginForm();
        LoginJobTest.submit(form, host, "chi.le", Jobs.PASSWORD);
        FragmentActivity login = form.requireActivity();
        // Two waits in order: first the container swaps to TwoFactorFragment, then accountInfo
        // arrives, because the description text depends on it.
        Jobs.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.flLoginActivity) instanceof TwoFactorFragment);
        screen = (TwoFactorFragment) login.getSupportFragmentManager().findFragmentById(R.id.flLoginActivity);
        Jobs.waitFor(() -> screen.accountInfo != null);
    }

    /**
     * The description names where the code was sent: the email in one test, the phone in another.
     */
    private String description() {
        return ((TextView) screen.getCachedView(ResourceIds.tvDescription)).getText().toString();
    }

    /**
     * Asserting that Verify is enabled before clicking makes a code of the wrong length fail here,
     * instead of the click doing nothing.
     */
    private void enterAndVerify(String code) {
        ((TextView) screen.getCachedView(ResourceIds.edtVerificationCode)).setText(code);
        assertTrue(screen.getCachedView(ResourceIds.tvVerifyTwoFactor).isEnabled());
        screen.getCachedView(ResourceIds.tvVerifyTwoFactor).performClick();
    }

    @Test
    public void rightCodeOpensMain() {
        assertTrue(description(), description().contains("@company.example"));
        // A single click on the remember icon must leave rememberDevice true.
        screen.getCachedView(ResourceIds.ivRemember).performClick();
        assertTrue(screen.rememberDevice);
        enterAndVerify(StubServer.lastOtp());
        Jobs.waitFor(() -> shadowOf(screen.requireActivity()).peekNextStartedActivity() != null);
        Intent main = shadowOf(screen.requireActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** A short code keeps Verify off; a wrong code shows the server's error and no screen opens. */
    @Test
    public void wrongCodeShowsTheError() {
        ((TextView) screen.getCachedView(ResourceIds.edtVerificationCode)).setText("12345");
        assertFalse(screen.getCachedView(ResourceIds.tvVerifyTwoFactor).isEnabled());
        String right = StubServer.lastOtp();
        // Picks a code that differs from the issued one: "111111" if the issued code is all zeros,
        // otherwise "000000".
        enterAndVerify(right.equals("000000") ? "111111" : "000000");
        Jobs.waitFor(() -> "Wrong verification code".equals(LoginJobTest.toastText()));
        // peekNextStartedActivity returns null when no activity was started.
        assertEquals(null, shadowOf(screen.requireActivity()).peekNextStartedActivity());
    }

    /** "Try another way" opens the dialog; choosing the phone shows it and sends a new code that then signs in. */
    @Test
    public void tryAnotherWaySendsANewCodeByPhone() {
        // The email code is recorded so the wait below can detect when the phone code is issued.
        String first = StubServer.lastOtp();
        screen.getCachedView(ResourceIds.tvTryAnotherWay).performClick();
        Jobs.waitFor(() -> screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TryAnotherWayDialog));
        // get(0) relies on the dialog being the screen's only child fragment.
        TryAnotherWayDialog dialog = (TryAnotherWayDialog) screen.getChildFragmentManager().getFragments().get(0);
        // 0 is View.VISIBLE, so the authenticator-app option is shown.
        assertEquals(0, dialog.getCachedView(ResourceIds.lnWithApp).getVisibility());
        dialog.getCachedView(ResourceIds.lnWithPhone).performClick();
        assertTrue(description(), description().contains("321"));
        // Issuing the new code is asynchronous. The assertNotEquals after the wait states the
        // change directly.
        Jobs.waitFor(() -> !first.equals(StubServer.lastOtp()));
        assertNotEquals(first, StubServer.lastOtp());
        enterAndVerify(StubServer.lastOtp());
        Jobs.waitFor(() -> shadowOf(screen.requireActivity()).peekNextStartedActivity() != null);
    }

    /** "Return to login" in the dialog goes back to the login form, keeping the screen open. */
    @Test
    public void returnToLoginShowsTheForm() {
        FragmentActivity login = screen.requireActivity();
        screen.getCachedView(ResourceIds.tvTryAnotherWay).performClick();
        // This wait accepts any child fragment, and the next line casts it to the dialog.
        Jobs.waitFor(() -> !screen.getChildFragmentManager().getFragments().isEmpty());
        TryAnotherWayDialog dialog = (TryAnotherWayDialog) screen.getChildFragmentManager().getFragments().get(0);
        dialog.getCachedView(ResourceIds.tvReturnLogin).performClick();
        Jobs.waitFor(() -> login.getSupportFragmentManager().findFragmentById(R.id.flLoginActivity) instanceof LoginFragment);
        // The form must be the fragment in the container and must not be hidden. The activity not
        // finishing shows that the return stays inside the same activity.
        assertFalse(login.getSupportFragmentManager().findFragmentById(R.id.flLoginActivity).isHidden());
        assertFalse(login.isFinishing());
    }
}
