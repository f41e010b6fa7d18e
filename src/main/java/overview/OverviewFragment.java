/*
 * Dashboard fragment that shows the current organization unit, a swipeable pager and a list of
 * pending task counts. The pager holds a chart page plus an audit status page that exists only
 * while there are audits. refreshUnitName drives all loading: it asks the presenter whether a
 * session is active, shows the unit name, and starts chart, task and summary loads. The presenter
 * answers through showChartData, showTaskList and showSummary, which write counts into the shared
 * taskAdapter rows and add or drop the second pager page. Filter and employee events,
 * swipe-to-refresh and a resume after the refresh interval all trigger the same reload. EventBus
 * registration lives between onViewCreated and onDestroyView.
 */
package overview;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ids.ResourceIds;
import app.overview.event.ChartDataEvent;
import app.data.event.EmployeeSelectedEvent;
import app.data.event.FilterChangedEvent;
import app.audit.filter.AssetItem;
import app.allocation.process.AuditResponse;
import app.allocation.process.ContextAmsResponse;
import app.allocation.process.CountRequestAllocationResponse;
import app.allocation.process.AllocationObject;
import app.overview.model.ChartCategory;
import app.overview.model.TaskType;
import app.asset.allocation.SelectObjectAllocFragment;
import app.audit.detail.AuditFragment;
import app.asset.filter.TreeDialogFragment;
import app.detail.NotificationFragment;
import app.overview.adapters.PendingTaskAdapter;
import app.overview.chart.ChartOverviewFragment;
import app.auth.Presenter;
import app.ui.adapter.TabsPagerAdapter;
import app.ui.base.BaseFragment;
import app.ui.base.MvpFragment;
import app.ui.model.EditTextItem;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.util2.DebouncedClickListener;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.viewpager.HeightWrappingViewPager;
import vn.com.cyretro.amisasset.screen.OtherActivity;

public final class OverviewFragment extends MvpFragment implements OverviewView {

    // On resume the data is reloaded only when the last load is older than this
    public final int refreshIntervalMs = 5 * 60 * 1000;
    /**
     * Time of the last reload request; null means none yet, which makes onResume reload
     * unconditionally.
     */
    public Calendar lastRefreshTime;

    /**
     * Page 0 is always the chart page; page 1 is the audit status page, added and removed by
     * showTaskList.
     */
    public TabsPagerAdapter pagerAdapter;
    /**
     * Holds one EditTextItem per TaskType, keyed by type, whose value is the count shown in that
     * row.
     */
    public PendingTaskAdapter taskAdapter;

    // Views already looked up by id
    public HashMap viewCache;

    public OverviewFragment() {
        new ArrayList<>();
    }

    @Override
    public Presenter createPresenter() {
        return new OverviewPresenterImpl();
    }

    /**
     * Allocation count is the employee total plus the unit total, with a null response or null
     * part counted as 0. For example, 4 and null give 4, written into the ALLOCATION row. If no
     * such row exists, the list is only redrawn.
     */
    @Override
    public void showSummary(CountRequestAllocationResponse response) {
        EditTextItem<TaskType, Integer> obj = null;
        int employeeTotal = response != null && response.totalEmployeeRequestAllocation != null ? response.totalEmployeeRequestAllocation : 0;
        int unitTotal = response != null && response.totalOrganizationUnitRequestAllocation != null ? response.totalOrganizationUnitRequestAllocation : 0;
        int sum = employeeTotal + unitTotal;
        Iterator it2 = taskAdapter.items.iterator();
        while (it2.hasNext()) {
            EditTextItem<TaskType, Integer> next = (EditTextItem<TaskType, Integer>) it2.next();
            if ((next != null ? next.key : null) == TaskType.ALLOCATION) {
                obj = next;
                break;
            }
        }
        if (obj != null) {
            obj.value = sum;
        }
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void showChartData(HashMap<ChartCategory, Double> hashMap) {
        EventBus.getDefault().post(new ChartDataEvent(hashMap));
    }

    /**
     * An empty or null list collapses the pager back to the chart page and sets the checking count
     * to 0. Otherwise the checking count takes the given integer, not the list size, and the audit
     * page is created or updated with the list.
     */
    @Override
    public void showTaskList(ArrayList<AuditResponse> arrayList, Integer integer) {

        EditTextItem<TaskType, Integer> obj = null;
        if (arrayList == null || arrayList.isEmpty()) {
            ((HeightWrappingViewPager) findView(ResourceIds.vpPager)).setCurrentItem(0, false);
            TabsPagerAdapter adapter = pagerAdapter;
            // Fragments and titles are checked separately because titles start empty in
            // onViewCreated and can be shorter than fragments.
            if (adapter.getCount() > 1) {
                adapter.fragments.remove(1);
            }

            List<String> list = adapter.titles;
            if (list.size() > 1) {
                list.remove(1);
            }
            adapter.notifyDataSetChanged();
            ((DotsIndicator) findView(ResourceIds.dotsIndicator)).setViewPager((HeightWrappingViewPager) findView(ResourceIds.vpPager));
            findView(ResourceIds.dotsIndicator).setVisibility(View.GONE);
            Iterator it3 = taskAdapter.items.iterator();
            while (it3.hasNext()) {
                EditTextItem<TaskType, Integer> next = (EditTextItem<TaskType, Integer>) it3.next();
                if ((next != null ? next.key : null) == TaskType.CHECKING) {
                    obj = next;
                    break;
                }
            }
            if (obj != null) {
                obj.value = 0;
            }
            taskAdapter.notifyDataSetChanged();
            return;
        }
        EditTextItem<TaskType, Integer> obj2 = null;
        Iterator it5 = taskAdapter.items.iterator();
        while (it5.hasNext()) {
            EditTextItem<TaskType, Integer> next2 = (EditTextItem<TaskType, Integer>) it5.next();
            if ((next2 != null ? next2.key : null) == TaskType.CHECKING) {
                obj2 = next2;
                break;
            }
        }
        if (obj2 != null) {
            // Stores the given integer as is, so a null count from the presenter ends up in the
            // row.
            obj2.value = integer;
        }
        taskAdapter.notifyDataSetChanged();

        // Fewer than two pages means the audit page does not exist yet and must be built from the
        // list.
        if (pagerAdapter.getCount() < 2) {
            Fragment fragment = new AuditStatusFragment();
            fragment.setArguments(AuditStatusFragment.newArguments(arrayList));
            // An empty title is added alongside the fragment to keep the titles list growing with
            // the pages.
            pagerAdapter.fragments.add((BaseFragment) fragment); pagerAdapter.titles.add(""); pagerAdapter.notifyDataSetChanged();
            ((DotsIndicator) findView(ResourceIds.dotsIndicator)).setViewPager((HeightWrappingViewPager) findView(ResourceIds.vpPager));
            findView(ResourceIds.dotsIndicator).setVisibility(View.VISIBLE);
            return;
        }
        // The second page already exists: hand it the new list
        getChildFragmentManager().setFragmentResult(AuditStatusFragment.class.getSimpleName(), AuditStatusFragment.newArguments(arrayList));
    }

    /**
     * The task adapter is built before the first refreshUnitName, because presenter callbacks
     * write into taskAdapter. EventBus registration comes last, after every view it touches is set
     * up.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ((SwipeRefreshLayout) findView(ResourceIds.swOverview)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SwipeRefreshLayout obj = (SwipeRefreshLayout) findView(ResourceIds.swOverview);
                // The spinner is stopped at once; the reload itself runs without it.
                obj.setRefreshing(false);
                refreshUnitName();
            }
        });
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The pager starts with only the chart page and an empty titles list.
        this.pagerAdapter = new TabsPagerAdapter(childFragmentManager, CollectionsKt.arrayListOf(new BaseFragment[]{new ChartOverviewFragment()}), new ArrayList<String>());
        findView(ResourceIds.dotsIndicator).setVisibility(View.GONE);
        HeightWrappingViewPager vpPager = (HeightWrappingViewPager) findView(ResourceIds.vpPager);
        vpPager.setAdapter(pagerAdapter);
        HeightWrappingViewPager vpPager2 = (HeightWrappingViewPager) findView(ResourceIds.vpPager);
        // Keeps the pager out of the parent's view-state save and restore.
        vpPager2.setSaveFromParentEnabled(false);
        pagerAdapter.notifyDataSetChanged();

        TaskType[] taskTypes = TaskType.values();
        // Every task type starts with a count of 0 until the presenter answers.
        ArrayList arrayList = new ArrayList<>(taskTypes.length);
        for (TaskType taskType : taskTypes) {
            arrayList.add(new EditTextItem(taskType, 0, false, null, null, null, 60));
        }
        ((RecyclerView) findView(ResourceIds.rvTaskPending)).setHasFixedSize(true);
        // Opens the allocation selection screen for ALLOCATION and the audit screen for CHECKING.
        // Any other key, or a null item, does nothing.
        final class TaskClickCallback extends Lambda<Unit> implements Function1<EditTextItem<TaskType, Integer>, Unit> {
            @Override
            public Unit invoke(EditTextItem<TaskType, Integer> it) {
                OtherActivity.Launcher launcher;
                Class fragmentClass;
                if ((it != null ? it.key : null) == TaskType.ALLOCATION) {
                    launcher = OtherActivity.newBuilder(requireHostActivity());
                    fragmentClass = SelectObjectAllocFragment.class;
                } else if ((it != null ? it.key : null) == TaskType.CHECKING) {
                    launcher = OtherActivity.newBuilder(requireHostActivity());
                    fragmentClass = AuditFragment.class;
                } else {
                    return Unit.INSTANCE;
                }
                launcher.start(fragmentClass);

                return Unit.INSTANCE;
            }

            TaskClickCallback() {
                super(1);
            }
        }
        taskAdapter = new PendingTaskAdapter(requireHostActivity(), arrayList, new TaskClickCallback());
        ((RecyclerView) findView(ResourceIds.rvTaskPending)).setAdapter(taskAdapter);

        // First load; it also stamps lastRefreshTime, so an immediate onResume skips a second
        // load.
        refreshUnitName();

        LinearLayout lnOrganization = (LinearLayout) findView(ResourceIds.lnOrganization);
        lnOrganization.setOnClickListener(new DebouncedClickListener(lnOrganization, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // The unit dialog opens only when the shared location list is non-empty; otherwise
                // the click is ignored.
                Collection organizationUnits = MisaApplication.locationItems;
                if (organizationUnits != null && !organizationUnits.isEmpty()) {
                    TreeDialogFragment newInstance = new TreeDialogFragment();
                    String string = getString(R.string.unit_management);
                    newInstance.setTitle(string);
                    String string2 = getString(R.string.hint_search_unit_use);
                    newInstance.setHint(string2);
                    ArrayList<AssetItem> items = MisaApplication.assetItems;
                    // Clears every selection flag on the shared asset list, so a choice left from
                    // an earlier dialog is not shown again.
                    for (AssetItem assetItem : items) {
                        if (assetItem != null) {
                            assetItem.isSelected = false;
                        }
                    }
                    newInstance.setItems(items);
                    Integer num = null;
                    ContextAmsResponse session = MisaApplication.session;
                    if (session != null) {
                        num = session.organizationUnitId;
                    }
                    // The preselected entry carries only the session's unit id, which is null when
                    // there is no session.
                    newInstance.selectedItem = new AssetItem(num, null, null, null, false, false, null, false, false, 510);
                    // The chosen unit is handled by the shared UnitSelectCallback instance, not by
                    // this fragment.
                    newInstance.onSelect = UnitSelectCallback.INSTANCE;
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    newInstance.showDialog(childFragmentManager);
                }
                return Unit.INSTANCE;
            }
        }));

        AppCompatImageView ivNotify = (AppCompatImageView) findView(ResourceIds.ivNotify);
        ivNotify.setOnClickListener(new DebouncedClickListener(ivNotify, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                OtherActivity.newBuilder(requireHostActivity()).start(NotificationFragment.class);
                return Unit.INSTANCE;
            }
        }));
        // Registering an already registered subscriber makes EventBus throw, so the check guards
        // repeated onViewCreated calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stamps the time before asking the presenter, so the stamp is set even when the session check
     * reports false. True shows the unit bar, fills in the unit name and starts all three loads.
     * False hides the bar with INVISIBLE, keeps its space, and loads nothing.
     */
    public final void refreshUnitName() {
        lastRefreshTime = Calendar.getInstance();
        final class UnitVisibilityCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
            @Override
            public Unit invoke(Boolean visible) {
                if (visible) {
                    LinearLayout lnOrganization = (LinearLayout) findView(ResourceIds.lnOrganization);
                    lnOrganization.setVisibility(View.VISIBLE);
                    TextView tvUnitName = (TextView) findView(ResourceIds.tvUnitName);
                    Iterable organizationUnits = MisaApplication.locationItems;
                    String unitName = null;
                    if (organizationUnits != null) {
                        // Name of the unit the current session works in
                        AllocationObject selectedUnit = null;
                        for (Object element : organizationUnits) {
                            AllocationObject unit = (AllocationObject) element;
                            Integer unitId = unit != null ? unit.organizationUnitId : null;
                            ContextAmsResponse session = MisaApplication.session;
                            // The comparison is null-safe and treats two nulls as equal, so a unit
                            // with a null id matches when there is no session. If no unit matches,
                            // or the list is null, the name is cleared.
                            if (Intrinsics.areEqual(unitId, session != null ? session.organizationUnitId : null)) {
                                selectedUnit = unit;
                                break;
                            }
                        }
                        if (selectedUnit != null) {
                            unitName = selectedUnit.organizationName;
                        }
                    }
                    tvUnitName.setText(unitName);
                    ((OverviewPresenter) requirePresenter()).refreshCharts();
                    ((OverviewPresenter) requirePresenter()).loadTasks();
                    ((OverviewPresenter) requirePresenter()).refreshSummary();
                } else {
                    LinearLayout lnOrganization2 = (LinearLayout) findView(ResourceIds.lnOrganization);
                    lnOrganization2.setVisibility(View.INVISIBLE);
                }
                return Unit.INSTANCE;
            }

            UnitVisibilityCallback() {
                super(1);
            }
        }
        ((OverviewPresenter) requirePresenter()).runIfSessionActive(new UnitVisibilityCallback());
    }

    /**
     * Caches views by boxed id after the first lookup. When the fragment has no view, it returns
     * null without caching. A lookup that finds nothing stores null, which is looked up again on
     * the next call.
     */
    @Override
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Subscribe
    public final void onEvent(FilterChangedEvent filterChangedEvent) {
        refreshUnitName();
    }

    @Subscribe
    public final void onEvent(EmployeeSelectedEvent employeeSelectedEvent) {
        refreshUnitName();
    }

    /**
     * Reloads only when more than refreshIntervalMs has passed. For example, 240000 ms since the
     * last load is within 300000 and skips, while 360000 ms reloads.
     */
    @Override
    public void onResume() {
        super.onResume();
        Calendar instance = Calendar.getInstance();
        if (lastRefreshTime != null) {
            long timeInMillis = instance.getTimeInMillis();
            Calendar calendar = lastRefreshTime;
            if (timeInMillis - (calendar != null ? calendar.getTimeInMillis() : 0) <= refreshIntervalMs) {
                return;
            }
        }
        refreshUnitName();
        lastRefreshTime = instance;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_overview;
    }

    /**
     * Unregisters to pair with the registration in onViewCreated. The cache is cleared so views
     * from the destroyed hierarchy are not returned after the view is recreated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

}
