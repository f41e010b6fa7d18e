/*
 * Drives logout from the More list. After sign-in, the shared provider must hold one account row.
 * The test hosts MoreFragment in OtherActivity, clicks the logout row, and presses accept on the
 * ConfirmDialog, after which LoginActivity must start. It then checks that the token, cached
 * context and app token are cleared, that the cached user name remains, and that the shared
 * provider is empty.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.login.LoginJobTest;
import app.net.type.AppPreferences;
import app.ui.ids.ResourceIds;
import h.a.a.a.a.a.more.MoreFragment;
import h.a.a.a.a.dialog.ConfirmDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.login.LoginActivity;
import vn.com.cyretro.amisasset.utilities.SharedProvider;

/** Logout from the More list: the confirm dialog's accept clears the cache (keeping the user name) and shows the login form. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {
    @Test
    public void confirmedLogoutClearsTheCacheAndShowsLogin() throws Exception {
        LoginJobTest.freshStart();
        Jobs.signIn("an.nguyen");
        // Precondition: sign-in shared exactly one account, so the count of zero at the end shows
        // that logout removed it.
        assertEquals(1, MisaApplication.getInstance().getContentResolver().query(SharedProvider.CONTENT_URI, null, null, null, null).getCount());
        // The builder puts MoreFragment's class into the intent, so OtherActivity hosts that
        // fragment in flOtherContainer.
        Intent intent = OtherActivity.newBuilder(MisaApplication.getInstance()).buildIntent(MoreFragment.class);
        OtherActivity screen = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        Fragment more = screen.getSupportFragmentManager().findFragmentById(R.id.flOtherContainer);
        RecyclerView rows = (RecyclerView) more.getView().findViewById(ResourceIds.rvMore);
        // Laying out the RecyclerView creates its view holders. Without it,
        // findViewHolderForAdapterPosition returns null.
        LoginJobTest.layOut(rows);
        // Logout is the second-to-last row; with 8 items it is position 6. This index must change
        // if rows are added after logout.
        int logout = rows.getAdapter().getItemCount() - 2;
        rows.findViewHolderForAdapterPosition(logout).itemView.performClick();
        Jobs.waitFor(() -> more.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));
        // get(0) relies on the confirm dialog being the only child fragment of MoreFragment.
        ConfirmDialog dialog = (ConfirmDialog) more.getChildFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(ResourceIds.tvAccept).performClick();
        Jobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertNull(MisaApplication.token);
        assertNull(AppPreferences.prefsShared.getString("CACHE_CONTEXT", null));
        assertNull(AppPreferences.prefsShared.getString("CACHE_APP_TOKEN", null));
        // The user name is the one cached entry that logout keeps.
        assertEquals("an.nguyen", AppPreferences.prefsShared.getString("CACHE_USERNAME", null));
        // Counts the rows again through the same content URI.
        assertEquals(0, MisaApplication.getInstance().getContentResolver().query(SharedProvider.CONTENT_URI, null, null, null, null).getCount());
    }
}
