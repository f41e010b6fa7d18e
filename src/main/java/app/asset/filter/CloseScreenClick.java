/*
 * Click handler that closes the tree dialog fragment it was created with; the clicked view must be
 * non-null but is otherwise unused.
 */
package app.asset.filter;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseScreenClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final TreeDialogFragment fragment;

    public CloseScreenClick(TreeDialogFragment treeDialogFragment) {
        super(1);
        this.fragment = treeDialogFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        this.fragment.dismiss();
        return Unit.INSTANCE;
    }
}
