/*
 * Pairs each of five audit difference kinds with an icon drawable and a title string. Rows built
 * from values() come out in the order the constants are declared here.
 */
package app.allocation.enums;

import vn.com.cyretro.amisasset.R;

/**
 * Rows of the after-audit overview: one kind of difference each.
 */
public enum AuditItem {
    AMOUNT_DIFFERENCE(R.drawable.ic_audit_amount_difference, R.string.audit_item_amount_difference),
    INFO_DIFFERENCE(R.drawable.ic_audit_info_difference, R.string.audit_item_info_difference),
    LOCATION_DIFFERENCE(R.drawable.ic_audit_location_difference, R.string.audit_item_location_difference),
    STATUS_DIFFERENCE(R.drawable.ic_audit_status_difference, R.string.audit_item_status_difference),
    NEW_ASSET(R.drawable.ic_audit_new_asset, R.string.audit_item_new_asset);

    public final int iconRes;
    public final int titleRes;

    /**
     * Both arguments are Android resource ids, so reordering or renaming resources needs no change
     * here beyond the references.
     */
    AuditItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
