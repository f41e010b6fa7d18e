/*
 * Click listener for a row of the multi-level allocation tree. It passes its bound
 * AllocationSummary to the adapter's onExpandClick callback. Both cases behave the same, so
 * caseIndex only tells instances apart.
 */
package unnamed;

import android.view.View;

import app.allocation.process.AllocationSummary;
import app.allocation.tree.MultiLevelTreeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    // Both cases forward the item to the same callback.
    public final int caseIndex;
    public final Object presenter;
    public final Object item;

    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // The callback is read at click time, and a null callback makes the click a no-op.
                Function1<AllocationSummary, Unit> onExpandClick = ((MultiLevelTreeAdapter) this.presenter).onExpandClick;
                if (onExpandClick != null) {
                    onExpandClick.invoke((AllocationSummary) this.item);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function1<AllocationSummary, Unit> onExpandClick2 = ((MultiLevelTreeAdapter) this.presenter).onExpandClick;
                if (onExpandClick2 != null) {
                    onExpandClick2.invoke((AllocationSummary) this.item);
                }
                return Unit.INSTANCE;
            // Indices other than 0 and 1 throw a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * obj must be a MultiLevelTreeAdapter. obj2 is the AllocationSummary handed to the callback
     * and may be null.
     */
    public ItemClickListener(int i, Object obj, Object obj2) {
        super(1);
        this.caseIndex = i;
        this.presenter = obj;
        this.item = obj2;
    }
}
