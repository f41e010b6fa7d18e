/*
 * Marker view interface for the chart overview screen, adding nothing to BaseView.
 */
package app.overview.chart;

import app.auth.BaseView;

public interface ChartOverviewContract extends BaseView {
}
