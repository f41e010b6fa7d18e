/*
 * Selection callback for the status dialog opened by StatusFilterClick. It stores the keys of the
 * chosen entries as the filter's status list and then refreshes the status text.
 */
package app.asset.filter;

import java.util.ArrayList;
import java.util.Collection;

import app.audit.filter.AssetFilterData;
import app.ui.model.EditTextItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeConfirmed extends Lambda<Unit> implements Function1<ArrayList<EditTextItem<?, String>>, Unit> {
    public final StatusFilterClick parent;

    public AssetTypeConfirmed(StatusFilterClick statusFilterClick) {
        super(1);
        this.parent = statusFilterClick;
    }

    @Override
    public Unit invoke(ArrayList<EditTextItem<?, String>> selected) {
        Intrinsics.checkParameterIsNotNull(selected, "selected");
        AssetFilterData filterData = this.parent.fragment.filterState;
        // With no filterState nothing is stored, yet updateStatusText still runs.
        if (filterData != null) {
            ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (EditTextItem<?, String> item : selected) {
                // A null entry keeps its slot as a null key, so the stored list matches the
                // selection in size and order.
                keys.add(item != null ? item.key : null);
            }
            ArrayList statuses = (ArrayList) CollectionsKt.toMutableList((Collection) keys);
            filterData.statuses.setValue(AssetFilterData.properties[0], statuses);
        }
        this.parent.fragment.updateStatusText();
        return Unit.INSTANCE;
    }
}
