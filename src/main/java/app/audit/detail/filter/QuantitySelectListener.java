/*
 * Writes the keys of the items chosen in the quantity dialog into the filter's quantity list. It
 * then always refreshes the fragment's quantity text, even when there is no filter and nothing was
 * stored.
 */
package app.audit.detail.filter;

import app.audit.filter.AuditFilter;
import app.ui.model.EditTextItem;

import java.util.ArrayList;
import java.util.Collection;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuantitySelectListener extends Lambda<Unit> implements Function1<ArrayList<EditTextItem<?, String>>, Unit> {
    public final QuantityFilterClickListener owner;

    @Override
    public Unit invoke(ArrayList<EditTextItem<?, String>> obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkParameterIsNotNull(arrayList, "selected");
        AuditFilter filter = this.owner.fragment.filter;
        if (filter != null) {
            ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (EditTextItem item : (Iterable<EditTextItem>) arrayList) {
                // Keys pass through unconverted. A null item adds a null entry instead of being
                // skipped, so the stored list is as long as the selection.
                values.add(item != null ? item.key : null);
            }
            ArrayList valueList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) values);
            // Index 1 of the delegated-property table must stay paired with quantityList, which
            // QuantityFilterClickListener reads back through getQuantityList.
            filter.quantityList$delegate.setValue(AuditFilter.$$delegatedProperties[1], valueList);
        }
        this.owner.fragment.updateQuantityText();
        return Unit.INSTANCE;
    }

    public QuantitySelectListener(QuantityFilterClickListener quantityFilterClickListener) {
        super(1);
        this.owner = quantityFilterClickListener;
    }
}
