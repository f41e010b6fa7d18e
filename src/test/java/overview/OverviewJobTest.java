/*
 * Drives the overview tab inside a Robolectric-built main activity against the in-process test
 * server, after a sign-in done without the UI. The @Before step waits until the overview fragment
 * has a view and its task adapter holds the seeded counts, so each test starts from loaded data.
 * The find, count and layout helpers then locate fragments, read tile counts and give views a size
 * so that lists and the pie chart create their children. Taps are checked through the next started
 * activity's fragment_name extra, which names the screen the shell opens.
 */
package overview;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.asset.allocation.SelectObjectAllocFragment;
import app.asset.filter.TreeDialogFragment;
import app.audit.detail.AuditFragment;
import app.detail.NotificationFragment;
import app.overview.chart.ChartOverviewFragment;
import app.overview.model.ChartCategory;
import app.overview.model.TaskType;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;
import com.github.mikephil.charting.charts.PieChart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** The overview tab as the main shell opens it: task tiles, chart page, audit page, unit picker and bell. */
@RunWith(RobolectricTestRunner.class)
public class OverviewJobTest {
    private MainActivity main;
    private OverviewFragment overview;

    @Before
    public void start() throws Exception {
        // Starts the test server and gets a session token before the activity exists, so the main
        // shell's first requests are answered.
        Jobs.signIn("an.nguyen");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment is assigned inside the condition because the lambda cannot write a local;
        // getView() must also be non-null, since every test reads views from it.
        Jobs.waitFor(() -> (overview = find(main.getSupportFragmentManager().getFragments(), OverviewFragment.class)) != null && overview.getView() != null);
        // Both counts must be present because count returns null until a tile with that key
        // exists, so each test sees the seeded numbers, 2 checking and 3 allocation.
        Jobs.waitFor(() -> count(TaskType.CHECKING) == 2 && count(TaskType.ALLOCATION) == 3);
    }

    static <T> T find(List<Fragment> fragments, Class<T> type) {
        // Returns the first fragment of the type, or null when none matches; the null return lets
        // it serve directly inside a waitFor condition.
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private Integer count(TaskType type) {
        // Finds the tile by its key and casts its value to Integer; null means no such tile yet,
        // which keeps a waitFor loop going. The cast assumes every item is an EditTextItem.
        for (Object o : overview.taskAdapter.items) if (((EditTextItem<?, ?>) o).key == type) return (Integer) ((EditTextItem<?, ?>) o).value;
        return null;
    }

    private static void layout(View v, int w, int h) {
        // EXACTLY specs force the given size; without a measure and layout pass a RecyclerView has
        // no children, and findViewHolderForAdapterPosition returns null.
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
    }

    /** Taps the view and returns the fragment class the started screen is to show. */
    private String opened(View v) {
        v.performClick();
        // getNextStartedActivity also takes the intent off the queue, so successive calls in one
        // test each see the next started screen.
        return shadowOf(main).getNextStartedActivity().getStringExtra("fragment_name");
    }

    @Test
    public void tilesOpenTheirScreensAndTheBellOpensNotifications() {
        RecyclerView tiles = overview.getView().findViewById(ResourceIds.rvTaskPending);
        layout(tiles, 1000, 1000);
        // Position 0 must open the allocation screen and position 1 the audit screen, so the
        // adapter's tile order is part of what is checked.
        assertEquals(SelectObjectAllocFragment.class.getName(), opened(tiles.findViewHolderForAdapterPosition(0).itemView));
        assertEquals(AuditFragment.class.getName(), opened(tiles.findViewHolderForAdapterPosition(1).itemView));
        assertEquals(NotificationFragment.class.getName(), opened(overview.getView().findViewById(ResourceIds.ivNotify)));
    }

    @Test
    public void chartShowsQuantitiesByStatusAndATappedSliceItsValue() {
        // The chart page is a child of the overview, so it is looked up in the child fragment
        // manager rather than the activity's.
        ChartOverviewFragment chart = find(overview.getChildFragmentManager().getFragments(), ChartOverviewFragment.class);
        // Three legend rows, one per status category, show that the chart data has arrived.
        Jobs.waitFor(() -> chart.legendAdapter.items.size() == 3);
        List<Object> legend = new ArrayList<>();
        for (Object o : chart.legendAdapter.items) legend.add(((EditTextItem<?, ?>) o).key);
        assertEquals(Arrays.asList(ChartCategory.IN_USE, ChartCategory.NOT_USE, ChartCategory.REPAIR), legend);
        PieChart pie = chart.getView().findViewById(ResourceIds.pieChart);
        // The pie must be laid out first: the hit test maps the touch point against the chart's
        // measured centre and radius.
        layout(pie, 400, 400);
        // A point right of the centre lies in the first slice (in use: 17 of 42)
        pie.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 350, 200, 0));
        // The middle text shows the tapped slice's value, 17 in the seed data.
        assertEquals("17", ((TextView) chart.getView().findViewById(ResourceIds.tvMiddleChart)).getText().toString());

        // The user's audits make a second page
        Jobs.waitFor(() -> overview.pagerAdapter.getCount() == 2);
        // Index 1 is the second page; the cast fails if the pager orders its pages differently.
        AuditStatusFragment audits = (AuditStatusFragment) overview.pagerAdapter.fragments.get(1);
        // adapter is checked for null first, because the page can exist before its list adapter is
        // set.
        Jobs.waitFor(() -> audits.adapter != null && audits.adapter.items.size() == 2);
        // A tapped audit opens its own detail screen
        RecyclerView rows = audits.getView().findViewById(ResourceIds.rvData);
        layout(rows, 1000, 1000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.content.Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(app.audit.detail4.AuditDetailFragment.class.getName(), detail.getStringExtra("fragment_name"));
        // The detail screen gets the audit as JSON in the ARGS bundle under KEY_DATA; only the
        // presence of the first row's AuditID is checked, not the exact JSON layout.
        assertTrue(detail.getBundleExtra("ARGS").getString("KEY_DATA").contains("\"AuditID\":" + ((app.allocation.process.AuditResponse) audits.adapter.items.get(0)).auditId));
        // The captured intent is replayed into a real OtherActivity, so the detail fragment is
        // built from those arguments alone.
        app.audit.detail4.AuditDetailFragment shown = (app.audit.detail4.AuditDetailFragment) Robolectric.buildActivity(vn.com.cyretro.amisasset.screen.OtherActivity.class, detail)
                .setup().get().getSupportFragmentManager().findFragmentById(vn.com.cyretro.amisasset.R.id.flOtherContainer);
        // Any item in the three lists counts, so the check holds however the seeded assets split
        // between in-audit, non-audit and audited.
        Jobs.waitFor(() -> shown.inAuditItems.size() + shown.nonAuditItems.size() + shown.auditedItems.size() > 0);
    }

    @Test
    public void unitPickerChangesTheScopeAndReloads() {
        TextView unit = overview.getView().findViewById(ResourceIds.tvUnitName);
        assertEquals("Demo Company", unit.getText().toString());
        // Tapping the organization row opens the tree dialog as a child fragment of the overview.
        overview.getView().findViewById(ResourceIds.lnOrganization).performClick();
        TreeDialogFragment[] tree = new TreeDialogFragment[1];
        // A one-element array holds the dialog because a lambda can only capture effectively final
        // locals.
        Jobs.waitFor(() -> (tree[0] = find(overview.getChildFragmentManager().getFragments(), TreeDialogFragment.class)) != null && tree[0].getView() != null);
        RecyclerView rows = tree[0].rvData.getRecyclerView();
        // The 4000-pixel height lets the tree rows be laid out, so the loop over child views can
        // reach the target row.
        layout(rows, 1000, 4000);
        boolean tapped = false;
        // Children are scanned by their text rather than by adapter position, so the test does not
        // depend on where the row sits in the tree.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("Accounting".contentEquals(((TextView) row.findViewById(ResourceIds.tvContent)).getText())) {
                row.performClick();
                tapped = true;
            }
        }
        assertTrue(tapped);
        Jobs.waitFor(() -> "Accounting".contentEquals(unit.getText()));
        // The chosen unit's id, 3 in the seed data, is written into the session.
        assertEquals(Integer.valueOf(3), MisaApplication.session.organizationUnitId);
    }
}
