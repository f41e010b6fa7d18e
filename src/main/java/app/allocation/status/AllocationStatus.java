/*
 * Allocation status codes 1 to 3, each tied to a string resource id held in description; fromValue
 * turns a number back into a constant.
 */
package app.allocation.status;

import vn.com.cyretro.amisasset.R;

public enum AllocationStatus {
    NOT_ENOUGH(1, R.string.allocation_status_not_enough),
    ENOUGH(2, R.string.allocation_status_enough),
    EXCEED(3, R.string.allocation_status_exceed);

    public final int value;
    public final int description;

    AllocationStatus(int value, int description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear search over the three constants: 2 gives ENOUGH, while null or an unknown number such
     * as 4 gives null. The early null return keeps the unboxing comparison below from meeting
     * null.
     */
    public static AllocationStatus fromValue(Integer value) {
        if (value == null) {
            return null;
        }
        for (AllocationStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
