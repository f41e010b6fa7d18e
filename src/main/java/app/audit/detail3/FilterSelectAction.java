/*
 * Applies a filter chosen for the audit detail screen. It stores the filter on the fragment
 * reached through parent, then tints the filter label and icon to show whether the filter has any
 * condition, and finally reloads. The filter is stored before reload() is called, so the reload
 * runs with the new value already in the fragment's filter field.
 */
package app.audit.detail3;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.audit.filter.AuditFilter;
import app.ui.ids.ResourceIds;


import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectAction extends Lambda<Unit> implements Function1<AuditFilter, Unit> {
    public final FragmentRef parent;

    public Unit invoke(AuditFilter auditFilter) {
        Intrinsics.checkParameterIsNotNull(auditFilter, "it");
        AuditDetailFragment auditDetailFragment = this.parent.fragment;
        auditDetailFragment.filter = auditFilter;
        // With a condition, the label and icon take colorPrimary; without one, the label returns
        // to textBlack and the icon tint is cleared, so an emptied filter undoes the highlight.
        if (auditFilter.hasCondition()) {
            AppCompatTextView appCompatTextView = (AppCompatTextView) auditDetailFragment.findView(ResourceIds.tvFilter);
            appCompatTextView.setTextColor(androidx.core.content.ContextCompat.getColor(auditDetailFragment.requireHostActivity(), R.color.colorPrimary));
            ((AppCompatImageView) auditDetailFragment.findView(ResourceIds.ivFilter)).setColorFilter(androidx.core.content.ContextCompat.getColor(auditDetailFragment.requireHostActivity(), R.color.colorPrimary));
        } else {
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) auditDetailFragment.findView(ResourceIds.tvFilter);
            appCompatTextView2.setTextColor(androidx.core.content.ContextCompat.getColor(auditDetailFragment.requireHostActivity(), R.color.textBlack));
            ((AppCompatImageView) auditDetailFragment.findView(ResourceIds.ivFilter)).clearColorFilter();
        }
        this.parent.fragment.reload();
        return Unit.INSTANCE;
    }

    public FilterSelectAction(FragmentRef fragmentRef) {
        super(1);
        this.parent = fragmentRef;
    }
}
