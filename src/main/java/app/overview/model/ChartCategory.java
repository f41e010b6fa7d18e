/*
 * Chart categories, each with a numeric value, a color resource and a label resource.
 * ChartDataEvent maps these constants to totals.
 */
package app.overview.model;

import vn.com.cyretro.amisasset.R;

public enum ChartCategory {
    IN_USE(1, R.color.chart_in_use, R.string.chart_in_use),
    NOT_USE(2, R.color.chart_not_use, R.string.chart_not_use),
    REPAIR(3, R.color.chart_repair, R.string.chart_repair),
    LOST(4, R.color.chart_lost, R.string.chart_lost),
    OTHER(5, R.color.chart_other, R.string.chart_other);

    public final int value;
    private final int colorRes;
    private final int labelRes;

    ChartCategory(int value, int colorRes, int labelRes) {
        this.value = value;
        this.colorRes = colorRes;
        this.labelRes = labelRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    /**
     * Returns the same number as the public value field.
     */
    public int getKey() {
        return value;
    }
}
