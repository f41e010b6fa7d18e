/*
 * Handles a yes/no choice about an asset allocation on the scan fragment. True opens an
 * ObjectUsageDialog for the allocation. Its selection is written back through ItemReplaceHandler,
 * and its dismissal refreshes the fragment through RefreshAction. False opens the unit picker
 * screen in OtherActivity. Both callbacks reach the fragment and the allocation through this
 * handler's fields.
 */
package app.asset.allocation.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AssetItem;
import app.audit.objectusage.ObjectUsageDialog;
import app.unit.picker.UnitPickerFragment;

import vn.com.cyretro.amisasset.screen.OtherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllocDialogHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AssetScanFragment fragment;
    public final AssetItem allocation;

    @Override
    public Unit invoke(Boolean p1) {
        // p1 is unboxed, so a null Boolean throws NullPointerException here.
        if (p1) {
            ObjectUsageDialog dialog = new ObjectUsageDialog();
            dialog.setAllocation(allocation);
            // refreshOnClose and the dismiss callback are set before showDialog, so they are in
            // place for the dialog's whole lifetime.
            dialog.refreshOnClose = true;
            dialog.onSelectCallback = new ItemReplaceHandler(this);
            dialog.setOnDismissCallback(new RefreshAction(this));
            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
            dialog.showDialog(childFragmentManager);
        } else {
            // The activity is started from the fragment's host activity. requireActivity throws if
            // the fragment is not attached.
            OtherActivity.newBuilder((Context) fragment.requireActivity()).start(UnitPickerFragment.class);
        }
        return Unit.INSTANCE;
    }

    public AllocDialogHandler(AssetScanFragment fragment, AssetItem allocation) {
        super(1);
        this.fragment = fragment;
        this.allocation = allocation;
    }
}
