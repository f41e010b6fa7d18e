/*
 * Tap handler for one single-select row. It stores the adapter and the row's item, and each tap
 * forwards that item to the adapter's onItemClick if a callback was given.
 */
package app.select.ui;

import android.view.View;

import app.ui.model.EditTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleSelectItemClick extends Lambda<Unit> implements Function1<View, Unit> {

    public final SingleSelectAdapter adapter;
    public final EditTextItem item;

    /**
     * The view argument must be non-null. The item is passed on unchanged, even when it is null.
     */
    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull(obj, "it");
        Function1 onItemCallback = this.adapter.onItemClick;
        if (onItemCallback != null) {
            onItemCallback.invoke(this.item);
        }
        return Unit.INSTANCE;
    }

    public SingleSelectItemClick(SingleSelectAdapter singleSelectAdapter, EditTextItem editTextItem) {
        super(1);
        this.adapter = singleSelectAdapter;
        this.item = editTextItem;
    }
}
