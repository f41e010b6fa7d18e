/*
 * Builds SelectObjectAllocFragment's two-tab pager when invoked. An employee tab and a department
 * tab, each given KEY_IS_FOR_ALLOCATION true in its arguments, are put in a TabsPagerAdapter on
 * the fragment's child fragment manager with matching titles. The TabLayout is then linked to the
 * pager so those titles appear as tabs.
 */
package app.asset.allocation;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.allocation.SelectAllocationFragment;
import app.allocation.presenter.SelectEmployeeFragment;
import app.ui.adapter.TabsPagerAdapter;
import app.ui.base.BaseFragment;
import app.ui.ids.ResourceIds;

import vn.com.cyretro.amisasset.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectObjectPagerSetupAction extends Lambda<Unit> implements Function0<Unit> {
    public final SelectObjectAllocFragment fragment;

    @Override
    public Unit invoke() {
        ViewPager vpViewPager = (ViewPager) fragment.findView(ResourceIds.vpViewPager);
        Intrinsics.checkExpressionValueIsNotNull((Object) vpViewPager, "vpViewPager");
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) fragmentManager, "childFragmentManager");
        Boolean isForAllocation = true;
        SelectEmployeeFragment employeeFragment = new SelectEmployeeFragment();
        // Each tab gets its own Bundle, built with bundleOf from the single key and value pair.
        employeeFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("KEY_IS_FOR_ALLOCATION", isForAllocation)}));
        SelectAllocationFragment allocationFragment = new SelectAllocationFragment();
        allocationFragment.setArguments(androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("KEY_IS_FOR_ALLOCATION", isForAllocation)}));
        // Fragments and titles are listed in the same order, employee then department, so each
        // fragment sits at the same index as its title.
        ArrayList<BaseFragment> fragments = kotlin.collections.CollectionsKt.arrayListOf(new BaseFragment[]{employeeFragment, allocationFragment});
        ArrayList<String> fragmentTitleList = kotlin.collections.CollectionsKt.arrayListOf(new String[]{fragment.getString(R.string.employee), fragment.getString(R.string.department)});
        // The adapter is set before the TabLayout is linked below, since setupWithViewPager builds
        // its tabs from the pager's adapter and page titles.
        vpViewPager.setAdapter(new TabsPagerAdapter(fragmentManager, fragments, fragmentTitleList));
        ((TabLayout) fragment.findView(ResourceIds.tbTabLayout))
                .setupWithViewPager((ViewPager) fragment.findView(ResourceIds.vpViewPager));
        return Unit.INSTANCE;
    }

    public SelectObjectPagerSetupAction(SelectObjectAllocFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
