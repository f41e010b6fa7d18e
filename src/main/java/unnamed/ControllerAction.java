package unnamed;

import app.allocation.presenter.EmployeeListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 runs fetchFromSearch and index 1 refreshFromSearch on the EmployeeListFragment host. Any
 * other index throws NullPointerException.
 */
public final class ControllerAction extends Lambda implements Function0<Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        if (i == 0) {
            EmployeeListFragment.fetchFromSearch((EmployeeListFragment) this.host);
            return Unit.INSTANCE;
        }
        if (i == 1) {
            EmployeeListFragment.refreshFromSearch((EmployeeListFragment) this.host);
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
