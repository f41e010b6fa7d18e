/*
 * Runs on each query change in the fragment's search view. Every unit in allUnits has isExpanded
 * cleared first, so no unit keeps an expanded state from before the search. filterData then
 * rebuilds both lists for the new query.
 */
package app.allocation;

import app.audit.filter.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Collapses every unit and filters the list again whenever the search query changes.
 */
public final class SearchTextListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final SelectAllocationFragment fragment;

    public SearchTextListener(SelectAllocationFragment selectAllocationFragment) {
        super(1);
        this.fragment = selectAllocationFragment;
    }

    @Override
    public Unit invoke(String str) {
        // A null query throws here, before any unit is touched.
        Intrinsics.checkParameterIsNotNull(str, "it");
        for (AssetItem assetItem : this.fragment.allUnits) {
            if (assetItem != null) {
                assetItem.isExpanded = false;
            }
        }
        this.fragment.filterData();
        return Unit.INSTANCE;
    }
}
