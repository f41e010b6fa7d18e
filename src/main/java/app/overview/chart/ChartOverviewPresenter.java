/*
 * Presenter for the chart overview screen, with no behaviour beyond BasePresenter.
 */
package app.overview.chart;

import app.auth.BasePresenter;

public final class ChartOverviewPresenter extends BasePresenter<ChartOverviewContract> implements ChartOverviewView {
}
