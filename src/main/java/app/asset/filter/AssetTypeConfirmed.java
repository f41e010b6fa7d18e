package app.asset.filter;

import java.util.ArrayList;
import java.util.Collection;

import app.audit.filter.AssetFilterData;
import app.ui.model.SelectItem;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Confirm callback for the status dialog. It writes the chosen keys into the filter data's
 * statuses entry.
 */
public final class AssetTypeConfirmed extends Lambda implements Function1<ArrayList<SelectItem<?, String>>, Unit> {
    public final StatusFilterClick parent;

    public AssetTypeConfirmed(StatusFilterClick statusFilterClick) {
        super(1);
        this.parent = statusFilterClick;
    }

    @Override
    public Unit invoke(ArrayList<SelectItem<?, String>> selected) {
        Intrinsics.checkParameterIsNotNull(selected, "selected");
        AssetFilterData filterData = this.parent.fragment.filterData;
        if (filterData != null) {
            ArrayList keys = new ArrayList<>(u0.j.a.c.e0.d.a(selected, 10));
            for (SelectItem<?, String> item : selected) {
                // Null items keep their place as null keys.
                keys.add(item != null ? item.key : null);
            }
            ArrayList statuses = (ArrayList) CollectionsKt.toMutableList((Collection) keys);
            filterData.statuses.setValue(AssetFilterData.PROPERTIES[0], statuses);
        }
        // The status text is refreshed even when there is no filter data to store into.
        this.parent.fragment.updateStatusText();
        return Unit.INSTANCE;
    }
}
