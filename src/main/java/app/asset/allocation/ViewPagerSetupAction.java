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

import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Builds the two-tab pager for ChooseObjectUsageFragment. It runs from onViewCreated after a 50 ms
 * delay.
 */
public final class ViewPagerSetupAction extends Lambda implements Function0<Unit> {
    public final ChooseObjectUsageFragment fragment;

    @Override
    public Object a() {
        ViewPager vpViewPager = (ViewPager) fragment.findCachedView(ResourceIds.vpViewPager);
        Intrinsics.a((Object) vpViewPager, "vpViewPager");
        // The child fragment manager ties the pages to this sheet's lifecycle.
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        Intrinsics.a((Object) fragmentManager, "childFragmentManager");
        ArrayList<BaseFragment> fragments = u0.j.a.c.e0.d.a(new BaseFragment[]{new SelectEmployeeFragment(), new SelectAllocationFragment()});
        // Titles follow fragment order: employee tab first, department second. Keep both lists in
        // step.
        ArrayList<String> fragmentTitleList = u0.j.a.c.e0.d.a(new String[]{fragment.getString(R.string.employee), fragment.getString(R.string.department)});
        vpViewPager.setAdapter(new TabsPagerAdapter(fragmentManager, fragments, fragmentTitleList));
        ((TabLayout) fragment.findCachedView(ResourceIds.tbTabLayout)).setupWithViewPager((ViewPager) fragment.findCachedView(ResourceIds.vpViewPager));
        return Unit.a;
    }

    public ViewPagerSetupAction(ChooseObjectUsageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
