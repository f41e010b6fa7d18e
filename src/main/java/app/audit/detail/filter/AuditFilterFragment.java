/*
 * Bottom sheet that shows the current post-audit filter and lets the user open each criterion.
 * onViewCreated makes sure the filter field is non-null, wires each row and the two action buttons
 * to handlers that receive this fragment, and then calls the four update methods so every label
 * reflects the filter. Each update method reads one part of filter and writes into its TextView
 * either a comma-joined list of labels or the localized "all" string. View lookups go through
 * findCachedView, whose cache is emptied in onDestroyView so a recreated view hierarchy is
 * searched afresh.
 */
package app.audit.detail.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AssetType;
import app.audit.filter.AuditFilter;
import app.auth.Presenter;
import app.asset.audit.core.data.type.DifferenceType;
import app.ui.base.MvpBottomSheetFragment;
import app.ui.ids.ResourceIds;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import unnamed.ResetClickHandler;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lọc sau kiểm kê
 */
public final class AuditFilterFragment extends MvpBottomSheetFragment implements AuditFilterView {

    /**
     * Set once in the constructor and returned unchanged by getLayoutId.
     */
    public final int layoutId;

    public ArrayList<AssetType> selectedItems;

    /**
     * Filter whose values the labels display; it is public, so it may be assigned before the view
     * exists, and otherwise onViewCreated replaces a null with an empty AuditFilter.
     */
    public AuditFilter filter;

    public kotlin.jvm.functions.Function1<AuditFilter, kotlin.Unit> onFilterSelected;

    /**
     * Maps a view id to the View found for it; findCachedView creates it lazily, and
     * clearViewCache empties it without discarding it.
     */
    public HashMap _$_findViewCache;

    /**
     * Tạo instance từ hàm khỏi tạo
     */
    public AuditFilterFragment() {
        layoutId = R.layout.dialog_fragment_after_audit_filter;
    }

    @Override
    public Presenter createPresenter() {
        return new AuditFilterPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    /**
     * Hiển thị filter nhóm
     */
    public final void updateGroupText() {
        String str;
        TextView tvGroup = (TextView) AuditFilterFragment.this.findCachedView(ResourceIds.tvGroup);
        Intrinsics.checkExpressionValueIsNotNull(tvGroup, "tvGroup");
        AuditFilter auditFilter = this.filter;
        // A null filter and a null asset type name both fall back to the "all" string, so the
        // label shows that text instead of nothing.
        if (auditFilter == null || (str = auditFilter.assetTypeName) == null) {
            str = getString(R.string.all);
        }
        tvGroup.setText(str);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        super.onViewCreated(view, bundle);

        // An existing filter is kept, and an empty one is created only when none exists, so the
        // handlers wired below and the update calls see a non-null filter at this point.
        AuditFilter auditFilter = this.filter;
        if (auditFilter == null) {
            auditFilter = new AuditFilter(null, null, null, null, null, null, null, null, 255);
        }
        this.filter = auditFilter;

        RelativeLayout relativeLayout = (RelativeLayout) AuditFilterFragment.this.findCachedView(ResourceIds.rlQuantity);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout, "rlQuantity");
        // Each row click goes through a DebouncedClickListener wrapped around a handler built with
        // this fragment, which gives the handler access to filter and to this fragment's public
        // members.
        relativeLayout.setOnClickListener(new app.util2.DebouncedClickListener(relativeLayout, new QuantityFilterClickListener(this)));

        RelativeLayout relativeLayout2 = (RelativeLayout) AuditFilterFragment.this.findCachedView(ResourceIds.rlObjectUsage);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout2, "rlObjectUsage");
        relativeLayout2.setOnClickListener(new app.util2.DebouncedClickListener(relativeLayout2, new UsageFilterClickListener(this)));

        RelativeLayout relativeLayout3 = (RelativeLayout) AuditFilterFragment.this.findCachedView(ResourceIds.rlLocation);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout3, "rlLocation");
        relativeLayout3.setOnClickListener(new app.util2.DebouncedClickListener(relativeLayout3, new LocationFilterClickListener(this)));

        RelativeLayout relativeLayout4 = (RelativeLayout) AuditFilterFragment.this.findCachedView(ResourceIds.rlType);
        Intrinsics.checkExpressionValueIsNotNull(relativeLayout4, "rlType");
        relativeLayout4.setOnClickListener(new app.util2.DebouncedClickListener(relativeLayout4, new AssetTypeFilterClickListener(this)));

        AppCompatTextView appCompatTextView = (AppCompatTextView) AuditFilterFragment.this.findCachedView(ResourceIds.tvClearFilter);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvClearFilter");
        // Clear and apply share the ResetClickHandler class, and the first argument is the only
        // thing that tells them apart: 0 here for tvClearFilter and 1 below for tvFilter.
        appCompatTextView.setOnClickListener(new app.util2.DebouncedClickListener(appCompatTextView, new ResetClickHandler(0, AuditFilterFragment.this)));

        AppCompatTextView appCompatTextView2 = (AppCompatTextView) AuditFilterFragment.this.findCachedView(ResourceIds.tvFilter);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvFilter");
        appCompatTextView2.setOnClickListener(new app.util2.DebouncedClickListener(appCompatTextView2, new ResetClickHandler(1, AuditFilterFragment.this)));

        // All four labels are rendered from the filter prepared above; without these calls the
        // rows keep the text the layout defines.
        updateQuantityText();
        updateObjectUsageText();
        updateLocationText();
        updateGroupText();
    }

    /**
     * Hiển thị filter số lượng
     */
    public final void updateQuantityText() {
        Collection collection;
        TextView textView = (TextView) findCachedView(ResourceIds.tvQuantity);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvQuantity");
        AuditFilter auditFilter = this.filter;
        String str = null;

        if (auditFilter != null) {
            collection = auditFilter.getQuantityList();
        } else {
            collection = null;
        }

        int i;
        // The flag i is 1 when the quantity list is null or empty, and 0 when at least one entry
        // is selected.
        if (collection == null || collection.isEmpty()) {
            i = 1;
        } else {
            i = 0;
        }

        if (i == 0) {
            AuditFilter auditFilter2 = this.filter;
            if (auditFilter2 != null) {
                ArrayList<DifferenceType> quantityList = auditFilter2.getQuantityList();
                if (quantityList != null) {
                    // Labels are joined with ", " and no prefix or postfix, and the limit of -1
                    // means no truncation, so the "..." marker never appears. For example, two
                    // entries whose textId resolve to A and B give "A, B".
                    str = kotlin.collections.CollectionsKt.joinToString(quantityList, ", ", "", "", -1, "...", new AuditFilterFragment.QuantityLabelMapper());
                }
            }
        } else {
            // A missing or empty selection shows the same localized "all" string that
            // updateGroupText uses.
            final String it = AuditFilterFragment.this.getString(R.string.all);
            str = it;
        }

        textView.setText(str);
    }

    /**
     * Hiển thị filter đối tượng sử dụng
     */
    public final void updateObjectUsageText() {
        Collection collection;
        TextView textView = (TextView) findCachedView(ResourceIds.tvObjectUsage);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvObjectUsage");
        AuditFilter auditFilter = this.filter;
        String str = null;

        if (auditFilter != null) {
            collection = auditFilter.getUserInfoList();
        } else {
            collection = null;
        }

        int i;
        // The empty test matches updateQuantityText: a null or empty user info list shows "all".
        if (collection == null || collection.isEmpty()) {
            i = 1;
        } else {
            i = 0;
        }

        if (i == 0) {
            AuditFilter auditFilter2 = this.filter;
            if (auditFilter2 != null) {
                ArrayList<DifferenceType> userInfoList = auditFilter2.getUserInfoList();
                if (userInfoList != null) {
                    // ObjectUsageLabelMapper labels each entry through its textId, so a single
                    // entry A gives just "A" with no separator.
                    str = kotlin.collections.CollectionsKt.joinToString(userInfoList, ", ", "", "", -1, "...", new AuditFilterFragment.ObjectUsageLabelMapper());
                }
            }
        } else {
            final String it = AuditFilterFragment.this.getString(R.string.all);
            str = it;
        }

        textView.setText(str);
    }

    /**
     * Hiển thị filter Vị trí
     */
    public final void updateLocationText() {
        Collection collection;
        TextView textView = (TextView) findCachedView(ResourceIds.tvLocation);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvLocation");
        AuditFilter auditFilter = this.filter;
        String str = null;

        if (auditFilter != null) {
            collection = auditFilter.getLocationList();
        } else {
            collection = null;
        }

        int i;
        // A null or empty location list shows "all", the same as the other rows.
        if (collection == null || collection.isEmpty()) {
            i = 1;
        } else {
            i = 0;
        }

        if (i == 0) {
            AuditFilter auditFilter2 = this.filter;
            if (auditFilter2 != null) {
                ArrayList<DifferenceType> locationList = auditFilter2.getLocationList();
                if (locationList != null) {
                    // LocationLabelMapper labels the entries, and they are joined with ", "
                    // without truncation.
                    str = kotlin.collections.CollectionsKt.joinToString(locationList, ", ", "", "", -1, "...", new AuditFilterFragment.LocationLabelMapper());
                }
            }
        } else {
            final String string2 = AuditFilterFragment.this.getString(R.string.all);
            str = string2;
        }

        textView.setText(str);
    }

    /**
     * Turns one DifferenceType into the text of its textId string resource for joinToString. A
     * null element becomes "", so the list [A, null] renders as "A, ".
     */
    private final class QuantityLabelMapper extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<DifferenceType, CharSequence> {

        public QuantityLabelMapper() {
            super(1);
        }

        @Override
        public CharSequence invoke(DifferenceType o) {
            DifferenceType differenceType = (DifferenceType) o;
            String string;
            if (differenceType != null) {
                string = AuditFilterFragment.this.getString(differenceType.textId);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(it.textId)");
            } else {
                string = "";
            }
            return string;
        }
    }

    /**
     * Maps location entries the same way as QuantityLabelMapper, including "" for a null element.
     */
    private final class LocationLabelMapper extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<DifferenceType, CharSequence> {

        public LocationLabelMapper() {
            super(1);
        }

        @Override
        public CharSequence invoke(DifferenceType o) {
            DifferenceType differenceType = (DifferenceType) o;
            String string;
            if (differenceType != null) {
                string = AuditFilterFragment.this.getString(differenceType.textId);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(it.textId)");
            } else {
                string = "";
            }
            return string;
        }
    }

    /**
     * Maps user info entries the same way as QuantityLabelMapper, including "" for a null element.
     */
    private final class ObjectUsageLabelMapper extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<DifferenceType, CharSequence> {

        public ObjectUsageLabelMapper() {
            super(1);
        }

        @Override
        public CharSequence invoke(DifferenceType o) {
            DifferenceType differenceType = (DifferenceType) o;
            String string;
            if (differenceType != null) {
                string = AuditFilterFragment.this.getString(differenceType.textId);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(it.textId)");
            } else {
                string = "";
            }
            return string;
        }
    }

    /**
     * Returns the cached View for id, or else looks it up under getView() and stores the result.
     * While there is no root view it returns null without caching, so a call made after the view
     * is created still searches. A missing id stores null, and because a null get counts as a
     * miss, the search repeats on each call.
     */
    @Override
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            }  else {
                view = view2.findViewById(id);
                _$_findViewCache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the view is torn down, so lookups in a later view cannot
        // return Views from the old hierarchy.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

}
