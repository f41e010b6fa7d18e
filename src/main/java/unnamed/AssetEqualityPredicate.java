/*
 * Predicate that compares an AssetItem with the one held in target, using a key chosen by
 * caseIndex. Cases 0 and 1 both compare assetId, case 2 compares assetCode, and any other index
 * throws a NullPointerException.
 */
package unnamed;

import app.allocation.process.AssetItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetEqualityPredicate extends Lambda<Boolean> implements Function1<AssetItem, Boolean> {
    public final int caseIndex;
    public final Object target;

    @Override
    public final Boolean invoke(AssetItem obj) {
        int i = this.caseIndex;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    AssetItem assetItem = (AssetItem) obj;
                    // A null item or a null key gives null for that side, and Intrinsics.areEqual
                    // treats two nulls as equal. For example, assetCode A1 against A1 is true, and
                    // a null item against a null target is also true.
                    String str = assetItem != null ? assetItem.assetCode : null;
                    AssetItem assetItem2 = (AssetItem) this.target;
                    return Boolean.valueOf(Intrinsics.areEqual(str, assetItem2 != null ? assetItem2.assetCode : null));
                }
                throw null;
            }
            AssetItem assetItem3 = (AssetItem) obj;
            Integer num = assetItem3 != null ? assetItem3.assetId : null;
            AssetItem assetItem4 = (AssetItem) this.target;
            // The assetId values are compared as boxed Integers with equals, so ids of 7 and 7
            // match even when they are separate objects.
            return Boolean.valueOf(Intrinsics.areEqual(num, assetItem4 != null ? assetItem4.assetId : null));
        }
        AssetItem assetItem5 = (AssetItem) obj;
        Integer num2 = assetItem5 != null ? assetItem5.assetId : null;
        AssetItem assetItem6 = (AssetItem) this.target;
        return Boolean.valueOf(Intrinsics.areEqual(num2, assetItem6 != null ? assetItem6.assetId : null));
    }

    public AssetEqualityPredicate(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.target = obj;
    }
}
