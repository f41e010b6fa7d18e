package app.audit.detail.filter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.audit.filter.AuditFilter;
import app.audit.model.DifferenceType;
import app.select.dialog.MultiSelectDialog;
import app.ui.model.EditTextItem;

import java.util.ArrayList;
import java.util.List;

import u0.j.a.c.e0.d;

import vn.com.cyretro.amisasset.R;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Opens a multi-select dialog for the quantity filter, with the filter's current choices
 * preselected.
 */
public final class QuantityFilterClickListener extends Lambda implements Function1<View, Unit> {
    public final AuditFilterFragment fragment;

    @Override
    public Object a(Object obj) {
        Intrinsics.d((View) obj, "it");
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog();
        AuditFilter filter = this.fragment.filter;
        Iterable selected;
        ArrayList list;
        // Preselected entries carry only the type and an empty text, so only their value
        // identifies them.
        if (filter != null && (selected = filter.getQuantityList()) != null) {
            list = new ArrayList<>(d.a(selected, 10));
            for (DifferenceType type : (Iterable<DifferenceType>) selected) {
                // 60 is the default-argument mask of the item constructor
                list.add(new EditTextItem(type, "", false, null, null, null, 60));
            }
        } else {
            // With no filter or no saved list, null is passed and nothing starts selected.
            list = null;
        }
        multiSelectDialog.setSelectedItems(list);
        // Quantity offers three choices, including newly recorded entries. The usage and location
        // dialogs offer only the first two.
        Iterable types = d.a(new DifferenceType[]{DifferenceType.NOT_DIFFERENCE, DifferenceType.DIFFERENCE, DifferenceType.RECORD_NEW});
        ArrayList items = new ArrayList<>(d.a(types, 10));
        for (DifferenceType type : (Iterable<DifferenceType>) types) {
            items.add(new EditTextItem(type, this.fragment.getString(type.titleRes), false, null, null, null, 60));
        }
        multiSelectDialog.setItems((List) items);
        // The callback writes the result back to the filter. The dialog itself never touches the
        // filter.
        multiSelectDialog.selectionCallback = new QuantitySelectListener(this);
        String string = this.fragment.getString(R.string.asset_quantity);
        Intrinsics.a((Object) string, "getString(R.string.asset_quantity)");
        multiSelectDialog.setTitle(string);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.a((Object) childFragmentManager, "childFragmentManager");
        // Shown through the child fragment manager, which ties it to the filter fragment's
        // lifecycle.
        multiSelectDialog.showDialog(childFragmentManager);
        return Unit.a;
    }

    public QuantityFilterClickListener(AuditFilterFragment auditFilterFragment) {
        super(1);
        this.fragment = auditFilterFragment;
    }
}
