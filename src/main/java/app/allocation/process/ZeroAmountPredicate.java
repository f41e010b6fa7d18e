/*
 * Flags asset items that carry no quantity, so that AllocProcessResponse.addEntry can strip them
 * from a child list through removeAll. A null item counts as zero too. The shared INSTANCE holds
 * no state, so one object serves every call.
 */
package app.allocation.process;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// true for items whose quantity is missing or zero
public final class ZeroAmountPredicate extends Lambda<Boolean> implements Function1<AssetItem, Boolean> {
    public static final ZeroAmountPredicate INSTANCE = new ZeroAmountPredicate();

    public ZeroAmountPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(AssetItem assetItem) {
        Integer quantity;
        int intValue;
        if (assetItem != null && (quantity = assetItem.quantity) != null) {
            intValue = quantity.intValue();
        } else {
            intValue = 0;
        }
        if (intValue == 0) {
            return true;
        }
        return false;
    }
}
