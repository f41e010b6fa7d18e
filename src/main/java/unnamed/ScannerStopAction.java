/*
 * No-argument action that puts the scanner view's camera into the STOP state, but only while the
 * shared BooleanRef is still true. Both cases do the same thing, reaching the ScannerView through
 * the ScanDialogLauncher's fragment.
 */
package unnamed;

import app.ui.ids.ResourceIds;
import app.asset.allocation.presenter.ScanDialogLauncher;
import h.a.a.a.a.c.scanner.CameraScanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

public final class ScannerStopAction extends Lambda<Unit> implements Function0<Unit> {
    // Both cases release the camera while the flag is still set.
    public final int caseIndex;
    public final Object host;
    public final Object flagRef;

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                // A false flag skips the stop, so the camera state is not changed here.
                if (((Ref.BooleanRef) this.flagRef).element) {
                    ((ScannerView) ((ScanDialogLauncher) this.host).fragment.findView(ResourceIds.svScanner)).cameraManager.updateState(CameraScanner.ScanState.STOP);
                }
                return Unit.INSTANCE;
            case 1:
                if (((Ref.BooleanRef) this.flagRef).element) {
                    ((ScannerView) ((ScanDialogLauncher) this.host).fragment.findView(ResourceIds.svScanner)).cameraManager.updateState(CameraScanner.ScanState.STOP);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * obj must be the ScanDialogLauncher and obj2 the Ref.BooleanRef, which is read on each call
     * rather than copied.
     */
    public ScannerStopAction(int i, Object obj, Object obj2) {
        super(0);
        this.caseIndex = i;
        this.host = obj;
        this.flagRef = obj2;
    }
}
