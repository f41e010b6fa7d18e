/*
 * No-argument action that calls stopScanning(false) on the AssetScanFragment held in host.
 * caseIndex 0 and 1 do exactly the same thing, and any other index throws a NullPointerException.
 */
package unnamed;

import app.asset.allocation.presenter.AssetScanFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScannerCloseAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Only 0 and 1 are accepted, even though both behave alike.
     */
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            ((AssetScanFragment) this.host).stopScanning(false);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            ((AssetScanFragment) this.host).stopScanning(false);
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
