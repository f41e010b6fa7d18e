/*
 * Each constant carries the string resource used as its row's title, and declaration order fixes
 * the ordinal of each row kind.
 */
package app.audit.model;

import vn.com.cyretro.amisasset.R;

/**
 * Rows of one asset's audit result.
 */
public enum AuditItemType {
    ASSET_CODE(R.string.audit_item_type_asset_code),
    ASSET_NAME(R.string.audit_item_type_asset_name),
    ASSET_TYPE(R.string.audit_item_type_asset_type),
    QUANTITY(R.string.audit_item_type_quantity),
    QUANTITY_IN_BOOK(R.string.audit_item_type_quantity_in_book),
    QUANTITY_IN_REAL(R.string.audit_item_type_quantity_in_real),
    STATUS_NORMAL(R.string.audit_item_type_status),
    /**
     * Passes 0 instead of a string resource. No Android resource has id 0, so code that reads
     * titleRes must skip the title lookup for LINE.
     */
    LINE(0),
    STATUS_IN_BOOK(R.string.audit_item_type_status_in_book),
    STATUS_IN_REAL(R.string.audit_item_type_status_in_real),
    STATUS_BY_QUANTITY(R.string.audit_item_type_status_by_quantity),
    STATUS_EXTERNAL(R.string.audit_item_type_status_external),
    OBJECT_USAGE(R.string.audit_item_type_object_usage),
    OBJECT_USAGE_IN_BOOK(R.string.audit_item_type_object_usage_in_book),
    OBJECT_USAGE_IN_REAL(R.string.audit_item_type_object_usage_in_real),
    ASSET_LOCATION(R.string.audit_item_type_location),
    ASSET_LOCATION_IN_BOOK(R.string.audit_item_type_location_in_book),
    ASSET_LOCATION_IN_REAL(R.string.audit_item_type_location_in_real),
    SPECIFICATION(R.string.audit_item_type_specification),
    DESCRIPTION(R.string.audit_item_type_description);

    public final int titleRes;

    AuditItemType(int titleRes) {
        this.titleRes = titleRes;
    }
}
