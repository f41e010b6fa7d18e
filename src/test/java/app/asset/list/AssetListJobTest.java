/*
 * Drives the asset tab of MainActivity under Robolectric. Before each test a signed-in main screen
 * is built. The asset tab is opened by clicking its tab view, and the AssetFragment is then looked
 * up in the support fragment manager. Assertions read the items of the fragment's ExtRecyclerView
 * and its total label, waiting with Jobs.waitFor until the loads reach the expected counts. One
 * test covers sorting, searching and opening a row; the other covers paging by scrolling and
 * counts how often the list's retry action runs.
 */
package app.asset.list;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.allocation.process.AssetItem;
import app.ui.ids.ResourceIds;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubserver.SeedAssets;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.amisasset.customview.searchview.SearchView;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AssetListJobTest {
    private MainActivity main;

    @Before
    public void start() throws Exception {
        Jobs.signIn("an.nguyen");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Waits for both the fragment and its view, because every helper below dereferences getView()
     * and would throw on a fragment whose view does not exist yet.
     */
    private AssetFragment openAssetTab() {
        main.findViewById(ResourceIds.fivAsset).performClick();
        Jobs.waitFor(() -> fragment() != null && fragment().getView() != null);
        return fragment();
    }

    private AssetFragment fragment() {
        // Returns the first AssetFragment in the manager's list, or null before the tab has added
        // one.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof AssetFragment) return (AssetFragment) f;
        return null;
    }

    private ArrayList<AssetItem> rows(AssetFragment f) {
        ExtRecyclerView<AssetItem, ?> rv = f.getView().findViewById(ResourceIds.rvAsset);
        ArrayList<AssetItem> out = new ArrayList<>();
        // Null entries in the list's items are skipped, so the returned size counts only asset
        // rows.
        for (AssetItem a : rv.getItems()) if (a != null) out.add(a);
        return out;
    }

    private String total(AssetFragment f) {
        return ((TextView) f.getView().findViewById(ResourceIds.tvTotalAsset)).getText().toString();
    }

    @Test
    public void listSearchSortAndOpenDetail() {
        AssetFragment f = openAssetTab();
        // The default list holds 14 assets, so both the row count and the total label must reach
        // 14 before the first row is read.
        Jobs.waitFor(() -> rows(f).size() == 14 && total(f).contains("14"));
        assertEquals("TS0001", rows(f).get(0).assetCode);

        // The sort toggle turns the order round
        f.getView().findViewById(ResourceIds.lnSort).performClick();
        Jobs.waitFor(() -> rows(f).size() == 14 && rows(f).get(0).assetCode.equals("TS0014"));
        assertEquals("Z to A", ((TextView) f.getView().findViewById(ResourceIds.tvSort)).getText().toString());

        // Search text reloads the list with the matches and their total
        ((SearchView) f.getView().findViewById(ResourceIds.svSearchView)).setText("LAPTOP");
        // Only one asset matches the search text. The total check is loose, because contains("1")
        // also matches "14", so the row count of 1 is what shows the reload happened.
        Jobs.waitFor(() -> rows(f).size() == 1 && total(f).contains("1"));
        assertEquals("TS0001", rows(f).get(0).assetCode);

        // A row opens the asset's detail
        RecyclerView rv = ((ExtRecyclerView<?, ?>) f.getView().findViewById(ResourceIds.rvAsset)).getRecyclerView();
        // Gives the RecyclerView a fixed 1000 by 4000 size so it creates child views; without this
        // layout pass getChildAt(0) would be null.
        layout(rv, 4000);
        rv.getChildAt(0).performClick();
        // Robolectric records the started intent instead of launching it, so only the target class
        // name is checked.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void scrollingLoadsTheNextPageUntilAShortPageEndsPaging() {
        // Adds 12 assets to the 14 already present, giving 26. A first page of 20 is followed by a
        // short page of 6, and that short page ends paging.
        SeedAssets.addCopies(12);
        AssetFragment f = openAssetTab();
        Jobs.waitFor(() -> rows(f).size() == 20);
        ExtRecyclerView<AssetItem, ?> list = f.getView().findViewById(ResourceIds.rvAsset);
        int[] loads = new int[1];
        kotlin.jvm.functions.Function0<kotlin.Unit> load = list.getRetryAction();
        // Wraps the list's retry action so that each call is counted before the original runs;
        // scrolling to the end calls it to load the next page.
        list.setRetryAction(() -> { loads[0]++; return load.invoke(); });
        RecyclerView rv = list.getRecyclerView();
        // A 600-pixel-high layout is shorter than the list, so the large scrollBy reaches the
        // bottom and triggers the next load.
        layout(rv, 600);
        rv.scrollBy(0, 100000);
        Jobs.waitFor(() -> rows(f).size() == 26);
        assertEquals(1, loads[0]);
        // Index 25 is the last of the 26 rows, which is the final added copy.
        assertEquals("TX1011", rows(f).get(25).assetCode);
        // Scrolling to the end again after the short page must not load again, so the load count
        // stays at 1 and the row count stays at 26.
        layout(rv, 600);
        rv.scrollBy(0, 100000);
        Jobs.waitFor(() -> true);
        assertEquals(1, loads[0]);
        assertEquals(26, rows(f).size());
    }

    private static void layout(RecyclerView rv, int height) {
        // Fixes both dimensions with EXACTLY specs so measure and layout give the RecyclerView a
        // real size without a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, height);
    }
}
