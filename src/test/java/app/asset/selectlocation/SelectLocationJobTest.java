/*
 * Checks the location-split dialog for an asset held in quantity, reached through the allocation
 * flow. From MainActivity the allocation screen is opened, asset TS0012 is scanned, the input
 * fragment lists it, and the row's edit icon opens SelectLocationDialog. Helpers from
 * AllocationJobTest do the fragment waits, row lookups and text reads. The static
 * AllocationProcessActivity.searchCriteria is shared state that the assertions read, so it is
 * cleared before and after each test to keep one test's choices out of the next.
 */
package app.asset.selectlocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.allocation.enums.AssetStatus;
import app.allocation.process.AssetItem;
import app.asset.allocation.AllocationJobTest;
import app.asset.allocation.detail.AllocationInputFragment;
import app.asset.allocation.presenter.AssetScanFragment;
import app.ui.ids.ResourceIds;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** The split of an asset held in quantity over its locations, opened from the allocation input screen. */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationJobTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Jobs.signIn("an.nguyen");
        AllocationProcessActivity.searchCriteria = null;
        main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        AllocationProcessActivity.searchCriteria = null;
    }

    private static SelectLocationDialog openSplit(OtherActivity screen, RecyclerView assets) {
        // The edit icon on the TS0012 row opens the split dialog; the wait after the click lets
        // the dialog's transaction run before the dialog is searched for.
        AllocationJobTest.row(assets, "TS0012").findViewById(ResourceIds.ivEdit).performClick();
        Jobs.waitFor(() -> true);
        SelectLocationDialog dialog = AllocationJobTest.waitFrag(screen, SelectLocationDialog.class);
        // Returns only once the dialog's rvData list has a Warehouse row, because callers read
        // that row straight away.
        Jobs.waitFor(() -> AllocationJobTest.row(AllocationJobTest.rv(dialog.getView(), ResourceIds.rvData), "Warehouse") != null);
        return dialog;
    }

    @Test
    public void plusAndDoneKeepTheChosenCountAndReopeningShowsItBesideTheStock() {
        // This animation view on the main screen starts the allocation flow, and the started
        // screen is used as an OtherActivity.
        main.findViewById(ResourceIds.lavLottieAnimationViewOne).performClick();
        OtherActivity screen = (OtherActivity) AllocationJobTest.follow(main);
        AssetScanFragment scan = AllocationJobTest.waitFrag(screen, AssetScanFragment.class);
        AllocationJobTest.typeCode(screen, scan, "TS0012");
        Jobs.waitFor(() -> scan.adapter.getItemCount() == 1);
        scan.getView().findViewById(ResourceIds.tvNext).performClick();
        AllocationInputFragment input = AllocationJobTest.waitFrag(screen, AllocationInputFragment.class);
        RecyclerView assets = AllocationJobTest.rv(input.getView(), ResourceIds.rvAssetSelected);
        Jobs.waitFor(() -> AllocationJobTest.row(assets, "TS0012") != null);

        SelectLocationDialog dialog = openSplit(screen, assets);
        // Opening the split must leave no loading dialog on screen; the check passes when
        // loadingDialog is null or hidden.
        assertFalse("no loading", screen.loadingDialog != null && screen.loadingDialog.isShowing());
        View warehouse = AllocationJobTest.row(AllocationJobTest.rv(dialog.getView(), ResourceIds.rvData), "Warehouse");
        // The Warehouse location holds 20 of the asset, which is the stock the chosen count is
        // compared against below.
        assertEquals("Quantity: 20", AllocationJobTest.text(warehouse, ResourceIds.tvQuantity));
        // Each pass taps + once, so five passes take the selected count from 0 to 5.
        for (int i = 0; i < 5; i++) {
            warehouse.findViewById(ResourceIds.ivIncrease).performClick();
            // the next tap after the button's 300 ms pause
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertTrue(AllocationJobTest.texts(dialog.getView()).contains("|Selected: 5|"));
        // Done closes the dialog and writes the choice back, after which the TS0012 row in the
        // input list shows Selected 5.
        dialog.getView().findViewById(ResourceIds.tvDone).performClick();
        Jobs.waitFor(() -> AllocationJobTest.texts(AllocationJobTest.row(assets, "TS0012")).contains("Selected 5"));
        // The chosen count becomes the entry's quantity; the location's stock stays beside it
        AssetItem part = AllocationProcessActivity.searchCriteria.detailItems.get(0);
        assertEquals(Integer.valueOf(5), part.quantity);
        assertEquals(Integer.valueOf(20), part.locationQuantity);
        // A split entry is given the status code of AssetStatus.NOT_USE.
        assertEquals(Integer.valueOf(AssetStatus.NOT_USE.code), part.status);

        // reopened, the row shows the stock again, the chosen count in its field, and + still goes on
        SelectLocationDialog again = openSplit(screen, assets);
        View row = AllocationJobTest.row(AllocationJobTest.rv(again.getView(), ResourceIds.rvData), "Warehouse");
        assertEquals("Quantity: 20", AllocationJobTest.text(row, ResourceIds.tvQuantity));
        assertEquals("5", AllocationJobTest.text(row, ResourceIds.edtQuantity));
        assertTrue(AllocationJobTest.texts(again.getView()).contains("|Selected: 5|"));
        // With 5 of the 20 chosen, the + button must still be enabled.
        assertTrue(row.findViewById(ResourceIds.ivIncrease).isEnabled());
    }
}
