package app.audit.model;

import vn.com.cyretro.amisasset.R;

/**
 * Audit state of a location: audited, being audited or not audited yet.
 */
public enum AuditGroupType {
    AUDITED(R.drawable.ic_audit_audited),
    IN_AUDIT(R.drawable.ic_audit_in_audit),
    NON_AUDIT(R.drawable.ic_audit_non_audit);

    public final int iconRes;

    AuditGroupType(int iconRes) {
        this.iconRes = iconRes;
    }
}
