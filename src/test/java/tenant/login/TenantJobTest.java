/*
 * Runs the login form against the test server with an account that belongs to two companies. After
 * submit, the login activity's container switches to the tenant list; the test picks the second
 * row and presses Continue. It then expects the main activity to start, with the chosen tenant and
 * its context written to shared preferences.
 */
package tenant.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.login.LoginFragment;
import app.login.LoginJobTest;
import app.net.type.AppPreferences;
import app.ui.ids.ResourceIds;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** An account with two companies: the login form leads to the company list, a tap and Continue sign in. */
@RunWith(RobolectricTestRunner.class)
public class TenantJobTest {
    private String host;

    @Before
    public void setUp() throws Exception {
        // freshStart returns the server address that is typed into the form's environment field.
        host = LoginJobTest.freshStart();
    }

    @Test
    public void choosingTheSecondCompanySignsInWithIt() {
        LoginFragment form = LoginJobTest.openLoginForm();
        LoginJobTest.submit(form, host, "binh.tran", Jobs.PASSWORD);
        // The tenant list replaces the login form in the same container, so the check is on what
        // flLoginActivity holds.
        Jobs.waitFor(() -> form.requireActivity().getSupportFragmentManager().findFragmentById(R.id.flLoginActivity) instanceof TenantFragment);
        TenantFragment list = (TenantFragment) form.requireActivity().getSupportFragmentManager().findFragmentById(R.id.flLoginActivity);
        RecyclerView rows = (RecyclerView) list.findView(ResourceIds.rcvData);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Laying the list out first gives its rows view holders that can be clicked.
        LoginJobTest.layOut(rows);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findView(ResourceIds.btnContinue).performClick();
        Jobs.waitFor(() -> shadowOf(list.requireActivity()).peekNextStartedActivity() != null);
        Intent main = shadowOf(list.requireActivity()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The cached tenant must name tenant 2, the second row, and the cached context must carry
        // that tenant's code.
        assertTrue(AppPreferences.prefsShared.getString("CACHE_TENANT", "").contains("\"2\""));
        assertTrue(AppPreferences.prefsShared.getString("CACHE_CONTEXT", "").contains("DEMO02"));
    }
}
