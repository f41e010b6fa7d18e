/*
 * Opens a multi-select dialog for the usage filter with two fixed choices, no difference and
 * difference, each labelled from the type's own title resource. The values already in the filter's
 * user info list become the preselection. The result returns through UsageSelectListener, which
 * saves it and refreshes the usage text. The dialog is shown on the fragment's child fragment
 * manager.
 */
package app.audit.detail.filter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.audit.filter.AuditFilter;
import app.asset.audit.core.data.type.DifferenceType;
import app.select.dialog.MultiSelectDialog;
import app.ui.model.EditTextItem;

import java.util.ArrayList;
import java.util.List;


import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UsageFilterClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AuditFilterFragment fragment;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog();
        AuditFilter filter = this.fragment.filter;
        Iterable selected;
        ArrayList list;
        // The preselection is null when the fragment has no filter or the filter has no user info
        // list. Otherwise each stored type becomes an entry keyed by that type, with empty text.
        if (filter != null && (selected = filter.getUserInfoList()) != null) {
            list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (DifferenceType type : (Iterable<DifferenceType>) selected) {
                list.add(new EditTextItem(type, "", false, null, null, null, 60));
            }
        } else {
            list = null;
        }
        multiSelectDialog.setSelectedItems(list);
        // As in the location filter, RECORD_NEW is left out, so only these two values can be
        // picked.
        Iterable types = kotlin.collections.CollectionsKt.arrayListOf(new DifferenceType[]{DifferenceType.NOT_DIFFERENCE, DifferenceType.DIFFERENCE});
        ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(types, 10));
        for (DifferenceType type : (Iterable<DifferenceType>) types) {
            // getString is called for each option, so the fragment must be attached when the click
            // happens.
            items.add(new EditTextItem(type, this.fragment.getString(type.titleRes), false, null, null, null, 60));
        }
        multiSelectDialog.setItems((List) items);
        multiSelectDialog.setSelectionCallback(new UsageSelectListener(this));
        String string = this.fragment.getString(R.string.title_object_usage);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.title_object_usage)");
        multiSelectDialog.setTitle(string);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        multiSelectDialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }

    public UsageFilterClickListener(AuditFilterFragment auditFilterFragment) {
        super(1);
        this.fragment = auditFilterFragment;
    }
}
