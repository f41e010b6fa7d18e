/*
 * Each constant keeps its number in both id and value, and its string resource in both titleRes
 * and textId; the Companion's fromId maps a number back to a constant.
 */
package app.asset.audit.core.data.type;

import vn.com.cyretro.amisasset.R;

/**
 * Result of comparing an audited asset with the books.
 */
public enum DifferenceType {
    NOT_DIFFERENCE(0, R.string.difference_type_not_difference),
    DIFFERENCE(1, R.string.difference_type_difference),
    RECORD_NEW(2, R.string.difference_type_record_new);

    public static final Companion Companion = new Companion();

    public final int id;
    public final int value;
    public final int titleRes;
    public final int textId;

    DifferenceType(int id, int titleRes) {
        this.id = id;
        this.value = id;
        this.titleRes = titleRes;
        this.textId = titleRes;
    }

    public static final class Companion {
        /**
         * Null or unknown ids give null, and 2 gives RECORD_NEW. The null check comes before the
         * comparison because unboxing null would throw.
         */
        public final DifferenceType fromId(Integer id) {
            for (DifferenceType type : values()) {
                if (id != null && type.id == id) {
                    return type;
                }
            }
            return null;
        }
    }
}
