/*
 * Tap handler for one dialog single-select row. It holds the adapter and the row's item, and on a
 * tap passes the item to the adapter's onItemClick when that callback is non-null.
 */
package app.select.ui;

import android.view.View;

import app.ui.model.EditTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleSelectDialogItemClick extends Lambda<Unit> implements Function1<View, Unit> {

    public final SingleSelectDialogAdapter adapter;
    public final EditTextItem item;

    /**
     * The tapped view must be non-null. A null item, which binding may supply, is forwarded as is.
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

    public SingleSelectDialogItemClick(SingleSelectDialogAdapter singleSelectDialogAdapter, EditTextItem editTextItem) {
        super(1);
        this.adapter = singleSelectDialogAdapter;
        this.item = editTextItem;
    }
}
