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

import y0.Pair;
import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Builds the allocation pager with the same employee and department tabs as ViewPagerSetupAction,
 * but each page gets KEY_IS_FOR_ALLOCATION = true in its arguments.
 */
public final class SelectObjectPagerSetupAction extends Lambda implements Function0<Unit> {
    public final SelectObjectAllocFragment fragment;

    @Override
    public Object a() {
        ViewPager vpViewPager = (ViewPager) fragment.findView(ResourceIds.vpViewPager);
        Intrinsics.a((Object) vpViewPager, "vpViewPager");
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.a((Object) fragmentManager, "childFragmentManager");
        // One flag is shared by both pages, so the two tabs always agree.
        Boolean isForAllocation = true;
        SelectEmployeeFragment employeeFragment = new SelectEmployeeFragment();
        employeeFragment.setArguments(s0.a.a.a.a.a(new Pair[]{new Pair("KEY_IS_FOR_ALLOCATION", isForAllocation)}));
        SelectAllocationFragment allocationFragment = new SelectAllocationFragment();
        allocationFragment.setArguments(s0.a.a.a.a.a(new Pair[]{new Pair("KEY_IS_FOR_ALLOCATION", isForAllocation)}));
        ArrayList<BaseFragment> fragments = u0.j.a.c.e0.d.a(new BaseFragment[]{employeeFragment, allocationFragment});
        // Titles must stay in fragment order, employee first.
        ArrayList<String> fragmentTitleList = u0.j.a.c.e0.d.a(new String[]{fragment.getString(R.string.employee), fragment.getString(R.string.department)});
        vpViewPager.setAdapter(new TabsPagerAdapter(fragmentManager, fragments, fragmentTitleList));
        ((TabLayout) fragment.findView(ResourceIds.tbTabLayout))
                .setupWithViewPager((ViewPager) fragment.findView(ResourceIds.vpViewPager));
        return Unit.a;
    }

    public SelectObjectPagerSetupAction(SelectObjectAllocFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
