/*
 * Flips the list sort between AZ and ZA on click, then refreshes the sort label and reloads the
 * list.
 */
package app.asset.list;

import android.view.View;

import app.model.enums.SortType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortToggleListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetFragment fragment;

    public SortToggleListener(AssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Only AZ becomes ZA; ZA or any other value becomes AZ.
        fragment.setSortType(fragment.getSortType() == SortType.AZ
                ? SortType.ZA
                : SortType.AZ);
        fragment.bindSortLabel();
        fragment.resetList();
        return Unit.INSTANCE;
    }
}
