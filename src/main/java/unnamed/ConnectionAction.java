/*
 * No-argument action on an AuditFragment. caseIndex 0 calls refreshCount and caseIndex 1 calls
 * reloadStatic, each passing the fragment held in host; any other index throws a
 * NullPointerException.
 */
package unnamed;

import app.audit.detail.AuditFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConnectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            AuditFragment.refreshCount((AuditFragment) this.host);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            AuditFragment.reloadStatic((AuditFragment) this.host);
            return Unit.INSTANCE;
        }
        throw null;
    }

    public ConnectionAction(int i, Object obj) {
        // super(0) records that the action takes no arguments.
        super(0);
        this.caseIndex = i;
        this.host = obj;
    }
}
