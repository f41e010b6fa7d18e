/*
 * Lists repeat cycles with their codes and label string resources. ANY takes 0, and DAILY through
 * YEARLY take 1 to 4.
 */
package app.allocation.enums;

import vn.com.cyretro.amisasset.R;

public enum CycleType {
    ANY(0, R.string.cycle_any),
    DAILY(1, R.string.cycle_daily),
    WEEKLY(2, R.string.cycle_weekly),
    MONTHLY(3, R.string.cycle_monthly),
    YEARLY(4, R.string.cycle_yearly);

    public final int value;
    public final int labelRes;

    CycleType(int value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
    }
}
