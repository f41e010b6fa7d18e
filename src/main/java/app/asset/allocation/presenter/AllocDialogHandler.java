package app.asset.allocation.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AssetItem;
import app.audit.objectusage.ObjectUsageDialog;
import app.unit.picker.UnitPickerFragment;

import vn.com.cyretro.amisasset.screen.OtherActivity;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

public final class AllocDialogHandler extends Lambda implements Function1<Boolean, Unit> {
    public final AllocationFragment fragment;
    public final AssetItem allocation;

    @Override
    public Unit invoke(Boolean p1) {
        // true opens the object usage dialog for this allocation. false opens the unit picker
        // screen instead.
        if (p1) {
            ObjectUsageDialog dialog = new ObjectUsageDialog();
            dialog.setAllocation(allocation);
            dialog.refreshOnClose = true;
            // Selecting replaces the matching row by id, and closing the dialog refreshes the
            // whole list.
            dialog.onSelectCallback = new ItemReplaceHandler(this);
            dialog.onDismissCallback = new RefreshAction(this);
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            dialog.showDialog(childFragmentManager);
        } else {
            OtherActivity.newBuilder((Context) fragment.w()).start(UnitPickerFragment.class);
        }
        return Unit.INSTANCE;
    }

    public AllocDialogHandler(AllocationFragment fragment, AssetItem allocation) {
        super(1);
        this.fragment = fragment;
        this.allocation = allocation;
    }
}
