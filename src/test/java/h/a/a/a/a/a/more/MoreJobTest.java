/*
 * Checks the More tab of the main shell. setUp signs in through the stub API in order: plain
 * login, caching the temporary user info and login data, storing cookies, tenant login for company
 * "1", then clearing the token and fetching a new one from the session cookie. With AsyncTask's
 * executor replaced by one that drops its tasks, MainActivity starts and the More tab opens. The
 * test reads the user, company and version rows, clicks rows 1 to 4 and checks each started
 * intent, and then follows the share intent into OtherActivity to check the send chooser.
 */
package h.a.a.a.a.a.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.api.ApiClient;
import app.api.AuthService;
import app.allocation.process.TenantInfo;
import app.auth.AuthManager;
import okhttp3.ResponseBody;
import retrofit2.Response;
import vn.com.cyretro.amisasset.MisaApplication;
import app.changecompany.ChangeCompanyFragment;
import app.net.type.AppPreferences;
import app.ui.ids.ResourceIds;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MoreJobTest {
    private MainActivity activity;
    private RecyclerView rows;

    /** Signs in binh.tran (two companies, the first chosen) as the sign-in screens do, then opens the More tab. */
    @Before
    public void setUp() throws Exception {
        AuthService amis = ApiClient.INSTANCE.getAmisService(Jobs.server());
        // blockingFirst waits for the first emitted response, so sign-in finishes before the next
        // step.
        Response<ResponseBody> login = amis.login(new LoginParam("binh.tran", Jobs.PASSWORD)).blockingFirst();
        // OkHttp's body().string() can be read only once, so the body is parsed a single time. The
        // App member of Data is cached as the user info and the whole Data object as the login
        // data.
        JsonObject data = JsonParser.parseString(login.body().string()).getAsJsonObject().getAsJsonObject("Data");
        AppPreferences.prefsShared.edit().putString("CACHE_TEMP_USER_INFO", data.get("App").toString())
                .putString("CACHE_TEMP_LOGIN_DATA", data.toString()).apply();
        // Cookies from the login response are stored first, then cookies from the tenant login for
        // company "1".
        AuthManager.INSTANCE.storeSessionCookies(login);
        AuthManager.INSTANCE.storeSessionCookies(amis.loginWithTenant(new TenantInfo("binh.tran", Jobs.PASSWORD, "1")).blockingFirst());
        // Clearing the token first means the wait below can only end on the token that
        // fetchSessionCookie produces.
        MisaApplication.setToken(null);
        AuthManager.INSTANCE.fetchSessionCookie(null, null);
        Jobs.waitFor(() -> MisaApplication.token != null);
        // The executor ignores each task handed to it, so AsyncTasks started from here on never
        // run.
        ShadowPausedAsyncTask.overrideExecutor(r -> { });
        // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh task.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        activity.findViewById(ResourceIds.fivMore).performClick();
        // Idling lets the tab switch finish before rvMore is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        rows = activity.findViewById(ResourceIds.rvMore);
    }

    /**
     * Each call measures and lays out at 1080x5000 so that all rows have bound view holders,
     * including position 6. Without that, findViewHolderForAdapterPosition can return null.
     */
    private View row(int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Idling for one second of main-looper time lets posted and delayed work run.
     * getNextStartedActivity consumes the intent, so each click returns its own.
     */
    private Intent click(int position) {
        row(position).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreTabShowsTheUserAndOpensEachRow() {
        View user = row(0);
        assertEquals("Trần Thị Bình", text(user, ResourceIds.tvUserName));
        assertEquals("NV002", text(user, ResourceIds.tvCode));
        assertEquals("Accountant", text(user, ResourceIds.tvTitle));
        ImageView avatar = user.findViewById(ResourceIds.ivAvatarViewImage); // loaded by Glide from the server
        // Glide loads the avatar asynchronously, so the test polls until the view is visible and
        // has a drawable.
        Jobs.waitFor(() -> avatar.getVisibility() == View.VISIBLE && avatar.getDrawable() != null);
        // The text fallback is INVISIBLE, not GONE, once the image is shown.
        assertEquals(View.INVISIBLE, user.findViewById(ResourceIds.tvAvatarViewText).getVisibility());
        assertEquals("Accounting", text(row(1), ResourceIds.tvCompanyName));
        // Row 6 holds the version line, built from the string template with two values.
        assertEquals(activity.getString(R.string.more_version_template, "0.3", "R6"), text(row(6), ResourceIds.tvVersion));

        // Row order: 1 company, 2 help, 3 rate, 4 share.
        Intent company = click(1);
        assertEquals(ChangeCompanyFragment.class.getName(), company.getStringExtra("fragment_name"));
        Intent help = click(2); // wrapped in a chooser when no browser answers
        // When the intent is a chooser, the real intent is read from its EXTRA_INTENT.
        if (Intent.ACTION_CHOOSER.equals(help.getAction())) help = help.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, help.getAction());
        assertTrue(help.getDataString().startsWith("https://"));
        Intent rate = click(3);
        // The rate intent's data names this app's own package.
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        Intent share = click(4);
        assertEquals(ShareAppFragment.class.getName(), share.getStringExtra("fragment_name"));

        // The share intent carries fragment_name for ShareAppFragment, so OtherActivity hosts that
        // screen.
        OtherActivity shareScreen = Robolectric.buildActivity(OtherActivity.class, share).setup().get();
        shareScreen.findViewById(ResourceIds.lnShare).performClick();
        Intent chooser = shadowOf(shareScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent that holds the text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(shareScreen.getString(R.string.share_app_detail, "http://onelink.to/m5tyfr"), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
