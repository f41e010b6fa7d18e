/*
 * Shows the audit completion screen. When the view is created, it fills the labels from
 * AuditActivity's static auditData and locationData and wires two buttons to ButtonClickListener.
 * findView caches view lookups by id in viewCache until onDestroyView clears the cache.
 * AuditDonePresenterImpl declares no members of its own, so all the shown content comes from those
 * statics.
 */
package app.audit.done;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AuditResponse;
import app.auth.Presenter;
import app.ui.base.MvpFragment;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;


import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AuditActivity;

import java.util.Calendar;
import java.util.HashMap;

public final class AuditDoneFragment extends MvpFragment implements AuditDoneView {
    /**
     * Maps a view id to its View; findView creates it lazily, and it is emptied when the view
     * hierarchy is destroyed.
     */
    public HashMap viewCache;

    @Override // app.ui.base.MvpFragment
    public int getTitleRes() {
        return R.string.title_audit_done;
    }

    @Override // app.ui.base.MvpFragment
    public int getLayoutId() {
        return R.layout.fragment_audit_done;
    }

    @Override // app.ui.base.MvpFragment
    public boolean hasHeader() {
        return true;
    }

    @Override // app.ui.base.MvpFragment
    public Presenter<AuditDoneView> createPresenter() {
        return new AuditDonePresenterImpl();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        AppCompatTextView appCompatTextView = (AppCompatTextView) findView(ResourceIds.tvAuditName);
        // The statics are read once here, so later changes to them do not update the labels; a
        // null value leaves its label empty.
        AuditResponse auditResponse = AuditActivity.auditData;
        appCompatTextView.setText(auditResponse == null ? null : auditResponse.description);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) findView(ResourceIds.tvLocation);
        AuditResponse auditResponse2 = AuditActivity.locationData;
        appCompatTextView2.setText(auditResponse2 == null ? null : auditResponse2.locationName);
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) findView(ResourceIds.tvQuantity);
        Object[] formatArgs = new Object[2];
        AuditResponse auditResponse3 = AuditActivity.auditData;
        formatArgs[0] = FormatUtils.formatNumber(auditResponse3 == null ? null : auditResponse3.quantityReal, null, 0, null, false, 15);
        AuditResponse auditResponse4 = AuditActivity.auditData;
        formatArgs[1] = FormatUtils.formatNumber(auditResponse4 == null ? null : auditResponse4.quantity, null, 0, null, false, 15);
        // Both counts are passed to template_audit_info_complete as its two format arguments,
        // counted first and planned second.
        appCompatTextView3.setText(getString(R.string.template_audit_info_complete, formatArgs));
        AppCompatTextView appCompatTextView4 = (AppCompatTextView) findView(ResourceIds.tvDate);
        // The date shown is the device's current date when the view is created, not a date taken
        // from the audit.
        appCompatTextView4.setText(FormatUtils.formatDate(Calendar.getInstance(), "dd/MM/yyyy"));
        AppCompatTextView appCompatTextView5 = (AppCompatTextView) findView(ResourceIds.tvNext);
        // Code 0 only finishes the activity; the close button's code 1 posts AuditDoneEvent before
        // finishing.
        appCompatTextView5.setOnClickListener(new app.util2.DebouncedClickListener(appCompatTextView5, new ButtonClickListener(0, this)));
        AppCompatTextView appCompatTextView6 = (AppCompatTextView) findView(ResourceIds.tvClose);
        appCompatTextView6.setOnClickListener(new app.util2.DebouncedClickListener(appCompatTextView6, new ButtonClickListener(1, this)));
    }

    @Override
    public View findView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        // A missing entry and an id that matched nothing both come back as null, so such ids are
        // searched again on every call.
        if (view == null) {
            View view2 = getView();
            // Before the view exists, or after it is gone, there is nothing to search and nothing
            // is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache here stops a recreated view from getting Views of the destroyed
        // hierarchy out of it.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
