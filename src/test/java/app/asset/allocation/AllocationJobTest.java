/*
 * Robolectric end-to-end tests that drive the allocation screens as a user would. Each test signs
 * in, starts MainActivity or the choose-object screen, clicks real views, and follows each started
 * intent by building that activity. Static helpers find fragments through nested fragment
 * managers, find list rows by their visible text after forcing a layout, and wait on conditions
 * with Jobs.waitFor. The flow scans or types asset codes, passes the input step, chooses a
 * location, reviews with a generated contract number and confirms.
 */
package app.asset.allocation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.alloc.location.ChooseLocationFragment;
import app.allocation.SelectAllocationFragment;
import app.allocation.detail.AllocDetailFragment;
import app.allocation.norm.DepartmentAllocDetailFragment;
import app.allocation.presenter.SelectEmployeeFragment;
import app.asset.allocation.detail.AllocationInputFragment;
import app.asset.allocation.presenter.AssetScanFragment;
import app.asset.entry.EnterAssetCodeFragment;
import app.quota.dialog.EmployeeQuotaDialog;
import app.ui.ids.ResourceIds;
import allocation.process.AllocAssetFragment;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.customview.searchview.SearchView;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;
import vn.com.cyretro.amisasset.screen.OtherActivity;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/** Allocation jobs: choose the object from the Overview tile, employee and department detail, the allocation process. */
@RunWith(RobolectricTestRunner.class)
public class AllocationJobTest {
    /**
     * Runs before each test. It signs in and clears both static fields on
     * AllocationProcessActivity, so a preselected item or search criteria left by an earlier test
     * cannot steer this one.
     */
    @Before
    public void setUp() throws Exception {
        Jobs.signIn("an.nguyen");
        AllocationProcessActivity.preselectedItem = null;
        AllocationProcessActivity.searchCriteria = null;
    }

    /**
     * JUnit runs this even after a failed test, so the criteria never leak into later tests.
     */
    @org.junit.After
    public void tearDown() {
        // the footer's scan screen starts an allocation that no AllocationProcessActivity clears
        AllocationProcessActivity.searchCriteria = null;
    }

    /** Opens the choose-object screen from the Overview's allocation tile. */
    static OtherActivity chooseObjectScreen() {
        // setup() drives the activity through create, start and resume, so its fragments and lists
        // exist before they are searched.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        // The task list fills asynchronously, and a row must be attached before it can be clicked.
        Jobs.waitFor(() -> rv(main, ResourceIds.rvTaskPending) != null && rv(main, ResourceIds.rvTaskPending).getChildCount() > 0);
        rv(main, ResourceIds.rvTaskPending).getChildAt(0).performClick();
        // The tile click starts an activity, which follow builds; the cast fails if that activity
        // is not an OtherActivity.
        return (OtherActivity) follow(main);
    }

    /** Turns the choose-object screen to its units tab. */
    static SelectAllocationFragment unitsTab(OtherActivity screen) {
        SelectObjectAllocFragment choose = waitFrag(screen, SelectObjectAllocFragment.class);
        // Waiting for the employee page as well ensures the pager has its pages before it is
        // switched to index 1.
        waitFrag(screen, SelectEmployeeFragment.class);
        ((ViewPager) choose.getView().findViewById(ResourceIds.vpViewPager)).setCurrentItem(1);
        // The units fragment may appear only after the switch, hence the wait.
        return waitFrag(screen, SelectAllocationFragment.class);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call follows a different
     * start. A missing intent fails the test, and the class named in the intent's component is
     * built with that same intent, so its extras reach the new activity.
     */
    public static Activity follow(Activity from) {
        Jobs.waitFor(() -> true);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a screen opens", next);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(c, next).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that does not load becomes a test failure rather than a checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * findViewById may return null, which the waits check before the list is used.
     */
    static RecyclerView rv(Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /**
     * Some ids name a wrapper view rather than the list; then the list is the wrapper's
     * rvRecyclerView child.
     */
    public static RecyclerView rv(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof RecyclerView ? (RecyclerView) v : v.findViewById(ResourceIds.rvRecyclerView);
    }

    /**
     * Searches depth first over the manager's fragments and, for added fragments, their child
     * managers. It returns the first instance found at any depth, or null; shown dialog fragments
     * also sit in the manager, so dialogs are found too.
     */
    static <T extends Fragment> T frag(FragmentManager fm, Class<T> c) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f)) return c.cast(f);
            if (f.isAdded()) {
                T in = frag(f.getChildFragmentManager(), c);
                if (in != null) return in;
            }
        }
        return null;
    }

    public static <T extends Fragment> T waitFrag(FragmentActivity a, Class<T> c) {
        // Waits for the view as well as the fragment because callers use getView() right away; the
        // search is repeated for the return value.
        Jobs.waitFor(() -> frag(a.getSupportFragmentManager(), c) != null && frag(a.getSupportFragmentManager(), c).getView() != null);
        return frag(a.getSupportFragmentManager(), c);
    }

    /** Chooses the branch's warehouse in the location list and returns the review it opens. */
    static AllocAssetFragment reviewAtWarehouse(FragmentActivity a) {
        ChooseLocationFragment location = waitFrag(a, ChooseLocationFragment.class);
        // Two taps: the first opens the branch's level, and the second chooses its warehouse,
        // which moves on to the review.
        clickRow(rv(location.getView(), ResourceIds.rvLocation), "branch");
        clickRow(rv(location.getView(), ResourceIds.rvLocation), "Warehouse");
        AllocAssetFragment review = waitFrag(a, AllocAssetFragment.class);
        // the location line reads name - address
        assertEquals("Warehouse - 15 Nguyễn Văn Linh, TP. Hồ Chí Minh", text(review.getView(), ResourceIds.tvLocationAlloc));
        return review;
    }

    /** Clicks the first row of a list whose text holds the given words. */
    static void clickRow(RecyclerView list, String text) {
        // Waits for the row, clicks it, then calls waitFor with a condition that already holds
        // before returning.
        Jobs.waitFor(() -> row(list, text) != null);
        row(list, text).performClick();
        Jobs.waitFor(() -> true);
    }

    public static View row(RecyclerView list, String text) {
        // The list is measured and laid out at 1000 by 4000 pixels before its children are read,
        // so rows get bound; only rows that fit in that height are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matching is by substring of the row's texts, so the first row containing the words
            // wins, even if it also holds longer text.
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    public static String texts(View v) {
        StringBuilder b = new StringBuilder();
        // Each visible TextView adds its text followed by '|', depth first; for example, a row
        // with a code and a name reads "NV004|name|".
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) b.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /**
     * Rewraps the waiting failure so its message lists the text that was actually on screen.
     */
    static void waitText(View root, String text) {
        try {
            Jobs.waitFor(() -> texts(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' in " + texts(root));
        }
    }

    public static String text(View root, int id) {
        // String.valueOf turns a null text into "null" rather than throwing.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    /**
     * Checks the choose-object screen's badges, employee list and unit tree without starting any
     * allocation.
     */
    @Test
    public void chooseObjectFromOverviewTile() {
        OtherActivity screen = chooseObjectScreen();
        SelectObjectAllocFragment choose = waitFrag(screen, SelectObjectAllocFragment.class);
        // badges: 2 employees and 1 unit with open requests
        Jobs.waitFor(() -> "2".equals(text(choose.getView(), ResourceIds.tvBadge)) && "1".equals(text(choose.getView(), ResourceIds.tvBadgeDepartment)));
        // employee tab: the requesting employees first, then all employees (paged)
        SelectEmployeeFragment employees = waitFrag(screen, SelectEmployeeFragment.class);
        RecyclerView list = rv(employees.getView(), ResourceIds.rvEmployee);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2 + 1 + 1 + 6);
        waitText(list, "2 requesting allocation");
        // department tab: the unit tree and the units with open requests
        ((ViewPager) choose.getView().findViewById(ResourceIds.vpViewPager)).setCurrentItem(1);
        SelectAllocationFragment units = waitFrag(screen, SelectAllocationFragment.class);
        waitText(units.getView(), "Demo Company");
        waitText(units.getView(), "Sales HCM");
        // the tree icon opens a unit's level (a row tap would choose the unit)
        RecyclerView tree = (RecyclerView) units.getView().findViewById(ResourceIds.rvData);
        // The child unit must not be listed before its parent is expanded.
        assertNull(row(tree, "Sales HCM"));
        row(tree, "Sales").findViewById(ResourceIds.ivExpand).performClick();
        Jobs.waitFor(() -> row(tree, "Sales HCM") != null);
        // No activity may have started, which shows that the expand icon only opened a level.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void employeeDetailThenAllocateByTypedCode() {
        OtherActivity screen = chooseObjectScreen();
        SelectEmployeeFragment employees = waitFrag(screen, SelectEmployeeFragment.class);
        // Tapping the employee row starts AllocationProcessActivity on that employee's detail.
        clickRow(rv(employees.getView(), ResourceIds.rvEmployee), "NV004");
        AllocationProcessActivity process = (AllocationProcessActivity) follow(screen);
        AllocDetailFragment detail = waitFrag(process, AllocDetailFragment.class);
        View v = detail.getView();
        waitText(v, "Phạm Quốc Dũng");
        // quota suggestions from the employee's request
        waitText(v, "Phones");
        // the quota link opens the employee's quota; its loading ends
        android.text.Spanned quota = (android.text.Spanned) ((TextView) v.findViewById(ResourceIds.tvAllocQuota)).getText();
        // performClick on the TextView would not reach a span, so the first ClickableSpan's
        // onClick is called directly.
        quota.getSpans(0, quota.length(), android.text.style.ClickableSpan.class)[0].onClick(v);
        EmployeeQuotaDialog dialog = waitFrag(process, EmployeeQuotaDialog.class);
        waitText(dialog.getView(), "One laptop");
        // A loading dialog still showing after the quota has loaded fails the test.
        assertFalse("loading ended", process.loadingDialog != null && process.loadingDialog.isShowing());
        dialog.dismiss();
        // call and SMS reach the employee's mobile; the allocated list folds away
        android.content.pm.ResolveInfo phone = new android.content.pm.ResolveInfo();
        phone.activityInfo = new android.content.pm.ActivityInfo();
        phone.activityInfo.packageName = "phone";
        phone.activityInfo.name = "Phone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:0934567890")), phone);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO, android.net.Uri.parse("smsto:0934567890")), phone);
        v.findViewById(vn.com.cyretro.amisasset.R.id.lnCall).performClick();
        // The latest started intent must carry the tel: URI of the employee's mobile.
        assertEquals("tel:0934567890", shadowOf(process).getNextStartedActivity().getDataString());
        v.findViewById(vn.com.cyretro.amisasset.R.id.lnSMS).performClick();
        assertEquals("smsto:0934567890", shadowOf(process).getNextStartedActivity().getDataString());
        v.findViewById(vn.com.cyretro.amisasset.R.id.lnAllocatedCollapse).performClick();
        // One tap on the collapse row must hide the allocated asset list.
        assertEquals(View.GONE, v.findViewById(ResourceIds.rvAsset).getVisibility());
        // choose assets: the scan screen, a typed code
        v.findViewById(ResourceIds.tvChooseAsset).performClick();
        AssetScanFragment scan = waitFrag(process, AssetScanFragment.class);
        // typeCode opens the code entry, searches the code and picks its row; the scan list should
        // then hold one asset.
        typeCode(process, scan, "TS0003");
        Jobs.waitFor(() -> scan.adapter.getItemCount() == 1);
        scan.getView().findViewById(ResourceIds.tvNext).performClick();
        AllocationInputFragment input = waitFrag(process, AllocationInputFragment.class);
        waitText(input.getView(), "TS0003");
        // Moving past the input step opens the location chooser.
        input.getView().findViewById(ResourceIds.tvNext).performClick();
        ChooseLocationFragment location = waitFrag(process, ChooseLocationFragment.class);
        // a location with children opens its level; the breadcrumb shows the path walked
        clickRow(rv(location.getView(), ResourceIds.rvLocation), "head office");
        clickRow(rv(location.getView(), ResourceIds.rvLocation), "Floor 1");
        // The breadcrumb must show both levels walked before the room is chosen.
        RecyclerView crumbs = (RecyclerView) location.getView().findViewById(ResourceIds.rvSelected);
        Jobs.waitFor(() -> row(crumbs, "head office") != null && row(crumbs, "Floor 1") != null);
        clickRow(rv(location.getView(), ResourceIds.rvLocation), "Room 101");
        AllocAssetFragment review = waitFrag(process, AllocAssetFragment.class);
        // The contract number arrives asynchronously, and its CP prefix shows that it has been
        // filled.
        Jobs.waitFor(() -> text(review.getView().findViewById(ResourceIds.edtContractId), ResourceIds.etExtEditText).startsWith("CP"));
        // an employee allocation has no representative
        assertFalse(review.getView().findViewById(ResourceIds.lnHintRepresentative).isShown());
        assertFalse(review.getView().findViewById(ResourceIds.lnRepresentative).isShown());
        // the contract number is required
        android.widget.EditText contract = review.getView().findViewById(ResourceIds.edtContractId).findViewById(ResourceIds.etExtEditText);
        String processNo = String.valueOf(contract.getText());
        // A single space must count as empty: confirming shows the notice with the
        // error_process_no_empty message instead of finishing.
        contract.setText(" ");
        review.getView().findViewById(ResourceIds.tvNext).performClick();
        h.a.a.a.a.dialog.NoticeDialog notice = waitFrag(process, h.a.a.a.a.dialog.NoticeDialog.class);
        assertEquals(process.getString(vn.com.cyretro.amisasset.R.string.error_process_no_empty), notice.message);
        notice.dismiss();
        // The generated number is put back so the next confirmation can go through.
        contract.setText(processNo);
        // a second tap after the button's 300 ms pause
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        review.getView().findViewById(ResourceIds.tvNext).performClick();
        AllocAssetDoneFragment done = waitFrag(process, AllocAssetDoneFragment.class);
        done.getView().findViewById(ResourceIds.tvDone).performClick();
        // Tapping Done must close the process activity.
        Jobs.waitFor(() -> process.isFinishing());
        // the request is done, and the employee's detail lists the allocated asset
        waitText(employees.getView(), "1 requesting allocation");
        clickRow(rv(employees.getView(), ResourceIds.rvEmployee), "NV004");
        // A new intent is read, so a second AllocationProcessActivity is built for the same
        // employee.
        AllocationProcessActivity again = (AllocationProcessActivity) follow(screen);
        waitText(waitFrag(again, AllocDetailFragment.class).getView(), "Lenovo ThinkPad E14");
    }

    /**
     * Allocates two assets to a unit picked from the request suggestions, splitting the asset held
     * in quantity across locations.
     */
    @Test
    public void departmentDetailFromRequestSuggestion() {
        OtherActivity screen = chooseObjectScreen();
        SelectAllocationFragment units = unitsTab(screen);
        // The suggestion list, not the unit tree, holds the units with open requests.
        clickRow((RecyclerView) units.getView().findViewById(ResourceIds.rvDataSuggestion), "Sales HCM");
        AllocationProcessActivity process = (AllocationProcessActivity) follow(screen);
        DepartmentAllocDetailFragment detail = waitFrag(process, DepartmentAllocDetailFragment.class);
        waitText(detail.getView(), "KD-HCM");
        // the request's norm: four office chairs, asked for by a member of the unit
        waitText(detail.getView(), "Furniture");
        waitText(detail.getView(), "Requested by Hoàng Thu Hà (NV005)");
        // the allocated list starts shown: the first tap folds it
        detail.getView().findViewById(ResourceIds.lnAllocatedCollapse).performClick();
        assertEquals(View.GONE, detail.getView().findViewById(ResourceIds.rvAsset).getVisibility());
        // Back from the scan comes back to the unit
        detail.getView().findViewById(ResourceIds.tvChooseAsset).performClick();
        waitFrag(process, AssetScanFragment.class);
        // Back from the scan must pop only the scan step and leave the activity open.
        process.onBackPressed();
        DepartmentAllocDetailFragment back = waitFrag(process, DepartmentAllocDetailFragment.class);
        assertFalse(process.isFinishing());
        // The scan is reopened from the detail fragment found again after Back.
        back.getView().findViewById(ResourceIds.tvChooseAsset).performClick();
        AssetScanFragment scan = waitFrag(process, AssetScanFragment.class);
        typeCode(process, scan, "TS0011");
        typeCode(process, scan, "TS0012");
        // Two distinct codes must give two scanned rows.
        Jobs.waitFor(() -> scan.adapter.getItemCount() == 2);
        scan.getView().findViewById(ResourceIds.tvNext).performClick();
        // the chairs, held in quantity, are split by location: four from their own location
        AllocationInputFragment input = waitFrag(process, AllocationInputFragment.class);
        RecyclerView assets = rv(input.getView(), ResourceIds.rvAssetSelected);
        Jobs.waitFor(() -> row(assets, "TS0012") != null);
        // Only the asset held in quantity shows an edit icon; the other has nothing to split.
        assertFalse(row(assets, "TS0011").findViewById(ResourceIds.ivEdit).isShown());
        View edit = row(assets, "TS0012").findViewById(ResourceIds.ivEdit);
        assertTrue(edit.isShown());
        edit.performClick();
        app.asset.selectlocation.SelectLocationDialog split = waitFrag(process, app.asset.selectlocation.SelectLocationDialog.class);
        RecyclerView places = rv(split.getView(), ResourceIds.rvData);
        Jobs.waitFor(() -> row(places, "Warehouse") != null);
        // Only one location holds this asset, so the split list has exactly one row.
        assertEquals(1, places.getAdapter().getItemCount());
        // Each increase tap adds one, so four taps take four from the warehouse.
        for (int i = 0; i < 4; i++) row(places, "Warehouse").findViewById(ResourceIds.ivIncrease).performClick();
        split.getView().findViewById(ResourceIds.tvDone).performClick();
        // After Done, the row must report the split as "Selected 4".
        Jobs.waitFor(() -> row(assets, "TS0012") != null && texts(row(assets, "TS0012")).contains("Selected 4"));
        input.getView().findViewById(ResourceIds.tvNext).performClick();
        AllocAssetFragment review = reviewAtWarehouse(process);
        Jobs.waitFor(() -> text(review.getView().findViewById(ResourceIds.edtContractId), ResourceIds.etExtEditText).startsWith("CP"));
        review.getView().findViewById(ResourceIds.tvNext).performClick();
        waitFrag(process, AllocAssetDoneFragment.class);
    }

    /** The day cell with the given number on the calendar's shown page. */
    static View dayOfShownMonth(View sheet, String day) {
        sheet.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        sheet.layout(0, 0, 1080, sheet.getMeasuredHeight());
        ViewPager months = find(sheet, ViewPager.class, null);
        for (int i = 0; i < months.getChildCount(); i++) {
            View page = months.getChildAt(i);
            // The shown page is the one whose left edge equals the pager's scroll offset; with
            // 1080-pixel pages, the second page starts at 1080 and is shown when scrollX is 1080.
            if (page.getLeft() == months.getScrollX()) return find(page, com.archit.calendardaterangepicker.customviews.CustomDateView.class, day);
        }
        throw new AssertionError("no month shown");
    }

    /**
     * Depth-first search for the first view of class c. With a text, the view's whole text must
     * read exactly that text plus '|', so day "1" matches "1|" but never a cell reading 15 or 21.
     */
    static <T extends View> T find(View v, Class<T> c, String text) {
        if (c.isInstance(v) && (text == null || texts(v).equals(text + "|"))) return c.cast(v);
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T in = find(((android.view.ViewGroup) v).getChildAt(i), c, text);
            if (in != null) return in;
        }
        return null;
    }

    /** Types a code into the scan screen's code entry and picks the asset it finds. */
    public static void typeCode(FragmentActivity a, AssetScanFragment scan, String code) {
        // Opens the code entry, which is then looked up with frag and waited for together with its
        // view.
        scan.getView().findViewById(ResourceIds.lnEnterCode).performClick();
        Jobs.waitFor(() -> frag(a.getSupportFragmentManager(), EnterAssetCodeFragment.class) != null
                && frag(a.getSupportFragmentManager(), EnterAssetCodeFragment.class).getView() != null);
        EnterAssetCodeFragment enter = frag(a.getSupportFragmentManager(), EnterAssetCodeFragment.class);
        ((SearchView) enter.getView().findViewById(ResourceIds.svSearchView)).getExtEditText().getEditText().setText(code);
        clickRow(rv(enter.getView(), ResourceIds.rvAsset), code);
    }

    private static String firstCode(EnterAssetCodeFragment enter) {
        java.util.List<?> items = ((vn.com.cyretro.amisasset.customview.recycleviews.ExtRecyclerView<?, ?>) enter.getView().findViewById(ResourceIds.rvAsset)).getItems();
        // Returns a code only once all 14 items are listed, so the waits compare against the full
        // list, not a partial one.
        return items.size() == 14 && items.get(0) != null ? ((app.allocation.process.AssetItem) items.get(0)).assetCode : null;
    }

    /**
     * Opens the code entry from the main screen's footer scan. The list should start at TS0001,
     * and one sort tap should put TS0014 first and label the sort Z to A.
     */
    @Test
    public void codeEntrySortTurnsTheListRound() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(ResourceIds.lavLottieAnimationViewOne).performClick();
        OtherActivity screen = (OtherActivity) follow(main);
        waitFrag(screen, AssetScanFragment.class).getView().findViewById(ResourceIds.lnEnterCode).performClick();
        EnterAssetCodeFragment enter = waitFrag(screen, EnterAssetCodeFragment.class);
        Jobs.waitFor(() -> "TS0001".equals(firstCode(enter)));
        enter.getView().findViewById(ResourceIds.lnSort).performClick();
        Jobs.waitFor(() -> "TS0014".equals(firstCode(enter)));
        assertEquals("Z to A", text(enter.getView(), ResourceIds.tvSort));
    }

    /**
     * Walks the footer scan path, where no employee or unit is chosen before the assets.
     */
    @Test
    public void footerScanTakesTypedCodesIntoAnAllocation() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        main.findViewById(ResourceIds.lavLottieAnimationViewOne).performClick();
        OtherActivity screen = (OtherActivity) follow(main);
        AssetScanFragment scan = waitFrag(screen, AssetScanFragment.class);
        // an asset neither allocated nor unused (TS0013 is broken) is refused with a notice
        typeCode(screen, scan, "TS0013");
        // The refusal notice is closed, then the code entry sheet as well.
        waitFrag(screen, h.a.a.a.a.dialog.NoticeDialog.class).dismiss();
        frag(screen.getSupportFragmentManager(), EnterAssetCodeFragment.class).dismiss();
        // Waiting until the entry is gone keeps the next typeCode from finding this old instance.
        Jobs.waitFor(() -> frag(screen.getSupportFragmentManager(), EnterAssetCodeFragment.class) == null);
        // The refused asset must not have been added.
        assertEquals(0, scan.adapter.getItemCount());
        // an unused asset is taken on, and goes on to the allocation's asset list
        typeCode(screen, scan, "TS0005");
        Jobs.waitFor(() -> scan.adapter.getItemCount() == 1);
        // a scanned row shows the asset's usage history
        typeCode(screen, scan, "TS0001");
        // Tapping a scanned row shows that asset's history in the asset list below it.
        clickRow(rv(scan.getView(), ResourceIds.rvSelected), "TS0001");
        waitText(scan.getView().findViewById(ResourceIds.rvAsset), "Room 101");
        scan.getView().findViewById(ResourceIds.tvNext).performClick();
        AllocationInputFragment input = waitFrag(screen, AllocationInputFragment.class);
        waitText(input.getView(), "Samsung Galaxy A54");
        // no one receives in this mode: the server refuses, and its message reaches the user
        input.getView().findViewById(ResourceIds.tvNext).performClick();
        AllocAssetFragment review = reviewAtWarehouse(screen);
        Jobs.waitFor(() -> text(review.getView().findViewById(ResourceIds.edtContractId), ResourceIds.etExtEditText).startsWith("CP"));
        review.getView().findViewById(ResourceIds.tvNext).performClick();
        // The server's refusal shows as a toast, and ShadowToast keeps the latest one.
        Jobs.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()).contains("Choose an employee or a unit"));
        // No done screen may appear after the refusal.
        assertNull(frag(screen.getSupportFragmentManager(), AllocAssetDoneFragment.class));
    }

    /**
     * Allocates to a unit chosen in the unit tree, with a representative and a date picked on the
     * review.
     */
    @Test
    public void allocateToDepartmentWithRepresentativeAndDate() {
        OtherActivity screen = chooseObjectScreen();
        SelectAllocationFragment units = unitsTab(screen);
        // a row tap chooses the unit and starts the allocation at the scan screen
        clickRow((RecyclerView) units.getView().findViewById(ResourceIds.rvData), "Accounting");
        AllocationProcessActivity process = (AllocationProcessActivity) follow(screen);
        AssetScanFragment scan = waitFrag(process, AssetScanFragment.class);
        typeCode(process, scan, "TS0011");
        Jobs.waitFor(() -> scan.adapter.getItemCount() == 1);
        scan.getView().findViewById(ResourceIds.tvNext).performClick();
        waitFrag(process, AllocationInputFragment.class).getView().findViewById(ResourceIds.tvNext).performClick();
        AllocAssetFragment review = reviewAtWarehouse(process);
        // Choosing the warehouse must also have stored it among the recent locations in
        // preferences.
        assertTrue(app.net.type.AppPreferences.INSTANCE.getLocationRecent().contains("Warehouse"));
        waitText(review.getView(), "Accounting");
        // the representative is picked among the employees
        review.getView().findViewById(ResourceIds.lnHintRepresentative).performClick();
        app.allocation.presenter.EmployeeListFragment people = waitFrag(process, app.allocation.presenter.EmployeeListFragment.class);
        // The representative is picked by employee code.
        clickRow(rv(people.getView(), ResourceIds.rvEmployee), "NV002");
        Jobs.waitFor(() -> text(review.getView(), ResourceIds.tvRepresentative).equals("Trần Thị Bình"));
        // the date is picked in the date sheet
        review.getView().findViewById(ResourceIds.lnChooseDate).performClick();
        app.select.dialog.ChooseDateDialog date = waitFrag(process, app.select.dialog.ChooseDateDialog.class);
        java.util.Calendar today = java.util.Calendar.getInstance();
        // Picks the 15th, or the 16th when today is the 15th, so the chosen day never equals
        // today's day of the month.
        String day = today.get(java.util.Calendar.DAY_OF_MONTH) == 15 ? "16" : "15";
        dayOfShownMonth(date.getView(), day).performClick();
        // The expected text is the day followed by today's month and year in "/MM/yyyy" form, so
        // the shown month is taken to be the current one.
        String picked = day + new java.text.SimpleDateFormat("/MM/yyyy").format(today.getTime());
        Jobs.waitFor(() -> text(review.getView(), ResourceIds.tvDateAlloc).equals(picked));
        // The date sheet must close itself after the pick.
        Jobs.waitFor(() -> frag(process.getSupportFragmentManager(), app.select.dialog.ChooseDateDialog.class) == null);
        Jobs.waitFor(() -> text(review.getView().findViewById(ResourceIds.edtContractId), ResourceIds.etExtEditText).startsWith("CP"));
        review.getView().findViewById(ResourceIds.tvNext).performClick();
        // Reaching the done screen shows that the allocation with a representative and a date was
        // accepted.
        waitFrag(process, AllocAssetDoneFragment.class);
    }
}
