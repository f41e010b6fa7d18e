/*
 * Handles the AssetItem produced by an asset scan, reaching the screen through the
 * ScanDialogLauncher's fragment. Case 0 opens unit picking when no item comes back, or loads
 * allocations for the scanned asset code. Case 1 adds a selected item to the scanned list or shows
 * a message for it. Both may clear the shared BooleanRef; ScannerStopAction reads such a flag,
 * when given the same reference, to decide whether to stop the camera.
 */
package unnamed;

import android.content.Context;

import app.allocation.process.AssetItem;
import app.unit.picker.UnitPickerFragment;
import app.asset.allocation.presenter.AllocPresenter;
import app.asset.allocation.presenter.ScanDialogLauncher;
import app.asset.allocation.presenter.AssetScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import vn.com.cyretro.amisasset.screen.OtherActivity;

public final class ItemSelectionHandler extends Lambda<Unit> implements Function1<AssetItem, Unit> {
    // Selects which of the scan result actions this instance runs.
    public final int caseIndex;
    public final Object presenter;
    public final Object flagRef;

    @Override
    public final Unit invoke(AssetItem obj) {
        String str;
        switch (this.caseIndex) {
            case 0:
                AssetItem assetItem = (AssetItem) obj;
                // A null item clears the flag and starts UnitPickerFragment through OtherActivity.
                // Otherwise the presenter loads allocations for assetItem.assetCode and the flag
                // is left as it was.
                if (assetItem == null) {
                    ((Ref.BooleanRef) this.flagRef).element = false;
                    OtherActivity.newBuilder((Context) ((ScanDialogLauncher) this.presenter).fragment.requireHostActivity()).start(UnitPickerFragment.class);
                } else {
                    ((AllocPresenter) ((ScanDialogLauncher) this.presenter).fragment.requirePresenter()).loadAllocations(assetItem.assetCode);
                }
                return Unit.INSTANCE;
            case 1:
                AssetItem assetItem2 = (AssetItem) obj;
                // The flag is cleared for an INFO message or a selected item. areEqual against
                // TRUE treats a null item or a null isSelected as not selected. For example, a
                // null item with a non-INFO message keeps the flag and falls through to
                // showScanMessage with a null code.
                if (((ScanDialogLauncher) this.presenter).fragment.messageType == AssetScanFragment.MessageType.INFO || Intrinsics.areEqual(assetItem2 == null ? null : assetItem2.isSelected(), Boolean.TRUE)) {
                    ((Ref.BooleanRef) this.flagRef).element = false;
                }
                // Only a selected item is added. Everything else, including null, produces a
                // message instead.
                if (Intrinsics.areEqual(assetItem2 == null ? null : assetItem2.isSelected(), Boolean.TRUE)) {
                    ((ScanDialogLauncher) this.presenter).fragment.addScannedItem(assetItem2);
                } else {
                    AssetScanFragment scannerFragment = ((ScanDialogLauncher) this.presenter).fragment;
                    if (assetItem2 == null) {
                        str = null;
                    } else {
                        str = assetItem2.assetCode;
                    }
                    AssetScanFragment.showScanMessage(scannerFragment, str);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    public ItemSelectionHandler(int i, Object obj, Object obj2) {
        super(1);
        this.caseIndex = i;
        this.presenter = obj;
        this.flagRef = obj2;
    }
}
