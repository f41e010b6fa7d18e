/*
 * Stores the employee chosen in the sheet as the pending allocation's representative, through that
 * object's delegated property, and then has the fragment redraw its assignee row.
 */
package allocation.process;

import app.allocation.process.AllocProcessResponse;
import app.allocation.process.Employee;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

/**
 * Takes the employee picked in the representative sheet as the department's representative.
 */
public final class EmployeeSelectListener extends Lambda<Unit> implements Function1<Employee, Unit> {
    public final AllocAssetFragment fragment;

    public EmployeeSelectListener(AllocAssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Employee employee) {
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        if (criteria != null) {
            // Index 3 of delegatedProperties is the property reference this delegate is called
            // with. The employee, null included, is passed through as is.
            criteria.representativeDelegate.setValue(AllocProcessResponse.delegatedProperties[3], employee);
        }
        // This refresh also runs when there is no pending allocation, so the row reflects whatever
        // state is current.
        AllocAssetFragment.refreshAssignee(this.fragment);
        return Unit.INSTANCE;
    }
}
