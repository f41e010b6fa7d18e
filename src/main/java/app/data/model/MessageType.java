/*
 * Message kinds, each paired with the drawable resource of its icon.
 */
package app.data.model;

import vn.com.cyretro.amisasset.R;

public enum MessageType {
    NORMAL(R.drawable.ic_toast_normal),
    SUCCESS(R.drawable.ic_toast_success),
    WARNING(R.drawable.ic_toast_warning),
    ERROR(R.drawable.ic_toast_error);

    public final int iconResId;

    MessageType(int iconResId) {
        this.iconResId = iconResId;
    }
}
