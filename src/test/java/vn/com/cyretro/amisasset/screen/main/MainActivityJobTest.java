/*
 * Robolectric tests of MainActivity: the footer tabs swap the visible fragment and colour only the
 * chosen item, back pops a child fragment before it asks to exit, and the store version check
 * shows an update dialog only for a newer version. setUp signs a user in and points the store.url
 * property at the API base before each test, and replaces the AsyncTask executor with one that
 * drops all work. updateCheckWithStoreVersion puts a Store version into the StubServer data and
 * runs tasks on the calling thread before it calls start(). start() drains the main looper, so
 * fragment transactions have run before any assertion.
 */
package vn.com.cyretro.amisasset.screen.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.asset.allocation.presenter.AssetScanFragment;
import app.api.ApiClient;
import app.asset.list.AssetFragment;
import app.notify.NotifyVersionDialog;
import app.task.TaskFragment;
import app.ui.ids.ResourceIds;
import com.google.gson.JsonObject;
import h.a.a.a.a.a.more.MoreFragment;
import java.lang.reflect.Field;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import overview.OverviewFragment;
import stubserver.StubServer;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.footeritems.FooterItemView;
import vn.com.cyretro.amisasset.screen.OtherActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityJobTest {
    @Before
    public void setUp() throws Exception {
        Jobs.signIn("an.nguyen");
        // The version check reads its URL from this property; giving it the API base lets the
        // StubServer, whose Store entry the update tests edit, answer it.
        System.setProperty("store.url", ApiClient.baseUrl);
        // Dropped AsyncTasks never run, so start() shows no dialog unless Runnable::run is
        // installed first.
        ShadowPausedAsyncTask.overrideExecutor(r -> { }); // the update check runs only where a test lets it
    }

    @After
    public void tearDown() {
        // Cleared so the property does not carry into later test classes in the same JVM.
        System.clearProperty("store.url");
    }

    /** Starts MainActivity as the splash and the sign-in screens start it. */
    static MainActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the posted main-looper work, such as fragment commits, so the first tab is on
        // screen when start() returns.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment shown(MainActivity activity) {
        // Takes the first visible fragment in the manager's list order; gives null when there are
        // none or all are hidden.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }

    private static boolean marked(MainActivity activity, int id) {
        FooterItemView item = activity.findViewById(id);
        // An item counts as marked when its text colour equals its active colour, so inactive
        // items must use another colour.
        return ((TextView) item.findViewById(ResourceIds.tvFootItemContent)).getCurrentTextColor() == item.getColorActive();
    }

    @Test
    public void footerOpensEachTabAndMarksIt() {
        MainActivity activity = start();
        assertTrue(shown(activity) instanceof OverviewFragment);
        assertTrue(marked(activity, ResourceIds.fivOverview));
        // tabs and screens run in parallel: clicking tabs[i] must show screens[i].
        int[] tabs = {ResourceIds.fivAsset, ResourceIds.fivTask, ResourceIds.fivMore};
        Class<?>[] screens = {AssetFragment.class, TaskFragment.class, MoreFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screens[i].isInstance(shown(activity)));
            // Only the clicked tab may be marked, and the Overview item loses its mark.
            for (int tab : tabs) assertEquals(tab == tabs[i], marked(activity, tab));
            assertFalse(marked(activity, ResourceIds.fivOverview));
        }
        // The Lottie view opens no tab; it starts OtherActivity with AssetScanFragment named in
        // the fragment_name extra.
        activity.findViewById(ResourceIds.lavLottieAnimationViewOne).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AssetScanFragment.class.getName(), next.getStringExtra("fragment_name"));
    }

    @Test
    public void backPopsAChildThenAsksTwiceWithinTwoSeconds() {
        MainActivity activity = start();
        activity.showFragment(new TaskFragment(), true, 0, TaskFragment.class.getName()); // a child screen on the back stack
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof TaskFragment);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof OverviewFragment);
        // Popping the child takes the press, so no exit toast appears yet.
        assertNull(ShadowToast.getLatestToast());

        activity.onBackPressed();
        assertEquals(activity.getString(R.string.click_to_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Trace: the toast opens a two-second window. After 2100 ms it has closed, so the next
        // press toasts again (count 2). 1500 ms after that second toast the window is still open,
        // so the third press finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100)); // too late: asks again
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static NotifyVersionDialog updateCheckWithStoreVersion(String version) throws Exception {
        // assets is a private static JsonObject, read with get(null) and edited in place; each
        // call overwrites the previous Store version.
        Field f = StubServer.class.getDeclaredField("assets");
        f.setAccessible(true);
        ((JsonObject) f.get(null)).getAsJsonObject("Store").addProperty("Version", version);
        // Runs the version check synchronously inside start(), so the dialog, if any, is already
        // added.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = start();
        // null when the check added no NotifyVersionDialog.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment instanceof NotifyVersionDialog) return (NotifyVersionDialog) fragment;
        return null;
    }

    @Test
    public void newerStoreVersionShowsTheDialogWithVersionAndNotes() throws Exception {
        // 0.10 beats 0.3 because the parts compare as numbers (10 > 3), not as text.
        NotifyVersionDialog dialog = updateCheckWithStoreVersion("0.10"); // installed 0.3
        assertNotNull(dialog);
        String version = ((TextView) dialog.requireView().findViewById(R.id.tvVersion)).getText().toString();
        assertEquals(dialog.getString(R.string.new_version) + " 0.10", version);
        String notes = ((TextView) dialog.requireView().findViewById(R.id.tvContent)).getText().toString();
        assertEquals("Faster audits by scanned codes.\nAllocation to units.", notes);
        // The no-update button dismisses the dialog; after idling it is no longer added.
        dialog.requireView().findViewById(R.id.tvNoUpdate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void sameOrOlderStoreVersionShowsNoDialog() throws Exception {
        assertNull(updateCheckWithStoreVersion("0.3"));
        // Equal gives no dialog, and so does 0.2.9, because 2 < 3 decides at the second part.
        assertNull(updateCheckWithStoreVersion("0.2.9"));
    }

    @Test
    public void versionsCompareAsVersions() {
        assertTrue(MainActivity.VersionCheckTask.isNewer("1.9", "1.10"));
        assertFalse(MainActivity.VersionCheckTask.isNewer("1.10", "1.9"));
        // A missing part counts as 0: 1.2.1 against 1.2 is 1 > 0 at the third part, so newer; 1.2
        // against 1.2.0 is equal, so not newer.
        assertTrue(MainActivity.VersionCheckTask.isNewer("1.2", "1.2.1"));
        assertFalse(MainActivity.VersionCheckTask.isNewer("1.2.0", "1.2"));
        assertTrue(MainActivity.VersionCheckTask.isNewer(null, "0.1")); // no installed version counts as 0
    }
}
