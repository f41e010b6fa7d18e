package app.unit.picker;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AssetItem;
import app.asset.filter.TreeDialogFragment;
import app.audit.filter.TreeItem;
import java.util.ArrayList;
import java.util.Collection;
import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Receives the session-check result. It opens the management-unit tree dialog only when that
 * result is true and location items are present.
 */
public final class UnitPickerOpener extends Lambda implements Function1<Boolean, Unit> {
    public final UnitPickerLauncher launcher;

    @Override
    public Object a(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            Collection locationItems = MisaApplication.locationItems;
            // If location items are null or empty, nothing is shown and the call just returns.
            if (locationItems != null && !locationItems.isEmpty()) {
                TreeDialogFragment treeDialogFragment = new TreeDialogFragment();
                String string = launcher.fragment.getString(R.string.unit_management);
                Intrinsics.a((Object) string, "getString(R.string.unit_management)");
                treeDialogFragment.setTitle(string);
                String string2 = launcher.fragment.getString(R.string.hint_search_unit_use);
                Intrinsics.a((Object) string2, "getString(R.string.hint_search_unit_use)");
                treeDialogFragment.setHint2(string2);
                ArrayList<TreeItem> items = MisaApplication.items;
                // The item list is a static field shared by every opening. Selection flags are
                // cleared first so the dialog never starts with a stale check.
                for (TreeItem treeItem : items) {
                    if (treeItem != null) {
                        treeItem.selected = false;
                    }
                }
                treeDialogFragment.setItems(items);
                AssetItem assetItem = launcher.fragment.asset;
                // 510 is the default-argument mask: only the id is passed explicitly
                treeDialogFragment.selectedItem = new TreeItem(assetItem != null ? assetItem.managementUnitId : null, null, null, null, false, false, null, false, false, 510);
                // The binder keeps this opener to reach the fragment once a unit is picked.
                treeDialogFragment.onSelect = new UnitTitleBinder(this);
                AssetAllocationFragment assetAllocationFragment = launcher.fragment;
                FragmentManager childFragmentManager = assetAllocationFragment.getChildFragmentManager();
                Intrinsics.a((Object) childFragmentManager, "childFragmentManager");
                // The child fragment manager ties the dialog to this fragment rather than to the
                // activity.
                treeDialogFragment.showDialog(childFragmentManager);
            }
        }
        return Unit.a;
    }

    public UnitPickerOpener(UnitPickerLauncher unitPickerLauncher) {
        super(1);
        this.launcher = unitPickerLauncher;
    }
}
