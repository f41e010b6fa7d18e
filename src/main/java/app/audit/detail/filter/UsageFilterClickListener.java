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
 * Opens a multi-select dialog for the object usage filter, with the saved choices preselected.
 */
public final class UsageFilterClickListener extends Lambda implements Function1<View, Unit> {
    public final AuditFilterFragment fragment;

    @Override
    public Object a(Object obj) {
        Intrinsics.d((View) obj, "it");
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog();
        AuditFilter filter = this.fragment.filter;
        Iterable selected;
        ArrayList list;
        // Preselected entries hold only the type with empty text, so only their value identifies
        // them.
        if (filter != null && (selected = filter.getUserInfoList()) != null) {
            list = new ArrayList<>(d.a(selected, 10));
            for (DifferenceType type : (Iterable<DifferenceType>) selected) {
                list.add(new EditTextItem(type, "", false, null, null, null, 60));
            }
        } else {
            // With no filter or no saved list, null is passed and nothing starts selected.
            list = null;
        }
        multiSelectDialog.setSelectedItems(list);
        // Only two choices are offered here, unlike the three in the quantity dialog.
        Iterable types = d.a(new DifferenceType[]{DifferenceType.NOT_DIFFERENCE, DifferenceType.DIFFERENCE});
        ArrayList items = new ArrayList<>(d.a(types, 10));
        for (DifferenceType type : (Iterable<DifferenceType>) types) {
            items.add(new EditTextItem(type, this.fragment.getString(type.titleRes), false, null, null, null, 60));
        }
        multiSelectDialog.setItems((List) items);
        // The result is written back only through this callback.
        multiSelectDialog.selectionCallback = new UsageSelectListener(this);
        String string = this.fragment.getString(R.string.title_object_usage);
        Intrinsics.a((Object) string, "getString(R.string.title_object_usage)");
        multiSelectDialog.setTitle(string);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.a((Object) childFragmentManager, "childFragmentManager");
        // The child fragment manager binds the dialog to the filter fragment's lifecycle.
        multiSelectDialog.showDialog(childFragmentManager);
        return Unit.a;
    }

    public UsageFilterClickListener(AuditFilterFragment auditFilterFragment) {
        super(1);
        this.fragment = auditFilterFragment;
    }
}
