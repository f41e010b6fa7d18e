/*
 * Receives the filter chosen in the dialog and applies it to the fragment, reached through the
 * FilterClickListener held in the field named fragment.
 */
package app.asset.list;

import app.audit.filter.AssetFilterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterListener extends Lambda<Unit> implements Function1<AssetFilterData, Unit> {
    public final FilterClickListener fragment;

    public FilterListener(FilterClickListener fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(AssetFilterData filter) {
        Intrinsics.checkNotNullParameter(filter, "it");
        // Stored before resetList runs, so the reset already sees the new filter.
        this.fragment.fragment.updateFilter(filter);
        this.fragment.fragment.resetList();
        return Unit.INSTANCE;
    }
}
