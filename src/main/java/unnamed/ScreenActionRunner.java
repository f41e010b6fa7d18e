/*
 * No-argument action for the employee selection list. Case 0 loads the next page; case 1 resets
 * the list and reloads it.
 */
package unnamed;

import app.allocation.presenter.SelectEmployeeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenActionRunner extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the list loading actions this instance runs.
    public final int caseIndex;
    public final Object target;

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                ((SelectEmployeeFragment) this.target).loadNextPage();
                return Unit.INSTANCE;
            case 1:
                ((SelectEmployeeFragment) this.target).resetAndReload();
                return Unit.INSTANCE;
            // Other indices throw a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * obj must be the SelectEmployeeFragment that the actions run on.
     */
    public ScreenActionRunner(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.target = obj;
    }
}
