/*
 * Checks account sharing in both directions through content providers. A provider registered under
 * another app's authority returns one row whose LoginAccount column is Base64 JSON with a login
 * name, password and email. The login form reads that row and offers it in its account picker, and
 * accepting the account signs in and starts MainActivity. The test then queries the app's own
 * SharedProvider and decodes its LoginAccount value to confirm the picked login name was stored
 * for other apps. The cached environment and the client reset are set up before the form opens, so
 * that the sign-in goes to the stub host.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import account.option.dialog.AccountOptionDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import app.ui.ids.ResourceIds;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.screen.main.MainActivity;
import vn.com.cyretro.amisasset.utilities.SharedProvider;

/** Accounts shared by the maker's other apps are offered on the login form; this app shares its own after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class SharedAccountJobTest {
    /** Stands in for another app of the maker sharing its signed-in account. */
    public static final class OtherAppProvider extends ContentProvider {
        /**
         * Returning true from onCreate marks the provider as loaded. The write and type methods do
         * nothing here.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // The cursor has two columns, ID and LoginAccount. The LoginAccount value is UTF-8
            // JSON encoded with Base64.NO_WRAP, so the stored string has no line breaks.
            MatrixCursor rows = new MatrixCursor(new String[] {"ID", "LoginAccount"});
            String json = "{\"LoginName\":\"an.nguyen\",\"Password\":\"" + Jobs.PASSWORD + "\",\"Email\":\"an.nguyen@company.example\"}";
            rows.addRow(new Object[] {1, Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedAccountSignsInAndIsSharedOnward() throws Exception {
        // freshStart returns the stub server's host, which is reused below as the cached
        // environment base URL.
        String host = LoginJobTest.freshStart();
        // The form shows the environment cached by an earlier sign-in; the client is at its first address
        MisaApplication.getInstance().getSharedPreferences("PREF_LANGUAGE_NAME", 0).edit()
                .putBoolean("CACHE_USE_ENVIRONMENT", true).putString("CACHE_ENVIRONMENT_BASE_URL", host).commit();
        Jobs.resetClient();
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.misa.amis.platform.SharedProvider";
        // Creating the provider with this ProviderInfo registers it under that authority in
        // Robolectric, so queries the app makes to that authority reach OtherAppProvider.
        Robolectric.buildContentProvider(OtherAppProvider.class).create(info);
        LoginFragment form = LoginJobTest.openLoginForm();
        // The picker appears asynchronously. Both the field and the dialog's view must exist
        // before its button can be clicked.
        Jobs.waitFor(() -> form.accountPickerDialog != null && form.accountPickerDialog.getView() != null);
        AccountOptionDialog picker = form.accountPickerDialog;
        // Exactly the one row that OtherAppProvider returns.
        assertEquals(1, picker.accounts.size());
        picker.findViewCached(ResourceIds.btnAccept).performClick();
        // Idling the main looper lets the dismissal finish before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isAdded());
        // The poll only peeks at the started intent. The assertion below consumes it with
        // getNextStartedActivity.
        Jobs.waitFor(() -> shadowOf(form.requireActivity()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(form.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        Cursor shared = MisaApplication.getInstance().getContentResolver().query(SharedProvider.CONTENT_URI, null, null, null, null);
        assertTrue(shared.moveToFirst());
        // The stored value is decoded the same way it was fed in: Base64 with flags 0, then UTF-8.
        String account = new String(Base64.decode(shared.getString(shared.getColumnIndex("LoginAccount")), 0), StandardCharsets.UTF_8);
        // Passing the decoded JSON as the message shows it if the login name is absent.
        assertTrue(account, account.contains("\"LoginName\":\"an.nguyen\""));
    }
}
