/*
 * Opens the asset filter dialog when the filter control is clicked. It seeds the dialog with a
 * copy of the fragment's filter and attaches a FilterListener that applies the chosen filter back
 * to the same fragment. It then shows the dialog on the fragment's child fragment manager.
 */
package app.asset.list;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.asset.filter.AssetFilterFragment;
import app.audit.filter.AssetFilterData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetFragment fragment;

    public FilterClickListener(AssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AssetFilterFragment dialog = new AssetFilterFragment();

        // The dialog works on a copy of the current filter
        AssetFilterData filter = fragment.getFilter();
        // With no current filter, the dialog starts with a null state.
        dialog.filterState = (filter != null
                ? AssetFilterData.copy(filter, null, null, null, null,
                null, null, null, null, null, null, null,
                null, null, 8191)
                : null);


        dialog.filterListener = new FilterListener(this);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child manager ties the dialog to this fragment rather than to its activity.
        dialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }
}
