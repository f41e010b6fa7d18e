/*
 * Opens the notification screen for a signed-in account and reads the list rows it binds. open()
 * waits until the answer has arrived, either as the empty view or as more than one adapter item.
 * It then gives the list a fixed size so that rows are bound. text() reads a TextView from a row,
 * or null when the row has no view with that id. One test looks up a row by its title. The other
 * empties every account's notifications on the server before opening the screen.
 */
package app.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ids.ResourceIds;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.screen.OtherActivity;

/**
 * Every test signs in first, because the notification request needs a session.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {
    @Before
    public void setUp() throws Exception {
        Jobs.signIn("an.nguyen");
    }

    /** Opens the notification screen as the Overview bell does, and waits until the list has its answer. */
    private static View open() {
        Intent intent = OtherActivity.newBuilder(RuntimeEnvironment.getApplication()).buildIntent(NotificationFragment.class);
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        View noData = activity.findViewById(ResourceIds.flExtRecyclerViewNoData);
        RecyclerView list = activity.findViewById(ResourceIds.rvRecyclerView);
        // The wait ends on either outcome, so the same helper serves the empty case and the filled
        // case.
        Jobs.waitFor(() -> noData.getVisibility() == View.VISIBLE || list.getAdapter().getItemCount() > 1);
        // An exact 1080 by 4000 size makes the list lay out and bind enough rows to become child
        // views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // The returned view contains both the list and its empty view, which the tests look up
        // inside it.
        return activity.findViewById(ResourceIds.rvNotification);
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Null for rows without that id, so the title search and the empty-list check can skip
        // such rows.
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void listShowsEachNotificationsTitleTextAndTime() {
        View screen = open();
        ViewGroup list = screen.findViewById(ResourceIds.rvRecyclerView);
        assertEquals(View.GONE, screen.findViewById(ResourceIds.flExtRecyclerViewNoData).getVisibility());
        View row = null;
        // The row is found by its title, so the test does not depend on the order of the
        // notifications.
        for (int i = 0; i < list.getChildCount(); i++)
            if ("Allocation request".equals(text(list.getChildAt(i), ResourceIds.tvTitle))) row = list.getChildAt(i);
        assertEquals("Phạm Quốc Dũng asks for a laptop and a phone", text(row, ResourceIds.tvContent));
        assertEquals("09:30 15/12/2026", text(row, ResourceIds.tvTime)); // the time as the server wrote it

    }

    @Test
    public void noNotificationsInTheRangeShowsTheEmptyView() throws Exception {
        Field f = StubServer.class.getDeclaredField("accounts");
        f.setAccessible(true);
        // The server's accounts are reached by reflection through the static accounts field, and
        // each account's notifications are replaced with an empty array before the screen asks for
        // them.
        for (JsonElement account : ((JsonObject) f.get(null)).getAsJsonArray("accounts"))
            account.getAsJsonObject().add("notifications", new JsonArray());
        View screen = open();
        assertEquals(View.VISIBLE, screen.findViewById(ResourceIds.flExtRecyclerViewNoData).getVisibility());
        RecyclerView list = screen.findViewById(ResourceIds.rvRecyclerView);
        // Any child left in the list must have no title view, so no notification row was bound.
        for (int i = 0; i < list.getChildCount(); i++) assertTrue(text(list.getChildAt(i), ResourceIds.tvTitle) == null);
    }
}
