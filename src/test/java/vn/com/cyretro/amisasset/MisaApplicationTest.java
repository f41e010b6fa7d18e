/*
 * Exercises the application object's start-up restore and its location-tree helper under
 * Robolectric. Each test first clears both the default shared preferences and the language store.
 * It then writes cache keys and calls onCreate again on the same application, which reads them
 * back into static fields: token, session, context header, locale and theme. The last test passes
 * a list to setLocationItems and checks the level and parent each item gets.
 */
package vn.com.cyretro.amisasset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import app.allocation.process.AllocationObject;
import app.api.ApiClient;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Jobs;

/** The process start: cached token and context restored, language and theme read; the allocation tree's depth rule. */
@RunWith(RobolectricTestRunner.class)
public class MisaApplicationTest {
    private MisaApplication app;
    private SharedPreferences prefs;
    private SharedPreferences language;

    @Before
    public void clearCaches() {
        app = (MisaApplication) RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        language = app.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
        // commit rather than apply, so the clear is written before the test goes on.
        prefs.edit().clear().commit();
        language.edit().clear().commit();
    }

    @Test
    public void startRestoresTokenContextLanguageAndTheme() {
        prefs.edit().putString("CACHE_APP_TOKEN", "Bearer abc")
                .putString("CACHE_CONTEXT", "{\"UserName\":\"Trần An\",\"OrganizationUnitID\":7}").commit();
        language.edit().putString("CACHE_LANGUAGE", "en").putBoolean("CACHE_THEME", true).commit();
        // onCreate runs again on the already running application and re-reads the caches each
        // time.
        app.onCreate();
        assertSame(app, MisaApplication.getInstance());
        assertEquals("Bearer abc", MisaApplication.token);
        assertEquals("Trần An", MisaApplication.session.userName);
        assertEquals(Integer.valueOf(7), MisaApplication.session.organizationUnitId);
        // the context header value: the same JSON with non-ASCII escaped
        assertTrue(MisaApplication.sessionKey, MisaApplication.sessionKey.contains("\"Tr\\u1ea7n An\""));
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(MisaApplication.isDarkTheme);
    }

    @Test
    public void emptyOrUnparsableContextGivesNoneAndDefaultsApply() {
        // an environment cached while the environment row was off is not restored
        language.edit().putString("CACHE_ENVIRONMENT_BASE_URL", "127.0.0.1:8443").commit();
        // resetClient puts the base URL back to its class-load value, so the later check shows
        // whether onCreate changed it.
        Jobs.resetClient();
        // Both an empty and a malformed context must end with no token, session or context header.
        for (String context : Arrays.asList("", "not a context {")) {
            prefs.edit().putString("CACHE_CONTEXT", context).commit();
            app.onCreate();
            assertNull(MisaApplication.token);
            assertNull(MisaApplication.session);
            assertNull(MisaApplication.sessionKey);
        }
        // With no cached language the locale falls back to "vi", and the theme falls back to
        // light.
        assertEquals("vi", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertFalse(MisaApplication.isDarkTheme);
        // The base URL keeps its reset value because the environment flag was never set.
        assertEquals("https://app.example", ApiClient.baseUrl);
    }

    @Test
    public void treeDepthIsSlashesMinusTwoAndOnlyDeeperItemsKeepTheirParent() {
        // Levels come from the path: "/1/2/3/" has 5 slashes, and 5 minus 2 gives 2; "/1/" gives
        // 0; the null path also ends at 0.
        ArrayList<AllocationObject> objects = new ArrayList<>(Arrays.asList(
                object(1, "/1/", null), object(2, "/1/2/", 1), object(3, "/1/2/3/", 2), object(4, null, 9)));
        MisaApplication.setLocationItems(objects);
        assertEquals(4, MisaApplication.assetItems.size());
        Integer[] levels = {0, 1, 2, 0};
        // Item 4 names parent 9 but has level 0, so its parent is dropped; only items with a level
        // above 0 keep theirs.
        Integer[] parents = {null, 1, 2, null};
        for (int i = 0; i < 4; i++) {
            assertEquals(levels[i], MisaApplication.assetItems.get(i).level);
            assertEquals(parents[i], MisaApplication.assetItems.get(i).parentId);
        }
        // A null list empties the items instead of failing.
        MisaApplication.setLocationItems(null);
        assertTrue(MisaApplication.assetItems.isEmpty());
    }

    private static AllocationObject object(int id, String path, Integer parentId) {
        AllocationObject o = new AllocationObject();
        o.id = id;
        o.path = path;
        o.parentId = parentId;
        o.isVisible = true;
        return o;
    }
}
