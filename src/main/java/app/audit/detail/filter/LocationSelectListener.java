/*
 * Writes the keys of the items chosen in the location dialog into the filter's location list. It
 * then always refreshes the fragment's location text, even when there is no filter to update.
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

public final class LocationSelectListener extends Lambda<Unit> implements Function1<ArrayList<EditTextItem<?, String>>, Unit> {
    public final LocationFilterClickListener owner;

    @Override
    public Unit invoke(ArrayList<EditTextItem<?, String>> obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkParameterIsNotNull(arrayList, "selected");
        AuditFilter filter = this.owner.fragment.filter;
        if (filter != null) {
            ArrayList values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (EditTextItem item : (Iterable<EditTextItem>) arrayList) {
                // Each key is stored unconverted. A null item adds a null entry rather than being
                // skipped, so the stored list is as long as the selection.
                values.add(item != null ? item.key : null);
            }
            ArrayList valueList = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) values);
            // Index 4 of the delegated-property table must stay paired with locationList, which
            // LocationFilterClickListener reads back through getLocationList.
            filter.locationList$delegate.setValue(AuditFilter.$$delegatedProperties[4], valueList);
        }
        this.owner.fragment.updateLocationText();
        return Unit.INSTANCE;
    }

    public LocationSelectListener(LocationFilterClickListener locationFilterClickListener) {
        super(1);
        this.owner = locationFilterClickListener;
    }
}
