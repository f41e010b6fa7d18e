/*
 * Presenter interface for the chart overview screen, adding no methods to Presenter.
 */
package app.overview.chart;

import app.auth.Presenter;

public interface ChartOverviewView extends Presenter<ChartOverviewContract> {
}
