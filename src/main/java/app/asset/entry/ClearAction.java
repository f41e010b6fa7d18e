/*
 * Zero-argument Kotlin function that reruns the audit fragment's search through its static
 * searchFromEvent helper and returns Unit, as Function0 requires.
 */
package app.asset.entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearAction extends Lambda<Unit> implements Function0<Unit> {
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
