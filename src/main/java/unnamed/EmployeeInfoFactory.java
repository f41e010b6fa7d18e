/*
 * Builds an Employee from the AllocProcessResponse held in host, leaving every other field null.
 * caseIndex 0 uses employeeID and employeeName, and caseIndex 1 uses representativeID and
 * representativeName. Each call creates a new Employee, and any other index throws a
 * NullPointerException.
 */
package unnamed;

import app.allocation.process.AllocProcessResponse;
import app.allocation.process.Employee;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmployeeInfoFactory extends Lambda<Employee> implements Function0<Employee> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Employee invoke() {
        int i = this.caseIndex;
        // the two trailing ints are the default-argument masks of the constructor
        if (i == 0) {
            // The id is passed as the seventh constructor argument and the name as the eleventh.
            // Both are read from host at the time of the call, so later changes to the response
            // show up in the next Employee built.
            return new Employee(null, null, null, null, null, null, ((AllocProcessResponse) this.host).employeeID, null, null, null, ((AllocProcessResponse) this.host).employeeName,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, -1089, 3);
        }
        if (i == 1) {
            return new Employee(null, null, null, null, null, null, ((AllocProcessResponse) this.host).representativeID, null, null, null, ((AllocProcessResponse) this.host).representativeName,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, -1089, 3);
        }
        throw null;
    }

    public EmployeeInfoFactory(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.host = obj;
    }
}
