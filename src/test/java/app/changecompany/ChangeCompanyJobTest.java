/*
 * Drives the change-company screen, a ChangeCompanyFragment hosted in OtherActivity, from a cached
 * signed-in state. cacheSignedIn writes the username, password, company list and current tenant
 * code that the screen reads. open() launches the screen, and tapCompany lays out the list and
 * taps one row. waitForMain expects MainActivity to be started next. Switching to another company
 * should sign in with it and update the cached tenant and context. For an account that needs a
 * code, the code fragment replaces the list in the same container before sign-in goes on.
 */
package app.changecompany;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.login.LoginJobTest;
import app.net.type.AppPreferences;
import app.ui.ids.ResourceIds;
import auth.twofactor.TwoFactorFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** Change company (opened from the More tab): a tap on another company signs in with it, or asks for a code first. */
@RunWith(RobolectricTestRunner.class)
public class ChangeCompanyJobTest {
    /**
     * Two companies with codes DEMO and DEMOTR. tapCompany checks that the list shows exactly
     * these two rows, and positions 0 and 1 refer to them in this order.
     */
    private static final String COMPANIES = "{\"Companies\":[{\"CompanyID\":\"1\",\"CompanyCode\":\"DEMO\",\"CompanyName\":\"Demo Company\"},"
            + "{\"CompanyID\":\"2\",\"CompanyCode\":\"DEMOTR\",\"CompanyName\":\"Demo Trading\"}],\"IsMultiUnit\":true}";

    @Before
    public void setUp() throws Exception {
        // Resets the server, the cache, the token and the session, so each test starts signed out.
        LoginJobTest.freshStart();
    }

    /** Signed-in state of the user as the login leaves it: name, password, session cookie, companies, current company. */
    private static void cacheSignedIn(String user, String tenantCode) {
        AppPreferences.prefsShared.edit().putString("CACHE_USERNAME", user).putString("CACHE_LOGIN_DATA", COMPANIES)
                .putString("CACHE_TENANT", "{\"TenantCode\":\"" + tenantCode + "\"}").commit();
        AppPreferences.INSTANCE.putString("CACHE_PASSWORD", Jobs.PASSWORD);
    }

    private static OtherActivity open() {
        Intent intent = OtherActivity.newBuilder(MisaApplication.getInstance()).buildIntent(ChangeCompanyFragment.class);
        return Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
    }

    private static void tapCompany(OtherActivity screen, int position) {
        ChangeCompanyFragment list = (ChangeCompanyFragment) screen.getSupportFragmentManager().findFragmentById(R.id.flOtherContainer);
        RecyclerView rows = (RecyclerView) list.findView(ResourceIds.rvCompanies);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Rows are only created after a measure and layout, so without this
        // findViewHolderForAdapterPosition would find no holder.
        LoginJobTest.layOut(rows);
        // The click goes to the row's vClick child, not to the row view itself.
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(ResourceIds.vClick).performClick();
    }

    private static void waitForMain(OtherActivity screen) {
        Jobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Takes the intent off the queue after checking it was for MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCompanySignsInWithIt() {
        cacheSignedIn("binh.tran", "DEMO");
        OtherActivity screen = open();
        // The current company is DEMO, so position 1 (DEMOTR) is a different company and triggers
        // a sign-in with it.
        tapCompany(screen, 1);
        waitForMain(screen);
        assertTrue(AppPreferences.prefsShared.getString("CACHE_TENANT", "").contains("DEMOTR"));
        // The cached context must hold the value the server returns for the newly chosen company.
        assertTrue(AppPreferences.prefsShared.getString("CACHE_CONTEXT", "").contains("DEMO02"));
    }

    @Test
    public void companyOfATwoFactorAccountAsksForACode() {
        cacheSignedIn("chi.le", "OTHER");
        OtherActivity screen = open();
        // With tenant OTHER cached, position 0 (DEMO) also counts as a change; for this account it
        // leads to the code step.
        tapCompany(screen, 0);
        // The code fragment appears in the container that held the company list.
        Jobs.waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.flOtherContainer) instanceof TwoFactorFragment);
        TwoFactorFragment code = (TwoFactorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.flOtherContainer);
        ((TextView) code.getCachedView(ResourceIds.edtVerificationCode)).setText(StubServer.lastOtp());
        code.getCachedView(ResourceIds.tvVerifyTwoFactor).performClick();
        waitForMain(screen);
        assertTrue(AppPreferences.prefsShared.getString("CACHE_TENANT", "").contains("DEMO"));
    }
}
