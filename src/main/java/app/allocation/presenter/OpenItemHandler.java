package app.allocation.presenter;

import app.allocation.process.Employee;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenItemHandler extends Lambda<Unit> implements Function1<Employee, Unit> {

    public final EmployeeListFragment presenter;

    /**
     * The select listener is optional. The sheet is dismissed after it, and also when no
     * listener is set.
     */
    @Override
    public Unit invoke(Employee p1) {
        Function1<? super Employee, Unit> onItemCallback = this.presenter.onSelectListener;
        if (onItemCallback != null) {
            Unit unit = onItemCallback.invoke(p1);
        }
        this.presenter.dismissDialog();
        return Unit.INSTANCE;
    }

    public OpenItemHandler(EmployeeListFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
