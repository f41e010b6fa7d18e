/*
 * Maps four period units, day through year, to the codes 1 to 4 and to the string resource that
 * labels each one.
 */
package app.allocation.enums;

import vn.com.cyretro.amisasset.R;

public enum AllocStatus {
    DAY(1, R.string.cycle_unit_day),
    WEEK(2, R.string.cycle_unit_week),
    MONTH(3, R.string.cycle_unit_month),
    YEAR(4, R.string.cycle_unit_year);

    public final int value;
    public final int labelRes;

    AllocStatus(int value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
    }
}
