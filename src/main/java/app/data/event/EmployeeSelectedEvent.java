/*
 * Event holding the chosen Employee. The no-argument constructor leaves employee null.
 */
package app.data.event;

import app.allocation.process.Employee;

public class EmployeeSelectedEvent {
    public final Employee employee;

    public EmployeeSelectedEvent() {
        this(null);
    }

    public EmployeeSelectedEvent(Employee employee) {
        this.employee = employee;
    }
}
