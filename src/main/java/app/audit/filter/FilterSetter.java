/*
 * Joins a list of DifferenceType values into one AuditFilter id string, acting as the setter given
 * to that field's LazyDelegate. The selector picks the target field, and a per-field label class
 * turns each item into String.valueOf of its id, joined with "," and no truncation.
 */
package app.audit.filter;

import app.asset.audit.core.data.type.DifferenceType;

import java.util.ArrayList;

/**
 * Writes a selected list back into one filter field as comma separated ids:
 * 0 = location, 1 = quantity, 2 = diff, 3 = useInfo.
 */
public final class FilterSetter extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<ArrayList<DifferenceType>, kotlin.Unit> {

    public final int index;
    public final Object filter;

    @Override
    public final kotlin.Unit invoke(ArrayList<DifferenceType> items) {
                int selector = index;
                        // A null list sets the field to "", and an empty list also yields "", so
                        // either way hasCondition ignores that field. Items with ids 1 and 4
                        // produce "1,4"; a null item becomes "null", which FilterGetter later
                        // turns into fromId(null).
                        if (selector != 0) {
                            if (selector != 1) {
                                if (selector != 2) {
                                    // Selectors outside 0 to 3 throw a NullPointerException before
                                    // any field is written.
                                    if (selector != 3) {
                                        throw null;
                                    }
                                                ((AuditFilter)filter).useInfo = (items == null) ? "" : kotlin.collections.CollectionsKt.joinToString(items, ",", "", "", -1, "...", UserInfoIdLabel.instance);
                                    return kotlin.Unit.INSTANCE;
                                }
                                            ((AuditFilter)filter).diff = (items == null) ? "" : kotlin.collections.CollectionsKt.joinToString(items, ",", "", "", -1, "...", StatusDiffIdLabel.instance);
                                return kotlin.Unit.INSTANCE;
                            }
                                        ((AuditFilter)filter).quantity = (items == null) ? "" : kotlin.collections.CollectionsKt.joinToString(items, ",", "", "", -1, "...", QuantityIdLabel.instance);
                            return kotlin.Unit.INSTANCE;
                        }
                                    ((AuditFilter)filter).location = (items == null) ? "" : kotlin.collections.CollectionsKt.joinToString(items, ",", "", "", -1, "...", LocationIdLabel.instance);

        return kotlin.Unit.INSTANCE;
    }

    /**
     * super(1) records an arity of one.
     */
    public FilterSetter(int index, Object filter) {
        super(1);
        this.index = index;
        this.filter = filter;
    }
}
