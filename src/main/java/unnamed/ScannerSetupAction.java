/*
 * caseIndex 0 prepares and starts camera scanning on an AssetScanFragment, and caseIndex 1 sends a
 * back press to its host activity; any other index throws a NullPointerException. In case 0,
 * setupScanner runs first. A CameraScanner is then attached to the svScanner view, given the host
 * activity and a VibrateFeedback bound to the fragment. Detection starts, and isScanning is set to
 * true.
 */
package unnamed;

import app.ui.ids.ResourceIds;
import app.ui.base2.BaseActivity;
import app.asset.allocation.presenter.AssetScanFragment;
import app.asset.allocation.presenter.VibrateFeedback;
import h.a.a.a.a.c.scanner.CameraScanner;

import vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerSetupAction extends Lambda<Unit> implements Function0<Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            ((AssetScanFragment) this.host).setupScanner();
            AssetScanFragment scanAssetFragment = (AssetScanFragment) this.host;
            ScannerView scannerView = (ScannerView) scanAssetFragment.findView(ResourceIds.svScanner);
            BaseActivity hostActivity = scanAssetFragment.requireHostActivity();
            VibrateFeedback feedback = new VibrateFeedback(scanAssetFragment);
            // A missing svScanner view throws a NullPointerException after setupScanner has run
            // but before any CameraScanner is created.
            if (scannerView == null) {
                throw null;
            }
            scannerView.cameraManager = new CameraScanner(hostActivity, scannerView, feedback);
            ((ScannerView) scanAssetFragment.findView(ResourceIds.svScanner)).cameraManager.startDetecting();
            // isScanning becomes true only after startDetecting returns without throwing.
            scanAssetFragment.isScanning = true;
            return Unit.INSTANCE;
        }
        if (i == 1) {
            ((AssetScanFragment) this.host).requireHostActivity().onBackPressed();
            return Unit.INSTANCE;
        }
        throw null;
    }

    public ScannerSetupAction(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.host = obj;
    }
}
