/*
 * Bottom sheet with employee and department tabs. After its view is created it hands
 * ViewPagerSetupAction to subscribeWithDelay with a delay argument of 50 to fill the pager. It
 * also registers child-fragment result listeners, so each tab's result reaches a ResultListener
 * tagged with that tab's index. Views are looked up through a lazily built id-to-view cache that
 * is emptied in onDestroyView.
 */
package app.asset.allocation;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import app.ui.base.BaseBottomSheetDialog;
import app.ui.base.BaseBottomSheetFragment;
import app.allocation.SelectAllocationFragment;
import app.allocation.presenter.SelectEmployeeFragment;

import unnamed.ResultListener;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bottomsheet chọn đối tượng sử dụng: nhân viên hoặc phòng ban
 */
public final class ChooseObjectUsageFragment extends BaseBottomSheetFragment {
    public HashMap viewCache;

    public Function2<? super String, ? super Boolean, Unit> onResult;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        BaseBottomSheetDialog.subscribeWithDelay(this, 50L, null, new ViewPagerSetupAction(this), 2, null);

        // Results are keyed by each tab fragment's simple class name. ResultListener gets 0 for
        // the department tab and 1 for the employee tab.
        getChildFragmentManager().setFragmentResultListener(SelectEmployeeFragment.class.getSimpleName(), this, new ResultListener(1, this));
        getChildFragmentManager().setFragmentResultListener(SelectAllocationFragment.class.getSimpleName(), this, new ResultListener(0, this));

    }

    /**
     * Returns the cached view for the id, or finds it in the root view and caches it. While
     * getView() is null it returns null without caching, and a stored null counts as a miss and is
     * looked up again.
     */
    @Override
    public View findCachedView(int n) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View holder = (View) viewCache.get(n);
        if (holder == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            holder = view.findViewById(n);
            viewCache.put(n, holder);
        }
        return holder;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_object_usage;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed hierarchy so a recreated view is looked up afresh.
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
