/*
 * No-argument action on an EmployeeListFragment. It calls fetchEmployees for caseIndex 0 and
 * refreshEmployees for caseIndex 1; any other index throws a NullPointerException.
 */
package unnamed;

import app.allocation.presenter.EmployeeListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ControllerAction extends Lambda<Unit> implements Function0<Unit> {
    public final int caseIndex;
    /**
     * Cast to EmployeeListFragment only when invoked, so a wrong type fails then rather than at
     * construction.
     */
    public final Object host;

    @Override
    public final Unit invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            ((EmployeeListFragment) this.host).fetchEmployees();
            return Unit.INSTANCE;
        }
        if (i == 1) {
            ((EmployeeListFragment) this.host).refreshEmployees();
            return Unit.INSTANCE;
        }
        throw null;
    }

    public ControllerAction(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.host = obj;
    }
}
