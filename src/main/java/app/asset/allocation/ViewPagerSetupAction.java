/*
 * Builds the ChooseObjectUsageFragment bottom sheet's pager when invoked. A SelectEmployeeFragment
 * and a SelectAllocationFragment, created with no arguments, go into a TabsPagerAdapter on the
 * sheet's child fragment manager with employee and department titles, and the TabLayout is then
 * linked to the pager. Unlike SelectObjectPagerSetupAction, it sets no KEY_IS_FOR_ALLOCATION
 * argument.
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewPagerSetupAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChooseObjectUsageFragment fragment;

    @Override
    public Unit invoke() {
        ViewPager vpViewPager = (ViewPager) fragment.findCachedView(ResourceIds.vpViewPager);
        Intrinsics.checkExpressionValueIsNotNull((Object) vpViewPager, "vpViewPager");
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) fragmentManager, "childFragmentManager");
        // Titles follow the same order as the fragments, employee first. The sheet routes these
        // children's results by their simple class names, not by tab position.
        ArrayList<BaseFragment> fragments = kotlin.collections.CollectionsKt.arrayListOf(new BaseFragment[]{new SelectEmployeeFragment(), new SelectAllocationFragment()});
        ArrayList<String> fragmentTitleList = kotlin.collections.CollectionsKt.arrayListOf(new String[]{fragment.getString(R.string.employee), fragment.getString(R.string.department)});
        vpViewPager.setAdapter(new TabsPagerAdapter(fragmentManager, fragments, fragmentTitleList));
        ((TabLayout) fragment.findCachedView(ResourceIds.tbTabLayout)).setupWithViewPager((ViewPager) fragment.findCachedView(ResourceIds.vpViewPager));
        return Unit.INSTANCE;
    }

    public ViewPagerSetupAction(ChooseObjectUsageFragment fragment) {
        // The 0 is the Lambda arity, matching Function0 with no arguments.
        super(0);
        this.fragment = fragment;
    }
}
