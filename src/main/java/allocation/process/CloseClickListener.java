/*
 * Finishes the host activity on click, so the allocation flow ends without this listener saving or
 * sending anything.
 */
package allocation.process;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Close button of the allocation review: leaves the allocation flow without posting.
 */
public final class CloseClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AllocAssetFragment fragment;

    public CloseClickListener(AllocAssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        // requireActivity throws when the fragment is not attached, so this relies on the click
        // arriving while it is.
        this.fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
