package app.overview.event;

import app.overview.model.ChartCategory;

import java.util.HashMap;

/**
 * Chart totals per category, posted by the overview and drawn by the chart page.
 */
public final class ChartDataEvent {
    private final HashMap<ChartCategory, Double> data;

    public ChartDataEvent(HashMap<ChartCategory, Double> data) {
        this.data = data;
    }

    public HashMap<ChartCategory, Double> getData() {
        return data;
    }
}
