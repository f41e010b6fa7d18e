/*
 * Turns the items picked in the asset type dialog back into AssetType objects and stores them as
 * the filter's type list. It then always asks the fragment to refresh its group text, even when
 * there is no filter and nothing was stored. It runs as the selection callback that
 * AssetTypeFilterClickListener sets on the dialog.
 */
package app.audit.detail.filter;

import app.allocation.process.AssetType;
import app.audit.filter.AuditFilter;
import app.ui.model.EditTextItem;

import java.util.ArrayList;
import java.util.Collection;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeSelectionListener extends Lambda<Unit> implements Function1<ArrayList<EditTextItem<?, String>>, Unit> {
    public final AssetTypeFilterClickListener owner;

    @Override
    public Unit invoke(ArrayList<EditTextItem<?, String>> obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkParameterIsNotNull(arrayList, "selected");
        AuditFilter filter = this.owner.fragment.filter;
        if (filter != null) {
            int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10);
            ArrayList arrayList2 = new ArrayList(size);
            for (EditTextItem editTextItem : (Iterable<EditTextItem>) arrayList) {
                Object obj2 = editTextItem != null ? editTextItem.key : null;
                // A key that is not an Integer, a null key included, becomes null instead of
                // failing the cast. For example, key 7 stays 7, while key "7" becomes null.
                Integer num = (Integer) (!(obj2 instanceof Integer) ? null : obj2);
                // A null item gives null for the key, hint and value alike.
                String str = editTextItem != null ? (String) editTextItem.hint : null;
                String str2 = editTextItem != null ? (String) editTextItem.value : null;
                // 524231 is the default-argument mask of the asset type constructor
                arrayList2.add(new AssetType(null, null, null, str, num, str2, null, null, null, null, null, null, null, null, null, null, null, null, null, 524231));
            }
            // The mapped list is copied into a new mutable list and then replaces the filter's
            // type list. Delegate index 0 matches the read in AssetTypeFilterClickListener.
            ArrayList typeList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) arrayList2);
            filter.typeList$delegate.setValue(AuditFilter.$$delegatedProperties[0], typeList);
        }
        this.owner.fragment.updateGroupText();
        return Unit.INSTANCE;
    }

    public AssetTypeSelectionListener(AssetTypeFilterClickListener assetTypeFilterClickListener) {
        super(1);
        this.owner = assetTypeFilterClickListener;
    }
}
