/*
 * Fills the after-audit pager when AfterAuditFragment runs this action. It builds a
 * TabsPagerAdapter over the fragment's child fragment manager, with an overview tab and a detail
 * tab titled from string resources. It then links the tab layout to that pager.
 */
package app.audit.afteraudit;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.audit.detail3.AuditDetailFragment;
import audit.overview.AuditOverviewFragment;
import app.ui.adapter.TabsPagerAdapter;
import app.ui.base.BaseFragment;
import app.ui.ids.ResourceIds;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class SetupTabsAction extends Lambda<Unit> implements Function0<Unit> {
    public final AfterAuditFragment fragment;

    @Override
    public Unit invoke() {
        ViewPager vpViewPager = (ViewPager) this.fragment.findView(ResourceIds.vpViewPager);
        // findView returns null when the fragment has no view or the id is missing; this check
        // turns that case into an exception instead of a silent no-op.
        Intrinsics.checkExpressionValueIsNotNull(vpViewPager, "vpViewPager");
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Fragments and titles are matched by position, so both lists must keep the same order and
        // length.
        vpViewPager.setAdapter(new TabsPagerAdapter(childFragmentManager, kotlin.collections.CollectionsKt.arrayListOf(new BaseFragment[]{new AuditOverviewFragment(), new AuditDetailFragment()}), kotlin.collections.CollectionsKt.arrayListOf(new String[]{this.fragment.getString(R.string.overview), this.fragment.getString(R.string.detail)})));
        ((TabLayout) this.fragment.findView(ResourceIds.tbTabLayout)).setupWithViewPager((ViewPager) this.fragment.findView(ResourceIds.vpViewPager));
        return Unit.INSTANCE;
    }

    public SetupTabsAction(AfterAuditFragment afterAuditFragment) {
        super(0);
        this.fragment = afterAuditFragment;
    }
}
