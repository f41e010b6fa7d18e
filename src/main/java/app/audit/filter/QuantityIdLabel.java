/*
 * Turns a DifferenceType into its id as text for FilterSetter's quantity join, so id 5 becomes "5"
 * and a null item becomes "null".
 */
package app.audit.filter;

import app.asset.audit.core.data.type.DifferenceType;

public final class QuantityIdLabel extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<DifferenceType, String> {

    public static final QuantityIdLabel instance = new QuantityIdLabel();
    @Override
    public String invoke(DifferenceType item) {
                return String.valueOf((item != null) ? Integer.valueOf(item.id) : null);
    }

    public QuantityIdLabel() {
        super(1);
    }
}
