/*
 * Opens a searchable selection dialog of asset types when the filter row is tapped. The dialog
 * gets three things: the fragment's cached selectedItems as its items, an AssetTypeSetListener
 * that replaces that cache when the dialog reports a new item list, and the filter's current types
 * as its preselection. The user's choice comes back through AssetTypeSelectionListener, which
 * writes it into the filter and refreshes the fragment's group text. The dialog is shown on the
 * fragment's child fragment manager.
 */
package app.audit.detail.filter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AssetType;
import app.audit.filter.AuditFilter;
import app.select.dialog.SelectListDialog;
import app.ui.model.EditTextItem;

import java.util.ArrayList;


import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeFilterClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AuditFilterFragment fragment;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        SelectListDialog selectListDialog = new SelectListDialog();
        selectListDialog.onItemsChanged = new AssetTypeSetListener(this);
        selectListDialog.withItems(this.fragment.selectedItems);
        selectListDialog.setSearchable(true);
        String string = this.fragment.getString(R.string.title_asset_info_asset_type);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.title_asset_info_asset_type)");
        selectListDialog.setTitle(string);
        String string2 = this.fragment.getString(R.string.hint_search_asset_type);
        Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.hint_search_asset_type)");
        Intrinsics.checkParameterIsNotNull(string2, "hint");
        selectListDialog.setHint(string2);
        AuditFilter filter = this.fragment.filter;
        ArrayList arrayList = null;
        if (filter != null) {
            // typeList is read through its property delegate. Index 0 of the delegated-property
            // table must stay paired with typeList, because AssetTypeSelectionListener writes it
            // with the same index.
            Iterable typeList = (ArrayList) filter.typeList$delegate.getValue(AuditFilter.$$delegatedProperties[0]);
            if (typeList != null) {
                arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(typeList, 10));
                for (AssetType assetType : (Iterable<AssetType>) typeList) {
                    // Each preselection carries only the asset type id as its key, with empty
                    // text. A null type entry yields a null key.
                    arrayList.add(new EditTextItem(assetType != null ? assetType.getAssetTypeId() : null, "", false, null, null, null, 60));
                }
            }
        }
        // The preselection is null when the fragment has no filter or the filter has no type list.
        selectListDialog.setSelectedItems(arrayList);
        selectListDialog.setSelectionCallback(new AssetTypeSelectionListener(this));
        // The child fragment manager ties the dialog to this fragment rather than to its activity.
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        selectListDialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }

    public AssetTypeFilterClickListener(AuditFilterFragment auditFilterFragment) {
        super(1);
        this.fragment = auditFilterFragment;
    }
}
