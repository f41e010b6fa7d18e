/*
 * Screen side of the allocation search: receives one page of employees with its page number, or a
 * whole filtered list of allocation summaries.
 */
package app.allocation.presenter;

import app.allocation.process.AllocationSummary;
import app.allocation.process.Employee;
import app.auth.BaseView;

import java.util.ArrayList;

// ── BaseView ─────────────────────────────────────────────────────────────────

public interface AllocationListView extends BaseView {
    void showList(ArrayList<Employee> items, int page);

    void showFilteredItems(ArrayList<AllocationSummary> items);
}
