/*
 * Presenter contract for the allocation detail screen: getting and setting the employee, loading
 * the norm, refreshing the list, and a paged asset search.
 */
package app.allocation.detail;

import app.allocation.process.Employee;
import app.auth.Presenter;

public interface AllocationView extends Presenter<AllocationMvpView> {
    Employee getEmployee();

    void loadQuota();

    void refresh();

    void search(int i);

    void setEmployee(Employee employee);
}
