/*
 * Opens the management-unit tree dialog once the session check returns true. It uses the
 * application-wide location and asset item lists, clears any earlier selection marks, preselects
 * the asset's current management unit by id and hands the user's choice to UnitTitleBinder. A
 * false result or an empty or null location list opens nothing.
 */
package app.unit.picker;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AssetItem;
import app.asset.filter.TreeDialogFragment;
import java.util.ArrayList;
import java.util.Collection;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitPickerOpener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final UnitPickerLauncher launcher;

    @Override
    public Unit invoke(Boolean obj) {
        // The Boolean comes from the session check started by UnitPickerLauncher.
        if (((Boolean) obj).booleanValue()) {
            Collection locationItems = MisaApplication.locationItems;
            // The dialog is only offered when location data has already been loaded into the
            // application-wide list.
            if (locationItems != null && !locationItems.isEmpty()) {
                TreeDialogFragment treeDialogFragment = new TreeDialogFragment();
                String string = launcher.fragment.getString(R.string.unit_management);
                Intrinsics.checkExpressionValueIsNotNull((Object) string, "getString(R.string.unit_management)");
                treeDialogFragment.setTitle(string);
                String string2 = launcher.fragment.getString(R.string.hint_search_unit_use);
                Intrinsics.checkExpressionValueIsNotNull((Object) string2, "getString(R.string.hint_search_unit_use)");
                treeDialogFragment.setHint(string2);
                ArrayList<app.audit.filter.AssetItem> items = MisaApplication.assetItems;
                // The item objects are shared application-wide, so flags left from an earlier pick
                // are cleared here before they are shown again; null entries are skipped.
                for (app.audit.filter.AssetItem treeItem : items) {
                    if (treeItem != null) {
                        treeItem.selected = false;
                    }
                }
                treeDialogFragment.setItems(items);
                AssetItem assetItem = launcher.fragment.asset;
                // 510 is the default-argument mask: only the id is passed explicitly
                treeDialogFragment.selectedItem = new app.audit.filter.AssetItem(assetItem != null ? assetItem.managementUnitId : null, null, null, null, false, false, null, false, false, 510);
                // The chosen item goes to UnitTitleBinder, which writes it back into the asset and
                // the management field.
                treeDialogFragment.onSelect = new UnitTitleBinder(this);
                UnitPickerFragment assetAllocationFragment = launcher.fragment;
                FragmentManager childFragmentManager = assetAllocationFragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
                // The child fragment manager ties the dialog to this fragment.
                treeDialogFragment.showDialog(childFragmentManager);
            }
        }
        return Unit.INSTANCE;
    }

    public UnitPickerOpener(UnitPickerLauncher unitPickerLauncher) {
        super(1);
        this.launcher = unitPickerLauncher;
    }
}
