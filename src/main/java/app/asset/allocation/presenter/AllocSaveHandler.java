/*
 * Handles a yes/no choice on the scan fragment. True submits the stored allocation through
 * submitAllocation with its flag set to true. False opens the unit picker screen in OtherActivity,
 * the same way AllocDialogHandler does.
 */
package app.asset.allocation.presenter;

import android.content.Context;

import app.allocation.process.AssetItem;
import app.unit.picker.UnitPickerFragment;

import vn.com.cyretro.amisasset.screen.OtherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AllocSaveHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AssetScanFragment fragment;
    public final AssetItem allocation;

    @Override
    public Unit invoke(Boolean p1) {
        // p1 is unboxed, so a null Boolean throws NullPointerException.
        if (p1) {
            fragment.submitAllocation(allocation, true);
        } else {
            OtherActivity.newBuilder((Context) fragment.requireActivity()).start(UnitPickerFragment.class);
        }
        return Unit.INSTANCE;
    }

    public AllocSaveHandler(AssetScanFragment fragment, AssetItem allocation) {
        super(1);
        this.fragment = fragment;
        this.allocation = allocation;
    }
}
