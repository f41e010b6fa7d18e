/*
 * Opens a multi-select dialog for the asset quantity filter with three fixed choices: no
 * difference, difference and newly recorded. Each choice is labelled from the type's own title
 * resource. The values already in the filter's quantity list become the preselection. The result
 * returns through QuantitySelectListener, which saves it and refreshes the quantity text. The
 * dialog is shown on the fragment's child fragment manager.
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

public final class QuantityFilterClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AuditFilterFragment fragment;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog();
        AuditFilter filter = this.fragment.filter;
        Iterable selected;
        ArrayList list;
        // The preselection is null when the fragment has no filter or the filter has no quantity
        // list. Otherwise each stored type becomes an entry keyed by that type, with empty text.
        if (filter != null && (selected = filter.getQuantityList()) != null) {
            list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (DifferenceType type : (Iterable<DifferenceType>) selected) {
                // 60 is the default-argument mask of the item constructor
                list.add(new EditTextItem(type, "", false, null, null, null, 60));
            }
        } else {
            list = null;
        }
        multiSelectDialog.setSelectedItems(list);
        // This is the only filter here that offers RECORD_NEW; the location and usage filters stop
        // at the first two values.
        Iterable types = kotlin.collections.CollectionsKt.arrayListOf(new DifferenceType[]{DifferenceType.NOT_DIFFERENCE, DifferenceType.DIFFERENCE, DifferenceType.RECORD_NEW});
        ArrayList items = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(types, 10));
        for (DifferenceType type : (Iterable<DifferenceType>) types) {
            // Labels come from each type's titleRes, and this needs the fragment to be attached
            // when the click happens.
            items.add(new EditTextItem(type, this.fragment.getString(type.titleRes), false, null, null, null, 60));
        }
        multiSelectDialog.setItems((List) items);
        multiSelectDialog.setSelectionCallback(new QuantitySelectListener(this));
        String string = this.fragment.getString(R.string.asset_quantity);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.asset_quantity)");
        multiSelectDialog.setTitle(string);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        multiSelectDialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }

    public QuantityFilterClickListener(AuditFilterFragment auditFilterFragment) {
        super(1);
        this.fragment = auditFilterFragment;
    }
}
