package app.asset.allocation.presenter;

import android.content.Context;

import app.allocation.process.AssetItem;
import app.unit.picker.UnitPickerFragment;

import vn.com.cyretro.amisasset.screen.OtherActivity;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

public final class AllocSaveHandler extends Lambda implements Function1<Boolean, Unit> {
    public final AllocationFragment fragment;
    public final AssetItem allocation;

    @Override
    public Unit invoke(Boolean p1) {
        // true submits this allocation with the flag set. false opens the unit picker screen, as
        // AllocDialogHandler does.
        if (p1) {
            AllocationFragment.submitAllocation(fragment, allocation, true);
        } else {
            OtherActivity.newBuilder((Context) fragment.w()).start(UnitPickerFragment.class);
        }
        return Unit.INSTANCE;
    }

    public AllocSaveHandler(AllocationFragment fragment, AssetItem allocation) {
        super(1);
        this.fragment = fragment;
        this.allocation = allocation;
    }
}
