/*
 * A one-argument click callback that forwards a row click to the adapter's onItemClick, passing
 * the Employee captured when the row was bound. It always returns Unit.
 */
package app.ui.employee;

import android.view.View;

import app.allocation.process.Employee;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmployeeClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final EmployeeAdapter adapter;
    public final Employee employee;

    @Override
    public Unit invoke(final View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        // onItemClick is read at click time, not at bind time, so the adapter's current field
        // value is used.
        final Function1<Employee, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.employee);
        }
        return Unit.INSTANCE;
    }

    public EmployeeClickHandler(final EmployeeAdapter adapter, final Employee employee) {
        // 1 is the arity passed to Lambda, matching the one-argument invoke.
        super(1);
        this.adapter = adapter;
        this.employee = employee;
    }
}
