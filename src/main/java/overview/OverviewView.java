package overview;

import app.allocation.process.AuditResponse;
import app.allocation.process.CountRequestAllocationResponse;
import app.overview.model.ChartCategory;
import app.auth.BaseView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Callbacks through which the presenter delivers the overview's allocation summary, chart values
 * per category, and audit list with its checking count.
 */
public interface OverviewView extends BaseView {
    void showSummary(CountRequestAllocationResponse response);

    void showChartData(HashMap<ChartCategory, Double> stats);

    /**
     * An empty or null list drops the audit page; the integer is the count shown for checking
     * tasks.
     */
    void showTaskList(ArrayList<AuditResponse> asset, Integer integer);
}
