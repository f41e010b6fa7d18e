/*
 * Writes the unit picked in the tree dialog into the fragment's asset and shows its name in the
 * management field.
 */
package app.unit.picker;

import app.allocation.process.AssetItem;
import app.ui.ids.ResourceIds;
import vn.com.cyretro.amisasset.customview.texts.EditTextWithTitle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitTitleBinder extends Lambda<Unit> implements Function1<app.audit.filter.AssetItem, Unit> {
    public final UnitPickerOpener picker;

    @Override
    public Unit invoke(app.audit.filter.AssetItem obj) {
        app.audit.filter.AssetItem selected = (app.audit.filter.AssetItem) obj;
        AssetItem assetItem = picker.launcher.fragment.asset;
        if (assetItem != null) {
            // A null pick clears both the id and the name, so the field ends up empty.
            assetItem.managementUnitId = selected != null ? selected.id : null;
        }
        AssetItem assetItem2 = picker.launcher.fragment.asset;
        if (assetItem2 != null) {
            assetItem2.managementUnitName = selected != null ? selected.name : null;
        }
        UnitPickerFragment assetAllocationFragment = picker.launcher.fragment;
        // The field is filled from the asset, not from the pick, so with no asset it is set to
        // null.
        EditTextWithTitle title = (EditTextWithTitle) assetAllocationFragment.findView(ResourceIds.edtManagement);
        AssetItem assetItem3 = assetAllocationFragment.asset;
        // The silent setter is used for this programmatic update of the field text.
        title.setTextSilently(assetItem3 != null ? assetItem3.managementUnitName : null);
        return Unit.INSTANCE;
    }

    public UnitTitleBinder(UnitPickerOpener unitPickerOpener) {
        super(1);
        this.picker = unitPickerOpener;
    }
}
