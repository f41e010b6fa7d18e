package app.allocation.presenter;

import app.allocation.process.Employee;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

public final class OpenItemHandler extends Lambda implements Function1<Employee, Unit> {

    public final EmployeeListFragment presenter;

    /**
     * The select listener is optional. clearViewCache runs after it, and also runs when no
     * listener is set.
     */
    @Override
    public Unit invoke(Employee p1) {
        Function1<? super Employee, Unit> onItemCallback = this.presenter.onSelectListener;
        if (onItemCallback != null) {
            Unit unit = onItemCallback.invoke(p1);
        }
        this.presenter.clearViewCache();
        return Unit.INSTANCE;
    }

    public OpenItemHandler(EmployeeListFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
