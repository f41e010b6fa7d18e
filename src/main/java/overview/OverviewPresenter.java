/*
 * Presenter contract for the overview screen's summary, chart and task loads.
 */
package overview;

import app.auth.Presenter;

public interface OverviewPresenter extends Presenter<OverviewView> {
    void refreshSummary();

    void refreshCharts();

    void loadTasks();
}
