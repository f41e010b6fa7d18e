/*
 * Tests the asset detail screen that OtherActivity hosts. The first test reaches it as a user
 * would: it opens the asset tab, lays out the list, clicks the first row and builds OtherActivity
 * from the recorded intent. The second test builds the intent directly with
 * OtherActivity.newBuilder and AssetDetailFragment.createArguments for an asset that has only the
 * code TS9999. Both tests wait in detail() until the fragment's items list is filled. They then
 * check the model objects in that list (AssetHeaderItem, TitleContentItem, StatusItem) rather than
 * view text, and use tap() to click the row bound to a given item.
 */
package app.assetdetail;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.allocation.process.AssetItem;
import app.asset.list.AssetFragment;
import app.asset.summary.AssetHeaderItem;
import app.asset.summary.StatusItem;
import app.asset.summary.TitleContentItem;
import app.ui.ids.ResourceIds;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** Asset detail opened from a row of the asset list, and one opened for an asset the server no longer holds. */
@RunWith(RobolectricTestRunner.class)
public class AssetDetailJobTest {
    @Before
    public void signIn() throws Exception {
        Jobs.signIn("an.nguyen");
    }

    private static AssetDetailFragment detail(OtherActivity host) {
        AssetDetailFragment[] d = new AssetDetailFragment[1];
        Jobs.waitFor(() -> {
            // Keeps the last matching fragment found. The wait also needs a view and a non-empty
            // items list, because the assertions read both at once.
            for (Fragment f : host.getSupportFragmentManager().getFragments()) if (f instanceof AssetDetailFragment) d[0] = (AssetDetailFragment) f;
            return d[0] != null && d[0].getView() != null && !d[0].items.isEmpty();
        });
        return d[0];
    }

    /** Lays out the detail list and taps the row that shows the item at the given position. */
    private static void tap(AssetDetailFragment d, Object item) {
        RecyclerView rv = d.getView().findViewById(ResourceIds.rvInfoAsset);
        // A 6000-pixel-high layout binds enough rows that the target has a holder;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, and
        // the click would then throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 6000);
        // indexOf looks the item up by equals in the current list; an item no longer present gives
        // -1 and no holder.
        rv.findViewHolderForAdapterPosition(d.items.indexOf(item)).itemView.performClick();
        Jobs.waitFor(() -> true);
    }

    private static <T> T first(AssetDetailFragment d, Class<T> type) {
        // Returns the first instance of the type in list order, or null when none is present.
        for (Object o : d.items) if (type.isInstance(o)) return type.cast(o);
        return null;
    }

    @Test
    public void rowOpensDetailWithSerialSectionsHistoryAndRefresh() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ResourceIds.fivAsset).performClick();
        AssetFragment[] list = new AssetFragment[1];
        // Waits until the asset list has at least one row, because its first row is clicked below.
        Jobs.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AssetFragment) list[0] = (AssetFragment) f;
            return list[0] != null && list[0].getView() != null
                    && ((ExtRecyclerView<?, ?>) list[0].getView().findViewById(ResourceIds.rvAsset)).getItemCount() > 0;
        });
        RecyclerView rows = ((ExtRecyclerView<?, ?>) list[0].getView().findViewById(ResourceIds.rvAsset)).getRecyclerView();
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 4000);
        rows.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), intent.getComponent().getClassName());

        // The recorded intent was not launched, so the detail screen is built from it by hand.
        OtherActivity host = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        AssetDetailFragment d = detail(host);
        AssetHeaderItem header = first(d, AssetHeaderItem.class);
        assertEquals("Dell Latitude 5440 laptop", header.title);
        assertFalse("loading ended", host.loadingDialog != null && host.loadingDialog.isShowing());
        // The collapsed item count is the baseline for the collapse and refresh checks below.
        int collapsed = d.items.size();

        // The header expands to the asset's facts; the serial row shows the serial number
        tap(d, header);
        boolean serial = false;
        for (Object o : d.items) if (o instanceof TitleContentItem && "DL5440-0193".equals(((TitleContentItem) o).content)) serial = true;
        assertTrue("serial shown", serial);
        assertTrue("purchase date shown", d.items.stream().anyMatch(o -> o instanceof TitleContentItem && "01/03/2024".equals(((TitleContentItem) o).content)));
        // A second tap on the header collapses it, and the item count must return to the baseline
        // exactly.
        tap(d, header);
        assertEquals(collapsed, d.items.size());

        // The usage count expands to its history rows
        Object amount = d.items.get(d.items.indexOf(header) + 2);
        tap(d, amount);
        StatusItem history = first(d, StatusItem.class);
        assertEquals("Room 101", history.location);

        // Pull to refresh loads again without doubling the rows
        d.onRefreshData();
        Jobs.waitFor(() -> !d.items.isEmpty());
        assertEquals(collapsed, d.items.size());
    }

    @Test
    public void assetWithNoLinesShowsEmpty() {
        // An AssetItem carrying only a code still yields a header item, and the test expects its
        // title to be null.
        AssetItem gone = new AssetItem();
        gone.assetCode = "TS9999";
        OtherActivity.Launcher launcher = OtherActivity.newBuilder(org.robolectric.RuntimeEnvironment.getApplication());
        launcher.withArguments(AssetDetailFragment.createArguments(gone));
        Intent intent = launcher.buildIntent(AssetDetailFragment.class);
        AssetDetailFragment d = detail(Robolectric.buildActivity(OtherActivity.class, intent).setup().get());
        assertNull(first(d, AssetHeaderItem.class).title);
    }
}
