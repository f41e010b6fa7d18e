/*
 * Task kinds, each with a numeric value, an action label resource and an icon resource.
 */
package app.overview.model;

import vn.com.cyretro.amisasset.R;

public enum TaskType {
    ALLOCATION(1, R.string.task_allocation, R.drawable.ic_task_allocation),
    CHECKING(2, R.string.task_checking, R.drawable.ic_task_checking);

    public final int value;
    private final int actionRes;
    private final int iconRes;

    TaskType(int value, int actionRes, int iconRes) {
        this.value = value;
        this.actionRes = actionRes;
        this.iconRes = iconRes;
    }

    public int getActionRes() {
        return actionRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returns the same number as the public value field.
     */
    public int getKey() {
        return value;
    }
}
