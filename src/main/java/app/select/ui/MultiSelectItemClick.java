/*
 * Click handler attached to one multi-select row. It keeps the adapter and that row's item, and on
 * a tap hands the item to the adapter's onItemClick when one was supplied.
 */
package app.select.ui;

import android.view.View;

import app.ui.model.EditTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Thực hiện click vào từng item của danh sách chọn nhiều
 */
public final class MultiSelectItemClick extends Lambda<Unit> implements Function1<View, Unit> {

    public final MultiSelectAdapter adapter;
    public final EditTextItem item;

    /**
     * The view must be non-null. The item may be null, since binding passes it through unchecked,
     * and the callback receives it unchanged.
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

    public MultiSelectItemClick(MultiSelectAdapter multiSelectAdapter, EditTextItem editTextItem) {
        super(1);
        this.adapter = multiSelectAdapter;
        this.item = editTextItem;
    }
}
