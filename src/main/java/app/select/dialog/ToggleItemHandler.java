/*
 * Click callback for MultiSelectDialog rows. It flips the tapped item's editable flag, then
 * refreshes only that item's row in the dialog's adapter.
 */
package app.select.dialog;

import app.ui.model.EditTextItem;
import app.select.ui.MultiSelectAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleItemHandler extends Lambda<Unit> implements Function1<EditTextItem<?, String>, Unit> {
    public final MultiSelectDialog owner;

    @Override
    public Unit invoke(EditTextItem<?, String> item) {
        // A null item is not flipped but is still looked up in the list.
        if (item != null) {
            item.editable = !item.editable;
        }

        MultiSelectAdapter adapter = this.owner.adapter;
        ArrayList items = adapter.items;
        // indexOf matches by equals. An item not in the list gives -1, and then no row is
        // refreshed.
        Integer index = items != null ? items.indexOf(item) : null;
        if (index > -1) {
            adapter.refreshItem(index);
        }

        return Unit.INSTANCE;
    }

    public ToggleItemHandler(MultiSelectDialog owner) {
        super(1);
        this.owner = owner;
    }
}
