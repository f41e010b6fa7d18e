/*
 * Screen for picking the allocation target. It owns a ChooseObjectAllocPresenter, builds the
 * employee and department pager through SelectObjectPagerSetupAction, and shows two count badges.
 * A child-fragment result keyed by this class's simple name triggers BadgeUpdateListener, which
 * asks the presenter for fresh totals. They come back through onUsageSelected and are drawn after
 * a delay.
 */
package app.asset.allocation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.CountRequestAllocationResponse;
import app.auth.Presenter;
import app.ui.base.BaseFragment;
import app.ui.base.MvpFragment;
import app.ui.ids.ResourceIds;

import java.util.HashMap;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectObjectAllocFragment extends MvpFragment implements ChooseObjectUsageListener {
    public HashMap viewCache;

    @Override
    public Presenter createPresenter() {
        // BadgeUpdateListener casts requirePresenter() to ChooseObjectUsageView, so the presenter
        // created here must implement that interface.
        return new ChooseObjectAllocPresenter();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        BaseFragment.subscribeWithDelay(this, 0L, null,
                new SelectObjectPagerSetupAction(this), 3, null);
        // Any child can trigger a reload by setting a result under this class's simple name; the
        // bundle contents are ignored.
        getChildFragmentManager().setFragmentResultListener(SelectObjectAllocFragment.class
                .getSimpleName(), this, new BadgeUpdateListener(this));
    }

    /**
     * A miss, including a stored null, goes to getView().findViewById and is cached. Null is
     * returned uncached while the root view is absent.
     */
    @Override
    public View findView(int n) {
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

    /**
     * The totals are drawn through subscribeWithDelay with a delay argument of 200, so the views
     * are read when the action runs, not when the data arrives.
     */
    @Override
    public void onUsageSelected(final CountRequestAllocationResponse response) {

        /**
         * Cập nhật số thông báo nhân viên và phòng ban
         */
        final class UpdateBadgesAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                // A null response or a null total both give 0; otherwise the boxed total is
                // unboxed. For example, totalEmployeeRequestAllocation 3 gives inEmployee 3 and
                // badge text "3".
                int inEmployee = (response != null ? response.totalEmployeeRequestAllocation : null) != null ? response.totalEmployeeRequestAllocation : 0;
                int inOrgUnit = (response != null ? response.totalOrganizationUnitRequestAllocation : null) != null ? response.totalOrganizationUnitRequestAllocation : 0;

                // Only a positive count is shown, with VISIBLE (0). A count of 0 or below hides
                // the badge with INVISIBLE (4), which keeps its layout space.
                if (inEmployee > 0) {
                    TextView tvBadge = (AppCompatTextView) SelectObjectAllocFragment.this.findView(ResourceIds.tvBadge);
                    Intrinsics.checkExpressionValueIsNotNull((Object) tvBadge, "tvBadge");
                    tvBadge.setText(String.valueOf(inEmployee));
                    AppCompatTextView tvBadge1 = (AppCompatTextView) SelectObjectAllocFragment.this.findView(ResourceIds.tvBadge);
                    tvBadge1.setVisibility(0);

                } else {
                    AppCompatTextView tvBadge1 = (AppCompatTextView) SelectObjectAllocFragment.this.findView(ResourceIds.tvBadge);
                    tvBadge1.setVisibility(4);

                }
                // The department badge follows the same rule on its own, so 0 employees and 2
                // departments shows only tvBadgeDepartment, reading "2".
                if (inOrgUnit > 0) {
                    TextView tvBadgeDepartment = (AppCompatTextView) SelectObjectAllocFragment.this.findView(ResourceIds.tvBadgeDepartment);
                    Intrinsics.checkExpressionValueIsNotNull((Object) tvBadgeDepartment, "tvBadgeDepartment");
                    tvBadgeDepartment.setText(String.valueOf(inOrgUnit));
                    AppCompatTextView tvBadgeDepartment1 = (AppCompatTextView) SelectObjectAllocFragment.this.findView(ResourceIds.tvBadgeDepartment);
                    tvBadgeDepartment1.setVisibility(0);

                } else {
                    AppCompatTextView tvBadgeDepartment1 = (AppCompatTextView) SelectObjectAllocFragment.this.findView(ResourceIds.tvBadgeDepartment);
                    tvBadgeDepartment1.setVisibility(4);

                }
                return Unit.INSTANCE;
            }

            UpdateBadgesAction() {
                super(0);
            }
        }
        // Each call schedules its own update with its captured response, and each update sets both
        // badges, so whichever update runs last decides what they show.
        BaseFragment.subscribeWithDelay(this, 200L, null,
                new UpdateBadgesAction(), 2, null);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_object_alloc_asset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Header View
     */

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_choose_object_alloc;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public void onLeftIconClick() {
        // The back arrow in the header is routed to the host activity's back handling.
        requireHostActivity().onBackPressed();
    }
}
