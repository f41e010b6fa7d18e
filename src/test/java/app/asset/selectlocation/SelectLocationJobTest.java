package app.asset.selectlocation;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.allocation.enums.AssetStatus;
import app.allocation.process.AssetItem;
import app.ui.ids.ResourceIds;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** The split of one asset row over its locations, opened as the allocation input screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class SelectLocationJobTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Jobs.signIn("an.nguyen");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static AssetItem row(String id, String location, int quantity) {
        AssetItem a = new AssetItem();
        a.id = id;
        a.assetCode = "TS0012";
        a.assetName = "Office chairs";
        a.locationName = location;
        a.quantity = quantity;
        a.locationQuantity = 0;
        return a;
    }

    @Test
    public void plusOnARowAndDoneReturnThatLocationWithItsQuantity() {
        SelectLocationDialog dialog = new SelectLocationDialog();
        dialog.selectedAsset = row("12", null, 20);
        dialog.assets.add(row("12-a", "Floor 1", 12));
        dialog.assets.add(row("12-b", "Warehouse", 8));
        ArrayList<AssetItem> chosen = new ArrayList<>();
        dialog.onAssetsSelected = list -> {
            chosen.addAll(list);
            return kotlin.Unit.INSTANCE;
        };
        dialog.showDialog(main.getSupportFragmentManager());
        Jobs.waitFor(() -> dialog.getView() != null);
        assertFalse("no loading", main.loadingDialog != null && main.loadingDialog.isShowing());

        RecyclerView rows = dialog.getView().findViewById(ResourceIds.rvData);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        View first = rows.getChildAt(0);
        assertEquals("Floor 1", ((TextView) first.findViewById(ResourceIds.tvLocation)).getText().toString());
        first.findViewById(ResourceIds.ivIncrease).performClick();
        first.findViewById(ResourceIds.ivIncrease).performClick();
        Jobs.waitFor(() -> true);
        assertTrue(((TextView) dialog.getView().findViewById(ResourceIds.tvQuantity)).getText().toString().contains("2"));

        dialog.getView().findViewById(ResourceIds.tvDone).performClick();
        assertEquals(1, chosen.size());
        assertEquals("Floor 1", chosen.get(0).locationName);
        // The chosen count becomes the entry's quantity; the location's stock stays beside it
        assertEquals(Integer.valueOf(2), chosen.get(0).quantity);
        assertEquals(Integer.valueOf(12), chosen.get(0).locationQuantity);
        assertEquals(Integer.valueOf(AssetStatus.NOT_USE.code), chosen.get(0).status);
    }
}
