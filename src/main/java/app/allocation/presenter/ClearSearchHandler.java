/*
 * Takes a string, which must be non-null but is otherwise ignored, and asks the
 * EmployeeListFragment to refresh its employees.
 */
package app.allocation.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearSearchHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final EmployeeListFragment presenter;

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.presenter.refreshEmployees();
        return Unit.INSTANCE;
    }

    public ClearSearchHandler(EmployeeListFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
