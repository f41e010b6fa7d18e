/*
 * Exercises the audit flow for audit 1 across several screens: the audit list reached from
 * MainActivity, the location tree, the scan screen in AuditActivity, the after-audit overview and
 * detail tabs, filters, status edits, external assets and completion. Most tests skip the
 * navigation by calling openScan, which fills the static AuditActivity.auditData and locationData
 * and builds the scan screen; setUp clears both statics. Fragments are found through child
 * managers, and rows are reached only after a forced layout. Some results are checked on the
 * server through ApiClient's blocking calls.
 */
package app.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.allocation.process.AssetItem;
import app.allocation.process.AuditResponse;
import app.api.ApiClient;
import app.asset.allocation.presenter.AssetScanFragment;
import app.audit.afteraudit.AfterAuditFragment;
import app.audit.detail.AuditFragment;
import app.audit.event.AuditDoneEvent;
import app.ui.ids.ResourceIds;
import com.google.gson.Gson;
import h.a.a.a.a.dialog.AuditDoneDialog;
import h.a.a.a.a.dialog.NoticeDialog;
import java.util.ArrayDeque;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView;
import vn.com.cyretro.amisasset.screen.AuditActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** Audit jobs against the stand-in server (audit 1 of its data): list, locations, scanning, after-audit review, completion. */
@RunWith(RobolectricTestRunner.class)
public class AuditJobTest {
    /**
     * Collects every AuditDoneEvent posted while this instance is registered; the completion test
     * expects exactly one.
     */
    private final ArrayList<AuditDoneEvent> doneEvents = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Jobs.signIn("an.nguyen");
        AuditActivity.auditData = null;
        AuditActivity.locationData = null;
        // Registration needs the @Subscribe method onDone, and the unregister in tearDown keeps a
        // finished test instance from receiving later tests' events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onDone(AuditDoneEvent event) {
        doneEvents.add(event);
    }

    // ---- helpers ----

    private static Fragment top(FragmentActivity activity) {
        // Returns only the fragment that occupies flOtherContainer in the activity's own manager;
        // fragments held in child managers are not seen here.
        return activity.getSupportFragmentManager().findFragmentById(R.id.flOtherContainer);
    }

    /** The shown fragment of a type, searched through child managers, newest first. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Walks the managers breadth-first and overwrites found at each match, so the last shown
        // match in walk order wins. Only added fragments have their child managers queued, and
        // null is returned when nothing matches.
        ArrayDeque<FragmentManager> todo = new ArrayDeque<>();
        todo.add(activity.getSupportFragmentManager());
        T found = null;
        while (!todo.isEmpty()) {
            for (Fragment f : todo.poll().getFragments()) {
                if (type.isInstance(f) && f.isAdded() && f.getView() != null) found = (T) f;
                if (f.isAdded()) todo.add(f.getChildFragmentManager());
            }
        }
        return found;
    }

    private static RecyclerView list(View root, int id) {
        View v = root.findViewById(id);
        // Unwraps an ExtRecyclerView to its inner RecyclerView, so the same helper serves plain
        // and wrapped lists.
        RecyclerView rv = v instanceof ExtRecyclerView ? ((ExtRecyclerView<?, ?>) v).getRecyclerView() : (RecyclerView) v;
        // An exact 1080 by 6000 layout binds enough rows for row() to find holders by adapter
        // position; rows below that height stay unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv;
    }

    private static int count(View root, int id) {
        return list(root, id).getAdapter().getItemCount();
    }

    private static View row(View root, int id, int position) {
        // Throws NullPointerException when the position has no bound holder, for example an index
        // of -1, one past the end, or one below the laid-out height.
        return list(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    private static void settle() {
        // Waits for at least 400 ms of wall-clock time, so that time-based work can run before a
        // steady state is asserted.
        long end = System.currentTimeMillis() + 400;
        Jobs.waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void click(View view) {
        view.performClick();
        Jobs.waitFor(() -> true);
    }

    private static String text(View root, int id) {
        // String.valueOf turns a null text into the string "null" instead of throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /** The scan screen in AuditActivity for audit 1 at a location, as a leaf location tap starts it. */
    private static AuditActivity openScan(int locationId, int notAudit) {
        // Gson sets only the ID, the description and the not-audited count, so every other field
        // stays at its default. The notAudit value differs per test and decides which dialog
        // completion shows.
        AuditActivity.auditData = new Gson().fromJson("{\"AuditID\":1,\"Description\":\"Year-end audit 2026\",\"NotAudit\":" + notAudit + "}", AuditResponse.class);
        // The location name is fixed, which is why the done screen later shows Here.
        AuditActivity.locationData = new Gson().fromJson("{\"AuditID\":1,\"LocationID\":" + locationId + ",\"LocationName\":\"Here\"}", AuditResponse.class);
        // The builder targets AuditActivity instead of OtherActivity while naming
        // AssetScanFragment as the fragment to show.
        Intent intent = OtherActivity.newBuilder(RuntimeEnvironment.getApplication()).withActivity(AuditActivity.class).buildIntent(AssetScanFragment.class);
        AuditActivity activity = Robolectric.buildActivity(AuditActivity.class, intent).setup().get();
        Jobs.waitFor(() -> top(activity) instanceof AssetScanFragment);
        return activity;
    }

    private static AfterAuditFragment openAfterAudit(AuditActivity activity) {
        // Next on the scan screen moves to the after-audit step. The wait is on the overview
        // fragment, which find reaches through child managers, because later checks read its
        // totals.
        click(top(activity).getView().findViewById(ResourceIds.tvNext));
        Jobs.waitFor(() -> find(activity, audit.overview.AuditOverviewFragment.class) != null);
        return find(activity, AfterAuditFragment.class);
    }

    // ---- jobs ----

    @Test
    public void auditListOpensLocationsAndLeafStartsScanScreen() {
        // From the Overview's "Audits to do" tile.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View shell = main.getWindow().getDecorView();
        // Waits for at least two pending-task rows, because the audits tile sits at position 1.
        Jobs.waitFor(() -> shell.findViewById(ResourceIds.rvTaskPending) != null && count(shell, ResourceIds.rvTaskPending) > 1);
        assertEquals("Audits to do", text(row(shell, ResourceIds.rvTaskPending, 1), ResourceIds.tvAction));
        click(row(shell, ResourceIds.rvTaskPending, 1));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The fragment_name extra names the fragment that the started OtherActivity hosts.
        assertEquals(AuditFragment.class.getName(), intent.getStringExtra("fragment_name"));
        OtherActivity activity = Robolectric.buildActivity(OtherActivity.class, intent).setup().get();
        // The list's loading row gives way to the audits' rows.
        Jobs.waitFor(() -> count(top(activity).getView(), ResourceIds.rvAudit) > 0 && list(top(activity).getView(), ResourceIds.rvAudit).getAdapter().getItemViewType(0) == app.ui.model.ItemType.CONTENT.code);
        // The date column shows the audit's end date (31/12/2026).
        assertEquals("31 thg 12", text(row(top(activity).getView(), ResourceIds.rvAudit, 0), ResourceIds.tvDate));
        click(row(top(activity).getView(), ResourceIds.rvAudit, 0));
        Jobs.waitFor(() -> top(activity) instanceof app.audit.detail4.AuditDetailFragment);
        app.audit.detail4.AuditDetailFragment root = (app.audit.detail4.AuditDetailFragment) top(activity);
        // Audit 1 has one top location (head office) with counted lines under it: in audit.
        Jobs.waitFor(() -> root.inAuditItems.size() == 1 && root.inAuditItems.get(0) != null);
        assertEquals(View.VISIBLE, root.getView().findViewById(ResourceIds.tvTitleInAudit).getVisibility());
        assertEquals(View.GONE, root.getView().findViewById(ResourceIds.tvTitleAudited).getVisibility());
        // A parent opens its children (floor 1 and 2, both counted) ...
        click(row(root.getView(), ResourceIds.rvInAudit, 0));
        // A new AuditDetailFragment replaces the top one, so the wait compares identity rather
        // than type.
        Jobs.waitFor(() -> top(activity) != root);
        app.audit.detail4.AuditDetailFragment floors = (app.audit.detail4.AuditDetailFragment) top(activity);
        Jobs.waitFor(() -> floors.inAuditItems.size() == 2 && floors.inAuditItems.get(0) != null);
        // ... floor 2 has no child locations: it starts the scan screen in AuditActivity.
        int leaf = "Floor 2".equals(floors.inAuditItems.get(0).locationName) ? 0 : 1;
        click(row(floors.getView(), ResourceIds.rvInAudit, leaf));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(AssetScanFragment.class.getName(), started.getStringExtra("fragment_name"));
        // Tapping the leaf wrote the chosen audit and location into AuditActivity's statics before
        // starting it.
        assertEquals(Integer.valueOf(1), AuditActivity.auditData.auditId);
        assertEquals("Floor 2", AuditActivity.locationData.locationName);
        // Scan rows: a single asset shows its counted status and user; the 10 desks show as a group with their status dot.
        AuditActivity scanning = Robolectric.buildActivity(AuditActivity.class, started).setup().get();
        Jobs.waitFor(() -> top(scanning) instanceof AssetScanFragment);
        AssetScanFragment scan = (AssetScanFragment) top(scanning);
        // processScannedCode is called directly in place of the camera.
        scan.processScannedCode("TS0004");
        Jobs.waitFor(() -> scan.suggestionAdapter.getItemCount() == 1);
        scan.processScannedCode("TS0006");
        Jobs.waitFor(() -> scan.suggestionAdapter.getItemCount() == 2);
        // The test does not assume the adapter's order: desks is the index of TS0006, and 1 -
        // desks is the other row.
        int desks = "TS0006".equals(((AssetItem) scan.suggestionAdapter.items.get(0)).assetCode) ? 0 : 1;
        View single = row(scan.getView(), ResourceIds.rvAsset, 1 - desks), group = row(scan.getView(), ResourceIds.rvAsset, desks);
        assertTrue(single.findViewById(ResourceIds.tvStatus).isShown());
        assertEquals("Normal", text(single, ResourceIds.tvStatus));
        assertEquals("Lê Minh Chi", text(single, ResourceIds.tvAssetEmployee));
        assertEquals("10x", text(group, ResourceIds.tvQuantity));
        assertTrue(group.findViewById(ResourceIds.vCircleNormal).isShown());
        assertEquals("10", text(group, ResourceIds.tvStatusNormal));
        assertEquals("Accounting", text(group, ResourceIds.tvAssetEmployee));
    }

    @Test
    public void scannedAndTypedCodesAddRowsAndDeleteRemovesTheLine() throws Exception {
        // Location 4, with one item not yet audited.
        AuditActivity activity = openScan(4, 1);
        AssetScanFragment scan = (AssetScanFragment) top(activity);
        scan.processScannedCode("TS0001");
        Jobs.waitFor(() -> scan.suggestionAdapter.getItemCount() == 1);
        // Scanning the same code a second time must add no row; settle gives the repeat time to
        // act before the count is checked.
        scan.processScannedCode("TS0001");
        settle();
        assertEquals(1, scan.suggestionAdapter.getItemCount());
        // Typed: the entry sheet lists the audit's assets; picking one scans it.
        click(scan.getView().findViewById(ResourceIds.lnEnterCode));
        Jobs.waitFor(() -> find(activity, app.asset.entry.EnterAssetAuditFragment.class) != null);
        View sheet = find(activity, app.asset.entry.EnterAssetAuditFragment.class).getView();
        // More than five entries shows that the audit's asset list has loaded into the sheet.
        Jobs.waitFor(() -> count(sheet, ResourceIds.rvAsset) > 5);
        RecyclerView typed = list(sheet, ResourceIds.rvAsset);
        int ts0008 = -1;
        // Searches the adapter's items by code. ts0008 stays -1 when TS0008 is absent, and row()
        // then throws.
        for (int i = 0; i < typed.getAdapter().getItemCount(); i++) {
            Object item = ((app.ui.adapter.BaseRecyclerAdapter<?, ?>) typed.getAdapter()).items.get(i);
            if (item != null && "TS0008".equals(((AssetItem) item).assetCode)) ts0008 = i;
        }
        click(row(sheet, ResourceIds.rvAsset, ts0008));
        Jobs.waitFor(() -> scan.suggestionAdapter.getItemCount() == 2);
        // Delete: the row goes, and the server forgets that TS0008 was counted.
        int at = "TS0008".equals(((AssetItem) scan.suggestionAdapter.items.get(0)).assetCode) ? 0 : 1;
        click(row(scan.getView(), ResourceIds.rvAsset, at).findViewById(ResourceIds.ivClose));
        Jobs.waitFor(() -> scan.suggestionAdapter.getItemCount() == 1);
        settle();
        // Reads straight from the server: after the delete, TS0008 is again among location 4's
        // not-audited assets, while TS0001 stays counted.
        ArrayList<AssetItem> notAudited = ApiClient.INSTANCE.getMobileService().getAssetsNotAudited(1, 4).blockingFirst().data;
        assertTrue(notAudited.stream().anyMatch(a -> "TS0008".equals(a.assetCode)));
        assertTrue(notAudited.stream().noneMatch(a -> "TS0001".equals(a.assetCode)));
    }

    @Test
    public void unknownCodeShowsNoticeDialogAndAddsNoRow() {
        AuditActivity activity = openScan(4, 1);
        AssetScanFragment scan = (AssetScanFragment) top(activity);
        scan.processScannedCode("NOPE-1");
        Jobs.waitFor(() -> find(activity, NoticeDialog.class) != null);
        // The expected message is the not-found warning formatted with the unknown code.
        assertEquals(activity.getString(R.string.warning_asset_not_found, "NOPE-1"), find(activity, NoticeDialog.class).message);
        assertEquals(0, scan.suggestionAdapter.getItemCount());
    }

    @Test
    public void overviewRowsOpenResultsByDifferenceTypeAndOneAssetsResult() throws Exception {
        // TS0001 counted as 3 in repair: a quantity and a status difference; TS0007 was counted on another floor.
        AssetItem edit = new Gson().fromJson("{\"DetailId\":1,\"QuantityReal\":3,\"RealStatus\":3}", AssetItem.class);
        assertTrue(ApiClient.INSTANCE.getMobileService().updateAuditDetail(edit).blockingFirst().success);
        // Location 1, with a not-audited count of 4.
        AuditActivity activity = openScan(1, 4);
        openAfterAudit(activity);
        View overview = find(activity, audit.overview.AuditOverviewFragment.class).getView();
        // Five overview rows, one per difference type, must load, and the total must show, before
        // the rows are opened.
        Jobs.waitFor(() -> count(overview, ResourceIds.rvData) == 5);
        Jobs.waitFor(() -> overview.findViewById(ResourceIds.tvTotal).getVisibility() == View.VISIBLE);
        // Rows: quantity, usage, location, status, new records.
        int[] expected = {1, 0, 1, 1, 0};
        for (int i = 0; i < 5; i++) {
            click(row(overview, ResourceIds.rvData, i));
            Jobs.waitFor(() -> find(activity, app.audit.detail2.AuditResultFragment.class) != null);
            app.audit.detail2.AuditResultFragment result = find(activity, app.audit.detail2.AuditResultFragment.class);
            // Copied into a local because the lambda below needs an effectively final value.
            int want = expected[i];
            settle();
            Jobs.waitFor(() -> count(result.getView(), ResourceIds.rvData) == want);
            // Only the status row, at i = 3, is opened down to a single asset's result.
            if (i == 3) {
                // The row shows, with the dot of its counted status (3 in repair).
                View first = row(result.getView(), ResourceIds.rvData, 0);
                assertEquals(View.VISIBLE, first.getVisibility());
                assertEquals(View.VISIBLE, first.findViewById(ResourceIds.vCircleRepair).getVisibility());
                assertEquals("3", text(first, ResourceIds.tvStatusRepair));
                // One asset's result: TS0001, book status against the counted one.
                click(first);
                Jobs.waitFor(() -> find(activity, audit.detail.AuditDetailFragment.class) != null);
                audit.detail.AuditDetailFragment one = find(activity, audit.detail.AuditDetailFragment.class);
                Jobs.waitFor(() -> count(one.getView(), ResourceIds.rvData) > 3);
                RecyclerView rows = list(one.getView(), ResourceIds.rvData);
                java.util.Map<String, String> shown = new java.util.HashMap<>();
                // Reads only the children that are laid out, and skips rows without a tvTitle
                // view.
                for (int k = 0; k < rows.getChildCount(); k++) {
                    if (rows.getChildAt(k).findViewById(ResourceIds.tvTitle) != null) shown.put(text(rows.getChildAt(k), ResourceIds.tvTitle), text(rows.getChildAt(k), ResourceIds.tvContent));
                }
                // Each value under its own label.
                String[] labels = {"Asset type", "Computers", "Asset code", "TS0001", "Asset name", "Dell Latitude 5440 laptop", "Quantity in books", "1",
                        "Quantity counted", "3", "Status in books", "In use", "Status counted", "Faulty", "User", "Trần Thị Bình", "Location", "Room 101",
                        "Specification", "i5, 16 GB, 512 GB SSD"};
                // Labels and values alternate in the array, so k steps by two and each label's
                // value is at k + 1; the label also serves as the assertion message.
                for (int k = 0; k < labels.length; k += 2) assertEquals(labels[k], labels[k + 1], shown.get(labels[k]));
                // This back press closes the single-asset result, and the one after the if closes
                // the results list, returning to the overview for the next i.
                activity.onBackPressed();
                Jobs.waitFor(() -> find(activity, audit.detail.AuditDetailFragment.class) == null);
            }
            // Back to the overview, which stays open for the next row.
            activity.onBackPressed();
            Jobs.waitFor(() -> find(activity, app.audit.detail2.AuditResultFragment.class) == null);
        }
    }

    @Test
    public void completionWithUnauditedItemsAsksThenShowsDoneScreen() {
        AuditActivity activity = openScan(4, 1);
        AfterAuditFragment after = openAfterAudit(activity);
        // Waits for the totals to show before Next is pressed.
        Jobs.waitFor(() -> find(activity, audit.overview.AuditOverviewFragment.class).getView().findViewById(ResourceIds.tvTotal).getVisibility() == View.VISIBLE);
        click(after.getView().findViewById(ResourceIds.tvNext));
        Jobs.waitFor(() -> find(activity, AuditDoneDialog.class) != null);
        // Accepting the dialog goes on to the done screen despite the items still unaudited.
        click(find(activity, AuditDoneDialog.class).getView().findViewById(ResourceIds.tvAccept));
        Jobs.waitFor(() -> find(activity, app.audit.done.AuditDoneFragment.class) != null);
        View done = find(activity, app.audit.done.AuditDoneFragment.class).getView();
        // Only the shape of the date is checked: two digits, two digits and four digits separated
        // by slashes.
        assertTrue(text(done, ResourceIds.tvDate).matches("\\d\\d/\\d\\d/\\d{4}"));
        assertEquals("Here", text(done, ResourceIds.tvLocation));
        click(done.findViewById(ResourceIds.tvClose));
        // Closing the done screen must post exactly one AuditDoneEvent, which onDone collects, and
        // must finish the activity.
        assertEquals(1, doneEvents.size());
        assertTrue(activity.isFinishing());
    }

    // ---- rules ----

    @Test
    public void unauditedDialogOnlyWhenItemsRemainEvenIfTotalsFail() {
        // Location 99 is not in the audit: the totals load fails, and the known count still holds.
        AuditActivity failing = openScan(99, 3);
        AfterAuditFragment after = openAfterAudit(failing);
        Jobs.waitFor(() -> find(failing, audit.overview.AuditOverviewFragment.class).getView().findViewById(ResourceIds.tvTotal).getVisibility() == View.VISIBLE);
        click(after.getView().findViewById(ResourceIds.tvNext));
        Jobs.waitFor(() -> find(failing, AuditDoneDialog.class) != null);
        // "Not yet": the not-audited list by type for the location.
        TextView message = find(failing, AuditDoneDialog.class).getView().findViewById(ResourceIds.tvMessage);
        ((android.text.Spanned) message.getText()).getSpans(0, message.length(), android.text.style.ClickableSpan.class)[0].onClick(message);
        settle();
        Jobs.waitFor(() -> find(failing, app.audit.nonauditbytype.NonAuditByTypeFragment.class) != null);
        // The first activity is finished before openScan overwrites the shared statics for the
        // second case.
        failing.finish();

        // Meeting room: its one line (TS0007) is counted, so nothing remains and a plain confirm is asked.
        AuditActivity activity = openScan(5, 1);
        AfterAuditFragment after2 = openAfterAudit(activity);
        // notAudit starts at 1 from openScan and must reach 0 before Next; with nothing left, Next
        // shows ConfirmDialog instead of AuditDoneDialog.
        Jobs.waitFor(() -> AuditActivity.auditData.notAudit == 0);
        click(after2.getView().findViewById(ResourceIds.tvNext));
        assertNull(find(activity, AuditDoneDialog.class));
        assertNotNull(find(activity, h.a.a.a.a.dialog.ConfirmDialog.class));
    }

    @Test
    public void detailTabSendsEachChosenFilterCondition() {
        // TS0001 counted on floor 2 (not its room) as 3; TS0007 was counted there too, as one.
        AuditActivity activity = openScan(3, 2);
        AssetScanFragment scan = (AssetScanFragment) top(activity);
        scan.processScannedCode("TS0001");
        Jobs.waitFor(() -> scan.suggestionAdapter.getItemCount() == 1);
        AssetItem edit = new Gson().fromJson("{\"DetailId\":1,\"QuantityReal\":3}", AssetItem.class);
        assertTrue(ApiClient.INSTANCE.getMobileService().updateAuditDetail(edit).blockingFirst().success);
        AfterAuditFragment after = openAfterAudit(activity);
        ((androidx.viewpager.widget.ViewPager) after.getView().findViewById(ResourceIds.vpViewPager)).setCurrentItem(1);
        Jobs.waitFor(() -> find(activity, app.audit.detail3.AuditDetailFragment.class) != null);
        app.audit.detail3.AuditDetailFragment detail = find(activity, app.audit.detail3.AuditDetailFragment.class);
        // Four rows show before any filter is applied.
        Jobs.waitFor(() -> count(detail.getView(), ResourceIds.rvData) == 4);
        // Every row shows; a counted one with the dot of its status.
        boolean dot = false;
        for (int k = 0; k < 4; k++) {
            assertEquals(View.VISIBLE, row(detail.getView(), ResourceIds.rvData, k).getVisibility());
            // |= records whether any of the four rows shows the normal-status dot.
            dot |= row(detail.getView(), ResourceIds.rvData, k).findViewById(ResourceIds.vCircleNormal).getVisibility() == View.VISIBLE;
        }
        assertTrue(dot);
        click(detail.getView().findViewById(ResourceIds.lnFilter));
        Jobs.waitFor(() -> find(activity, app.audit.detail.filter.AuditFilterFragment.class) != null);
        app.audit.detail.filter.AuditFilterFragment sheet = find(activity, app.audit.detail.filter.AuditFilterFragment.class);
        // Quantity: "no difference", picked in its list; location "difference", usage and status "no difference".
        click(sheet.getView().findViewById(ResourceIds.rlQuantity));
        Jobs.waitFor(() -> find(activity, app.select.dialog.MultiSelectDialog.class) != null);
        View choices = find(activity, app.select.dialog.MultiSelectDialog.class).getView();
        // The quantity picker offers three choices; position 0 is picked.
        Jobs.waitFor(() -> count(choices, ResourceIds.rvMultiSelect) == 3);
        click(row(choices, ResourceIds.rvMultiSelect, 0));
        click(choices.findViewById(ResourceIds.tvDone));
        Jobs.waitFor(() -> find(activity, app.select.dialog.MultiSelectDialog.class) == null);
        click(sheet.getView().findViewById(ResourceIds.rlLocation));
        Jobs.waitFor(() -> find(activity, app.select.dialog.MultiSelectDialog.class) != null);
        View places = find(activity, app.select.dialog.MultiSelectDialog.class).getView();
        Jobs.waitFor(() -> count(places, ResourceIds.rvMultiSelect) == 2);
        // The location picker offers two choices; position 1 is picked.
        click(row(places, ResourceIds.rvMultiSelect, 1));
        click(places.findViewById(ResourceIds.tvDone));
        Jobs.waitFor(() -> find(activity, app.select.dialog.MultiSelectDialog.class) == null);
        // Usage and status conditions are set on the filter object directly rather than through
        // their pickers.
        sheet.filter.setUserInfoList(new ArrayList<>(java.util.Arrays.asList(app.asset.audit.core.data.type.DifferenceType.NOT_DIFFERENCE)));
        sheet.filter.setStatusDiffList(new ArrayList<>(java.util.Arrays.asList(app.asset.audit.core.data.type.DifferenceType.NOT_DIFFERENCE)));
        click(sheet.getView().findViewById(ResourceIds.tvFilter));
        Jobs.waitFor(() -> find(activity, app.audit.detail.filter.AuditFilterFragment.class) == null);
        settle();
        // After filtering, one row remains: TS0007.
        Jobs.waitFor(() -> count(detail.getView(), ResourceIds.rvData) == 1);
        assertEquals("TS0007", ((AssetItem) ((app.ui.adapter.BaseRecyclerAdapter<?, ?>) list(detail.getView(), ResourceIds.rvData).getAdapter()).items.get(0)).assetCode);
        // The filter is serialised with FormatUtils.toJson and read back as a JsonObject, so each
        // condition is checked under its JSON name and as a string.
        com.google.gson.JsonObject sent = new Gson().fromJson(app.util2.FormatUtils.toJson(detail.filter), com.google.gson.JsonObject.class);
        // 0 is what a "no difference" choice is sent as and 1 what "difference" is sent as,
        // matching the choices made above.
        assertEquals("0", sent.get("StatusQuantity").getAsString());
        assertEquals("1", sent.get("StatusLocation").getAsString());
        assertEquals("0", sent.get("StatusUseInfo").getAsString());
        assertEquals("0", sent.get("StatusDiff").getAsString());
    }

    @Test
    public void editingARowsStatusUpdatesTheAuditLine() {
        AuditActivity activity = openScan(4, 1);
        AssetScanFragment scan = (AssetScanFragment) top(activity);
        scan.processScannedCode("TS0002");
        Jobs.waitFor(() -> scan.suggestionAdapter.getItemCount() == 1);
        settle();
        // The row's edit icon opens ObjectUsageDialog for the scanned asset.
        click(row(scan.getView(), ResourceIds.rvAsset, 0).findViewById(ResourceIds.ivEdit));
        Jobs.waitFor(() -> find(activity, app.audit.objectusage.ObjectUsageDialog.class) != null);
        View editor = find(activity, app.audit.objectusage.ObjectUsageDialog.class).getView();
        click(editor.findViewById(ResourceIds.rlStatus));
        Jobs.waitFor(() -> find(activity, app.select.dialog.SingleSelectDialog.class) != null);
        View statuses = find(activity, app.select.dialog.SingleSelectDialog.class).getView();
        // The status picker offers four choices; position 2 gives the repair status, which the
        // label check confirms.
        Jobs.waitFor(() -> count(statuses, ResourceIds.rvSingleSelect) == 4);
        click(row(statuses, ResourceIds.rvSingleSelect, 2));
        assertEquals(activity.getString(R.string.audit_status_repair), text(editor, ResourceIds.tvStatus));
        click(editor.findViewById(ResourceIds.tvDone));
        // Polls the server until the TS0002 line at location 4 has real status 3. The null check
        // comes first because realStatus is an Integer that is unboxed in the comparison.
        Jobs.waitFor(() -> ApiClient.INSTANCE.getMobileService().getAuditAssetInfo(1, 4, "TS0002").blockingFirst().data.detailsAudit.get(0).realStatus != null && ApiClient.INSTANCE.getMobileService().getAuditAssetInfo(1, 4, "TS0002").blockingFirst().data.detailsAudit.get(0).realStatus == 3);
    }

    @Test
    public void assetNotInTheAuditGoesThroughTheExternalAssetForm() {
        AuditActivity activity = openScan(4, 1);
        AssetScanFragment scan = (AssetScanFragment) top(activity);
        click(scan.getView().findViewById(ResourceIds.lnEnterCode));
        Jobs.waitFor(() -> find(activity, app.asset.entry.EnterAssetAuditFragment.class) != null);
        View sheet = find(activity, app.asset.entry.EnterAssetAuditFragment.class).getView();
        ((vn.com.cyretro.amisasset.customview.searchview.SearchView) sheet.findViewById(ResourceIds.svSearchView)).setText("EXT-9");
        Jobs.waitFor(() -> sheet.findViewById(ResourceIds.tvNext).getVisibility() == View.VISIBLE);
        click(sheet.findViewById(ResourceIds.tvNext));
        // Next starts an OtherActivity that hosts UnitPickerFragment as the form for the external
        // asset.
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.unit.picker.UnitPickerFragment.class.getName(), form.getStringExtra("fragment_name"));
        OtherActivity formActivity = Robolectric.buildActivity(OtherActivity.class, form).setup().get();
        View fields = top(formActivity).getView();
        ((vn.com.cyretro.amisasset.customview.texts.EditTextWithTitle) fields.findViewById(ResourceIds.edtCode)).getEditText().setText("EXT-9");
        ((vn.com.cyretro.amisasset.customview.texts.EditTextWithTitle) fields.findViewById(ResourceIds.edtName)).getEditText().setText("Visitor chair");
        ((vn.com.cyretro.amisasset.customview.texts.EditTextWithTitle) fields.findViewById(ResourceIds.edtQuantity)).getEditText().setText("2");
        click(fields.findViewById(ResourceIds.tvDone));
        // Done finishes the form activity, and only then is the server queried for the new line.
        Jobs.waitFor(() -> formActivity.isFinishing());
        // The first detail line for EXT-9 at location 4 must carry the typed name and a counted
        // quantity of 2.
        AssetItem line = ApiClient.INSTANCE.getMobileService().getAuditAssetInfo(1, 4, "EXT-9").blockingFirst().data.detailsAudit.get(0);
        assertEquals("Visitor chair", line.assetName);
        assertEquals(Integer.valueOf(2), line.quantityReal);
    }
}
