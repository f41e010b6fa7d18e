/*
 * Lists thirteen asset states, each with a code from 1 to 13 and a label string resource, and
 * turns a server code back into its constant. fromValue searches values() in order. The Companion
 * methods all lead to fromValue, and the four-argument form can replace an unknown code with a
 * fallback.
 */
package app.allocation.enums;

import vn.com.cyretro.amisasset.R;

public enum AssetStatus {
    NOT_USE(1, R.string.asset_status_not_use),
    IN_USE(2, R.string.asset_status_in_use),
    IN_ERROR(3, R.string.asset_status_in_error),
    BROKEN(4, R.string.asset_status_broken),
    IN_LOST(5, R.string.asset_status_in_lost),
    LOST(6, R.string.asset_status_lost),
    DESTROYED(7, R.string.asset_status_destroyed),
    SOLD(8, R.string.asset_status_sold),
    REQUEST_SALE(9, R.string.asset_status_request_sale),
    IN_REPAIR(10, R.string.asset_status_in_repair),
    IN_MAINTENANCE(11, R.string.asset_status_in_maintenance),
    IN_MOVE(12, R.string.asset_status_in_move),
    REQUEST_RECOVERY(13, R.string.asset_status_request_recovery);

    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    /**
     * The constructor copies the code into code, id and value, and the label resource into five
     * more fields, so every alias of one constant holds the same number.
     */
    public final int code;
    public final int id;
    public final int value;
    public final int label;
    public final int labelRes;
    public final Integer labelResId;
    public final int nameRes;
    public final int textId;

    AssetStatus(int code, int label) {
        this.code = code;
        this.id = code;
        this.value = code;
        this.label = label;
        this.labelRes = label;
        this.labelResId = label;
        this.nameRes = label;
        this.textId = label;
    }

    /**
     * Returns null for a null code, or for one that matches no constant, such as 14. Otherwise it
     * returns the constant whose code equals the unboxed value, e.g. 3 gives IN_ERROR.
     */
    public static AssetStatus fromValue(Integer value) {
        if (value == null) {
            return null;
        }
        for (AssetStatus status : values()) {
            if (status.code == value) {
                return status;
            }
        }
        return null;
    }

    public static final class Companion {
        public AssetStatus fromId(Integer id) {
            return AssetStatus.fromValue(id);
        }

        // bit 1 of defaults leaves out the fallback
        public static AssetStatus fromId(Companion companion, Integer id, AssetStatus fallback, int defaults) {
            AssetStatus status = AssetStatus.fromValue(id);
            // Example: code 99 with defaults 0 gives the fallback, while code 99 with defaults 2
            // gives null. A known code such as 2 gives IN_USE in both cases.
            return status != null || (defaults & 2) != 0 ? status : fallback;
        }

        public static AssetStatus fromValue(Companion companion, Integer value, AssetStatus fallback, int defaults) {
            return fromId(companion, value, fallback, defaults);
        }
    }
}
