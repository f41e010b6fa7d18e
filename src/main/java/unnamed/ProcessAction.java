/*
 * No-argument action on an AssetFragment. caseIndex 0 calls resetList and caseIndex 1 calls
 * loadData; any other index throws a NullPointerException.
 */
package unnamed;

import app.asset.list.AssetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessAction extends Lambda<Unit> implements Function0<Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            ((AssetFragment) this.host).resetList();
            return Unit.INSTANCE;
        }
        if (i == 1) {
            ((AssetFragment) this.host).loadData();
            return Unit.INSTANCE;
        }
        throw null;
    }

    public ProcessAction(int i, Object obj) {
        // super(0) records that the action takes no arguments.
        super(0);
        this.caseIndex = i;
        this.host = obj;
    }
}
