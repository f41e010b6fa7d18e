package app.asset.entry;

import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Lambda;

/**
 * no-argument action that reruns the audit fragment's search through its static searchFromEvent
 */
public final class ClearAction extends Lambda implements Function0<Unit> {
    public final EnterAssetAuditFragment $fragment;

    public ClearAction(EnterAssetAuditFragment enterAssetAuditFragment) {
        super(0);
        $fragment = enterAssetAuditFragment;
    }

    @Override
    public Unit invoke() {
        EnterAssetAuditFragment.searchFromEvent($fragment);
        return Unit.INSTANCE;
    }
}
