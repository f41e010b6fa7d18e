/*
 * A-to-Z and Z-to-A sort choices. value is the code that getCode returns, and labelRes and
 * labelResId hold the same string resource.
 */
package app.model.enums;

import vn.com.cyretro.amisasset.R;

public enum SortType {
    AZ(1, R.string.sort_az),
    ZA(2, R.string.sort_za);

    public final int value;
    public final int labelRes;
    public final int labelResId;

    SortType(int value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
        this.labelResId = labelRes;
    }

    public int getCode() {
        return value;
    }
}
