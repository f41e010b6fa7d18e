/*
 * Robolectric tests of two allocation rules, each run after the same user is signed in. The first
 * test shows the object-of-use sheet twice with one shared callback. It picks an employee on the
 * first tab, then a unit on the second, and checks the JSON text and employee flag of each pick.
 * The second test binds one asset row into a location adapter. It drives the plus and minus
 * steppers and checks that the location quantity stays between 0 and the row's total.
 */
package app.asset.allocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.allocation.SelectAllocationFragment;
import app.allocation.presenter.SelectEmployeeFragment;
import app.allocation.process.AssetItem;
import app.asset.selectlocation.adapter.LocationAdapter;
import app.ui.ids.ResourceIds;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** Rules the allocation jobs rest on: pick-mode results by tab, per-location quantities. */
@RunWith(RobolectricTestRunner.class)
public class AllocationRulesTest {
    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test starts signed in as the same user.
        Jobs.signIn("an.nguyen");
    }

    /** The object-of-use sheet in pick mode: the employee tab answers an employee, the department tab a unit (row tap picks). */
    @Test
    public void pickModeReturnsEmployeeFromEmployeeTabAndUnitFromDepartmentTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<Object[]> results = new ArrayList<>();
        ChooseObjectUsageFragment sheet = new ChooseObjectUsageFragment();
        // Each pick is stored as a pair [json, isEmployee], so picks can be checked in order. The
        // callback returns Unit because it is a Kotlin function type.
        sheet.onResult = (json, isEmployee) -> {
            results.add(new Object[]{json, isEmployee});
            return kotlin.Unit.INSTANCE;
        };
        sheet.show(main.getSupportFragmentManager(), null);
        // The employee tab is the one shown first, so its list fragment is awaited right after the
        // sheet opens.
        SelectEmployeeFragment employees = AllocationJobTest.waitFrag(main, SelectEmployeeFragment.class);
        AllocationJobTest.clickRow(AllocationJobTest.rv(employees.getView(), ResourceIds.rvEmployee), "NV002");
        // Polls until the tap has fired the callback once.
        Jobs.waitFor(() -> results.size() == 1);
        assertEquals(Boolean.TRUE, results.get(0)[1]);
        assertTrue((String) results.get(0)[0], ((String) results.get(0)[0]).contains("NV002"));

        // The second sheet reuses the same callback, so its pick lands at index 1 of the same
        // results list.
        ChooseObjectUsageFragment sheet2 = new ChooseObjectUsageFragment();
        sheet2.onResult = sheet.onResult;
        sheet2.show(main.getSupportFragmentManager(), null);
        // Waits until the view, the pager and the pager's adapter all exist, so that switching to
        // page 1 has pages to move to.
        Jobs.waitFor(() -> sheet2.getView() != null && sheet2.getView().findViewById(ResourceIds.vpViewPager) != null
                && ((ViewPager) sheet2.getView().findViewById(ResourceIds.vpViewPager)).getAdapter() != null);
        ((ViewPager) sheet2.getView().findViewById(ResourceIds.vpViewPager)).setCurrentItem(1);
        // The unit list is a child fragment of the sheet, not of the activity.
        SelectAllocationFragment units = AllocationJobTest.frag(sheet2.getChildFragmentManager(), SelectAllocationFragment.class);
        // Units load after the tab switch, so the test waits for some to arrive before tapping a
        // row.
        Jobs.waitFor(() -> units.getView() != null && units.allUnits.size() > 0);
        AllocationJobTest.clickRow((RecyclerView) units.getView().findViewById(ResourceIds.rvData), "Demo Company");
        Jobs.waitFor(() -> results.size() == 2);
        assertEquals(Boolean.FALSE, results.get(1)[1]);
        assertTrue((String) results.get(1)[0], ((String) results.get(1)[0]).contains("Demo Company"));
    }

    /** The steppers of a location row change that location's quantity, between 0 and the row's total, never the total. */
    @Test
    public void quantityStepperChangesLocationQuantityWithinTotal() {
        // A themed context lets the row layout resolve theme attributes when it inflates outside
        // an activity.
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        AssetItem item = new AssetItem();
        // With a total of 2 and a location quantity of 1, one plus tap reaches the cap of 2, and
        // two minus taps then reach the floor of 0.
        item.quantity = 2;
        item.locationQuantity = 1;
        RecyclerView list = new RecyclerView(ctx);
        list.setLayoutManager(new LinearLayoutManager(ctx));
        list.setAdapter(new LocationAdapter(ctx, new ArrayList<>(Arrays.asList(item)), null));
        // Without a measure and layout pass the list has no children, so no row would exist to
        // tap.
        View row = layout(list);
        row.findViewById(ResourceIds.ivIncrease).performClick();
        Jobs.waitFor(() -> true);
        assertEquals(Integer.valueOf(2), item.locationQuantity);
        assertEquals(Integer.valueOf(2), item.quantity);
        assertEquals("2", String.valueOf(((TextView) row.findViewById(ResourceIds.edtQuantity)).getText()));
        assertFalse("at the total the + stops", row.findViewById(ResourceIds.ivIncrease).isEnabled());
        row.findViewById(ResourceIds.ivDecrease).performClick();
        Jobs.waitFor(() -> true);
        // Advances the main looper's clock by 300 ms, so the second minus tap comes after the
        // first in time, not at the same instant.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        row.findViewById(ResourceIds.ivDecrease).performClick();
        Jobs.waitFor(() -> true);
        assertEquals(Integer.valueOf(0), item.locationQuantity);
        assertFalse("at 0 the - stops", row.findViewById(ResourceIds.ivDecrease).isEnabled());
        assertEquals(Integer.valueOf(2), item.quantity);
    }

    /**
     * Measures the list at exactly 1000×2000 px and lays it out there, then returns the first row
     * view. It returns null if the adapter binds no rows.
     */
    static View layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(0);
    }
}
