/*
 * Audit conditions, each with a numeric value. One string resource serves as label, name and
 * title, so labelRes, nameResId and titleResId always hold the same id.
 */
package app.audit.model;

import vn.com.cyretro.amisasset.R;

public enum AuditStatus {
    NOT_USE(1, R.string.audit_status_not_use),
    NORMAL(2, R.string.audit_status_normal),
    REPAIR(3, R.string.audit_status_repair),
    SOLD(4, R.string.audit_status_sold);

    public final int value;
    public final int labelRes;
    public final int nameResId;
    public final int titleResId;

    AuditStatus(int value, int labelRes) {
        this.value = value;
        this.labelRes = labelRes;
        this.nameResId = labelRes;
        this.titleResId = labelRes;
    }
}
