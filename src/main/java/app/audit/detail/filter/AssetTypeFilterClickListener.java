package app.audit.detail.filter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AssetType;
import app.audit.filter.AuditFilter;
import app.select.dialog.SelectListDialog;
import app.ui.model.EditTextItem;

import java.util.ArrayList;

import u0.j.a.c.e0.d;

import vn.com.cyretro.amisasset.R;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Opens a searchable selection dialog of asset types, with the types already in the filter
 * preselected.
 */
public final class AssetTypeFilterClickListener extends Lambda implements Function1<View, Unit> {
    public final AuditFilterFragment fragment;

    @Override
    public Object a(Object obj) {
        Intrinsics.d((View) obj, "it");
        SelectListDialog selectListDialog = new SelectListDialog();
        // Item changes are written back to the fragment, so the loaded list is reused the next
        // time the dialog opens.
        selectListDialog.onItemsChanged = new AssetTypeSetListener(this);
        // The fragment's list is the dialog's item source. It may still be null on first open.
        selectListDialog.setItems(this.fragment.selectedItems);
        selectListDialog.showSearch = true;
        String string = this.fragment.getString(R.string.title_asset_info_asset_type);
        Intrinsics.a((Object) string, "getString(R.string.title_asset_info_asset_type)");
        selectListDialog.setTitle(string);
        String string2 = this.fragment.getString(R.string.hint_search_asset_type);
        Intrinsics.a((Object) string2, "getString(R.string.hint_search_asset_type)");
        Intrinsics.d(string2, "hint");
        selectListDialog.hint = string2;
        AuditFilter filter = this.fragment.filter;
        ArrayList arrayList = null;
        if (filter != null) {
            // Read straight from slot 0, the slot the selection listener writes.
            Iterable typeList = (ArrayList) filter.typeList$delegate.getValue(AuditFilter.$$delegatedProperties[0]);
            if (typeList != null) {
                arrayList = new ArrayList<>(d.a(typeList, 10));
                for (AssetType assetType : (Iterable<AssetType>) typeList) {
                    // Preselection is keyed on the asset type id with empty text. A null type
                    // gives a null key.
                    arrayList.add(new EditTextItem(assetType != null ? assetType.assetTypeId : null, "", false, null, null, null, 60));
                }
            }
        }
        // Null when there is no filter or no type list, so nothing starts selected.
        selectListDialog.setSelectedItems(arrayList);
        selectListDialog.selectionCallback = new AssetTypeSelectionListener(this);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.a((Object) childFragmentManager, "childFragmentManager");
        selectListDialog.showDialog(childFragmentManager);
        return Unit.a;
    }

    public AssetTypeFilterClickListener(AuditFilterFragment auditFilterFragment) {
        super(1);
        this.fragment = auditFilterFragment;
    }
}
