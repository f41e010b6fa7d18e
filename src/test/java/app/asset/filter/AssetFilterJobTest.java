/*
 * Robolectric tests of the asset filter sheet over the asset list. Before each test, start signs
 * in, opens the asset tab and waits for the full list of 14 codes. It keeps the activity and the
 * list fragment in fields that every helper reads. Each test opens the filter from the list and
 * picks values through a tree dialog or a list dialog. It then either applies the filter and
 * compares the asset codes, or reopens the sheet to check that the choices were kept. The helpers
 * find fragments in a given manager, read codes from the list adapter, and tap rows after laying a
 * list out.
 */
package app.asset.filter;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.allocation.process.AssetItem;
import app.asset.list.AssetFragment;
import app.select.dialog.MultiSelectDialog;
import app.select.dialog.SelectListDialog;
import app.ui.ids.ResourceIds;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.amisasset.customview.searchview.SearchView;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** Asset filter sheet over the asset list: tree pickers, type picker, apply (filter sent) and clear. */
@RunWith(RobolectricTestRunner.class)
public class AssetFilterJobTest {
    /**
     * Set in start and read by every helper, so the helpers need start to have run first.
     */
    private MainActivity main;
    private AssetFragment list;

    @Before
    public void start() throws Exception {
        Jobs.signIn("an.nguyen");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ResourceIds.fivAsset).performClick();
        // The lambda assigns the field while polling, so list holds the fragment once the wait
        // ends.
        Jobs.waitFor(() -> (list = find(main.getSupportFragmentManager(), AssetFragment.class)) != null && list.getView() != null);
        // 14 is the unfiltered asset count, which the clear step checks for again.
        Jobs.waitFor(() -> codes().size() == 14);
    }

    /**
     * Returns the first fragment of the given type in this manager, or null. A null result keeps a
     * waitFor polling.
     */
    static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Reads the adapter's items rather than laid-out views, so rows that are off screen still
     * count. Null entries are skipped.
     */
    private List<String> codes() {
        ExtRecyclerView<AssetItem, ?> rv = list.getView().findViewById(ResourceIds.rvAsset);
        List<String> out = new ArrayList<>();
        for (AssetItem a : rv.getItems()) if (a != null) out.add(a.assetCode);
        return out;
    }

    private AssetFilterFragment openFilter() {
        list.getView().findViewById(ResourceIds.lnFilter).performClick();
        // A one-element array lets the polling lambda hand the found fragment back, since a lambda
        // cannot assign a local variable.
        AssetFilterFragment[] f = new AssetFilterFragment[1];
        Jobs.waitFor(() -> (f[0] = find(list.getChildFragmentManager(), AssetFilterFragment.class)) != null && f[0].getView() != null);
        return f[0];
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Lays out a list and taps the row whose text view shows the given text. */
    static void tapRow(RecyclerView rv, int textId, String text) {
        // View.NO_ID means the whole row is tapped rather than a part of it.
        tapRow(rv, textId, text, View.NO_ID);
    }

    static void tapRow(RecyclerView rv, int textId, String text, int partId) {
        // The exact 1000×4000 px layout puts rows on screen so they can be found. A matching row
        // laid out past 4000 px would not be found, and the call would fail.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(textId);
            // contentEquals compares the characters of the shown CharSequence with the expected
            // string.
            if (t != null && text.contentEquals(t.getText())) {
                (partId == View.NO_ID ? rv.getChildAt(i) : rv.getChildAt(i).findViewById(partId)).performClick();
                Jobs.waitFor(() -> true);
                return;
            }
        }
        // Fails the test when no laid-out row shows the text.
        fail("no row " + text);
    }

    private TreeDialogFragment tree(AssetFilterFragment filter) {
        TreeDialogFragment[] t = new TreeDialogFragment[1];
        // The tree dialog is a child of the filter sheet, so it is looked up in the sheet's child
        // manager.
        Jobs.waitFor(() -> (t[0] = find(filter.getChildFragmentManager(), TreeDialogFragment.class)) != null && t[0].getView() != null);
        return t[0];
    }

    private static List<String> treeNames(TreeDialogFragment t) {
        List<String> out = new ArrayList<>();
        // Uses the fully qualified name to reach the audit filter item type with its name field,
        // which differs from the imported allocation AssetItem.
        for (app.audit.filter.AssetItem i : t.adapter.items) if (i != null) out.add(i.name);
        return out;
    }

    @Test
    public void locationPickedAndAppliedFiltersTheListThenClearResets() {
        AssetFilterFragment filter = openFilter();
        filter.getView().findViewById(ResourceIds.rlLocation).performClick();
        TreeDialogFragment tree = tree(filter);
        // Search ignores accents and case: "ha noi" finds "Hà Nội head office" at any level
        ((SearchView) tree.getView().findViewById(ResourceIds.svSearchView)).setText("ha noi");
        // Waits until exactly one item matches, so the tap below hits that row.
        Jobs.waitFor(() -> treeNames(tree).equals(Arrays.asList("Hà Nội head office")));
        assertFalse("loading ended", main.loadingDialog != null && main.loadingDialog.isShowing());
        tapRow(tree.rvData.getRecyclerView(), ResourceIds.tvContent, "Hà Nội head office");
        Jobs.waitFor(() -> text(filter, ResourceIds.tvLocation).equals("Hà Nội head office"));

        filter.getView().findViewById(ResourceIds.tvFilter).performClick();
        // The filter is applied to the list, narrowing 14 assets to the 6 below.
        Jobs.waitFor(() -> codes().size() == 6);
        assertEquals(Arrays.asList("TS0001", "TS0002", "TS0004", "TS0007", "TS0008", "TS0009"), codes());

        AssetFilterFragment again = openFilter();
        // The reopened sheet still shows the location chosen before.
        assertEquals("Hà Nội head office", text(again, ResourceIds.tvLocation));
        again.getView().findViewById(ResourceIds.tvClearFilter).performClick();
        // Clearing brings the list back to all 14 assets.
        Jobs.waitFor(() -> codes().size() == 14);
    }

    @Test
    public void typesAndStatusesPickedAreSentAndTypesShowTickedWhenReopened() {
        AssetFilterFragment filter = openFilter();
        filter.getView().findViewById(ResourceIds.rlType).performClick();
        SelectListDialog[] d = new SelectListDialog[1];
        // Waits for the items too, since tapping an empty list would fail to find the row.
        Jobs.waitFor(() -> (d[0] = find(filter.getChildFragmentManager(), SelectListDialog.class)) != null && d[0].getView() != null && !d[0].getItems().isEmpty());
        assertFalse("loading ended", main.loadingDialog != null && main.loadingDialog.isShowing());
        tapRow(d[0].getView().findViewById(R.id.rvMultiSelect), ResourceIds.tvContent, "Phones");
        d[0].getView().findViewById(R.id.tvDone).performClick();
        Jobs.waitFor(() -> text(filter, ResourceIds.tvType).equals("Phones"));

        filter.getView().findViewById(ResourceIds.rlStatus).performClick();
        MultiSelectDialog[] s = new MultiSelectDialog[1];
        Jobs.waitFor(() -> {
            // Compares the exact class rather than using isInstance, so a subclass of
            // MultiSelectDialog in the same manager is not picked.
            for (Fragment f : filter.getChildFragmentManager().getFragments()) if (f.getClass() == MultiSelectDialog.class) s[0] = (MultiSelectDialog) f;
            return s[0] != null && s[0].getView() != null;
        });
        assertFalse("loading ended", main.loadingDialog != null && main.loadingDialog.isShowing());
        tapRow(s[0].getView().findViewById(R.id.rvMultiSelect), ResourceIds.tvContent, "Not in use");
        s[0].getView().findViewById(R.id.tvDone).performClick();
        Jobs.waitFor(() -> text(filter, ResourceIds.tvStatus).equals("Not in use"));

        filter.getView().findViewById(ResourceIds.tvFilter).performClick();
        // Type "Phones" and status "Not in use" together leave a single asset.
        Jobs.waitFor(() -> codes().size() == 1);
        assertEquals(Arrays.asList("TS0005"), codes());

        AssetFilterFragment again = openFilter();
        again.getView().findViewById(ResourceIds.rlType).performClick();
        Jobs.waitFor(() -> (d[0] = find(again.getChildFragmentManager(), SelectListDialog.class)) != null && d[0].getView() != null && !d[0].getItems().isEmpty());
        List<String> ticked = new ArrayList<>();
        // An item counts as ticked when its editable flag is set. Only "Phones" should carry that
        // flag after reopening.
        for (app.ui.model.EditTextItem<?, String> i : d[0].getItems()) if (i != null && i.editable) ticked.add(i.value);
        assertEquals(Arrays.asList("Phones"), ticked);
    }

    @Test
    public void treeOpensAtTheChosenItemAndStepsOutAndIn() {
        AssetFilterFragment filter = openFilter();
        filter.getView().findViewById(ResourceIds.rlLocation).performClick();
        TreeDialogFragment tree = tree(filter);
        ((SearchView) tree.getView().findViewById(ResourceIds.svSearchView)).setText("Room 101");
        Jobs.waitFor(() -> treeNames(tree).equals(Arrays.asList("Room 101")));
        tapRow(tree.rvData.getRecyclerView(), ResourceIds.tvContent, "Room 101");
        Jobs.waitFor(() -> text(filter, ResourceIds.tvLocation).equals("Room 101"));

        // Reopened, the tree shows the chosen item's level under its parent
        filter.getView().findViewById(ResourceIds.rlLocation).performClick();
        // Waits for a new dialog instance, so the stale tree from the first pick is not read.
        Jobs.waitFor(() -> find(filter.getChildFragmentManager(), TreeDialogFragment.class) != tree);
        TreeDialogFragment again = tree(filter);
        // Shows the parent "Floor 1" first, then the children at the chosen item's level.
        assertEquals(Arrays.asList("Floor 1", "Room 101", "Meeting room"), treeNames(again));
        // The parent's arrow steps out to the level above, a child's arrow steps in again
        tapRow(again.rvData.getRecyclerView(), ResourceIds.tvContent, "Floor 1", ResourceIds.ivExpand);
        // After the parent's arrow is tapped, the list shows "Hà Nội head office" above its
        // floors.
        assertEquals(Arrays.asList("Hà Nội head office", "Floor 1", "Floor 2"), treeNames(again));
        tapRow(again.rvData.getRecyclerView(), ResourceIds.tvContent, "Floor 1", ResourceIds.ivExpand);
        // Tapping the "Floor 1" arrow again returns to the same level seen on reopening.
        assertEquals(Arrays.asList("Floor 1", "Room 101", "Meeting room"), treeNames(again));
    }
}
