/*
 * Hosts the screen shown after an audit: a header with a back icon, a two-tab pager and a next
 * button. Once its view exists, it schedules SetupTabsAction to fill the pager, wires the next
 * button through a debounced listener to AuditDoneAction, and titles the screen with the location
 * name that AuditActivity holds statically. createPresenter returns an AuditPresenterImpl, so
 * refreshPresenter's cast to AuditPresenter holds. When that presenter's completion request
 * delivers data, navigateNext puts AuditDoneFragment in place of this fragment. Views looked up by
 * id are cached in viewCache8 until the view is destroyed.
 */
package app.audit.afteraudit;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import app.allocation.process.AuditResponse;
import app.audit.done.AuditDoneFragment;
import app.auth.Presenter;
import app.ui.base.BaseFragment;
import app.ui.base.MvpFragment;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.jvm.internal.Intrinsics;


public final class AfterAuditFragment extends MvpFragment implements AuditView {
    /**
     * Map from a view id to the View found for it, created on first lookup. onDestroyView empties
     * it so that lookups after the view is recreated go back to the new root.
     */
    public HashMap viewCache8;

    @Override
    public Presenter createPresenter() {
        return new AuditPresenterImpl();
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_after_audit;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_after_audit;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    /**
     * Static entry point that starts the completion request on this fragment's presenter.
     */
    public static final void refreshPresenter(AfterAuditFragment thiz) {
        ((AuditPresenter) thiz.requirePresenter()).loadAuditData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Tab setup goes through the base class's delayed subscription with a delay argument of 0L
        // rather than running inline.
        BaseFragment.subscribeWithDelay$default(this, 0L, null, new SetupTabsAction(this), 3, null);
        findView(ResourceIds.tvNext).setOnClickListener(new app.util2.DebouncedClickListener(findView(ResourceIds.tvNext), new AuditDoneAction(this)));
        AuditResponse auditResponse = AuditActivity.locationData;
        // If the activity holds no location data, the title is set to null.
        setTitle(auditResponse != null ? auditResponse.locationName : null);
        // The request key is this class's simple name, and ResultListener drops whatever result
        // arrives under it.
        getChildFragmentManager().setFragmentResultListener(AfterAuditFragment.class.getSimpleName(), this, ResultListener.instance);
    }

    @Override
    public View findView(int id) {
        View view;
        if (this.viewCache8 == null) {
            this.viewCache8 = new HashMap();
        }
        View view2 = (View) this.viewCache8.get(Integer.valueOf(id));
        if (view2 != null) {
            return view2;
        }
        View root = getView();
        // Returns null without caching when the fragment has no view yet or the id is absent, so a
        // later call tries the lookup again.
        if (root == null || (view = root.findViewById(id)) == null) {
            return null;
        }
        this.viewCache8.put(Integer.valueOf(id), view);
        return view;
    }

    @Override
    public void navigateNext() {
        // Reached from AuditCallback.showData once the completion request succeeds.
        BaseActivity.replaceFragment$default(requireHostActivity(), new AuditDoneFragment(), false, 0, null, 14, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache8 != null) {
            this.viewCache8.clear();
        }
    }

    @Override
    public void onLeftIconClick() {
        requireHostActivity().onBackPressed();
    }
}
