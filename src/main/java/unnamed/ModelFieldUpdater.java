/*
 * Copies the fields of a chosen Employee into the AllocProcessResponse held in host. Case 0 fills
 * the using employee and organization unit; case 1 fills the representative. A null employee sets
 * the same fields to null instead of leaving their old values, and the response object is changed
 * in place.
 */
package unnamed;

import app.allocation.process.AllocProcessResponse;
import app.allocation.process.Employee;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModelFieldUpdater extends Lambda<Unit> implements Function1<Employee, Unit> {
    // 0 fills the employee fields, 1 fills the representative fields.
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke(Employee obj) {
        switch (this.caseIndex) {
            case 0:
                String unitName = null;
                // Sets four fields: employeeID, employeeName, usedOrganizationUnitID and
                // usedOrganizationUnitName. For example, a null employee leaves all four null.
                Employee employee = (Employee) obj;
                ((AllocProcessResponse) this.host).employeeID = employee == null ? null : employee.id;
                ((AllocProcessResponse) this.host).employeeName = employee == null ? null : employee.name;
                ((AllocProcessResponse) this.host).usedOrganizationUnitID = employee == null ? null : employee.organizationUnitId;
                AllocProcessResponse allocProcessResponse = (AllocProcessResponse) this.host;
                if (employee != null) {
                    unitName = employee.organizationUnitName;
                }
                allocProcessResponse.usedOrganizationUnitName = unitName;
                return Unit.INSTANCE;
            case 1:
                String str = null;
                // Only representativeID and representativeName change. The employee and unit
                // fields set by case 0 are left as they are.
                Employee employee2 = (Employee) obj;
                ((AllocProcessResponse) this.host).representativeID = employee2 == null ? null : employee2.id;
                AllocProcessResponse allocProcessResponse2 = (AllocProcessResponse) this.host;
                if (employee2 != null) {
                    str = employee2.name;
                }
                allocProcessResponse2.representativeName = str;
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * obj must be the AllocProcessResponse to update. Arity 1 matches invoke's Employee argument.
     */
    public ModelFieldUpdater(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
