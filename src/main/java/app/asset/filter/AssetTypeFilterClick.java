/*
 * Opens a searchable SelectListDialog with the asset type title and search hint. It offers the
 * fragment's selectedItems and marks the asset types already stored in filterState. Item changes
 * and the final selection go to UnitListCallback and SelectedUnitsCallback, and both are given
 * this handler so they can reach the fragment.
 */
package app.asset.filter;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import app.allocation.process.AssetType;
import app.audit.filter.AssetFilterData;
import app.select.dialog.SelectListDialog;
import app.ui.model.EditTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.amisasset.R;

public final class AssetTypeFilterClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetFilterFragment fragment;

    public AssetTypeFilterClick(AssetFilterFragment assetFilterFragment) {
        super(1);
        this.fragment = assetFilterFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        SelectListDialog selectListDialog = new SelectListDialog();
        selectListDialog.onItemsChanged = new UnitListCallback(this);
        selectListDialog.withItems(this.fragment.selectedItems);
        selectListDialog.setSearchable(true);
        String string = this.fragment.getString(R.string.title_asset_info_asset_type);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(R.string.title_asset_info_asset_type)");
        selectListDialog.setTitle(string);
        String string2 = this.fragment.getString(R.string.hint_search_asset_type);
        Intrinsics.checkExpressionValueIsNotNull(string2, "getString(R.string.hint_search_asset_type)");
        Intrinsics.checkParameterIsNotNull(string2, "hint");
        selectListDialog.setHint(string2);
        AssetFilterData filterData = this.fragment.filterState;
        ArrayList list = null;
        // When filterState or its stored asset types are null, list stays null and
        // setSelectedItems receives null.
        if (filterData != null) {
            Iterable selectedTypes = (ArrayList) filterData.assetTypes.getValue(AssetFilterData.properties[1]);
            if (selectedTypes != null) {
                // The capacity is the stored list's size, or 10 for an iterable that is not a
                // collection.
                list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedTypes, 10));
                for (AssetType assetType : (Iterable<AssetType>) selectedTypes) {
                    // Each stored type becomes an entry keyed by its id with an empty label. A
                    // null type gives a null key instead of being skipped, so the option count
                    // always equals the stored count.
                    list.add(new EditTextItem<>(assetType != null ? assetType.id : null, "", false, null, null, null, 60));
                }
            }
        }
        // The preselected entries carry only an id key, while the offered options come from
        // selectedItems.
        selectListDialog.setSelectedItems(list);
        selectListDialog.setSelectionCallback(new SelectedUnitsCallback(this));
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // The child fragment manager nests the dialog inside this fragment rather than the
        // activity.
        selectListDialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }
}
