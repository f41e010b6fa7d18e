package unnamed;

import app.asset.mobile.core.screen.scan.ScanAssetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Both cases stop the scan on the ScanAssetFragment host with the same arguments, so either index
 * behaves the same. Any other index throws NullPointerException.
 */
public final class ScannerCloseAction extends Lambda implements Function0<Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            ScanAssetFragment.stopScanning((ScanAssetFragment) this.host, false, 1);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            ScanAssetFragment.stopScanning((ScanAssetFragment) this.host, false, 1);
            return Unit.INSTANCE;
        }
        throw null;
    }

    public ScannerCloseAction(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.host = obj;
    }
}
