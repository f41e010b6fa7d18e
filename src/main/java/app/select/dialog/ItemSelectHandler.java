/*
 * Item-click callback for SingleSelectDialog2. It passes the tapped item to the dialog's
 * onItemSelected when one is set, then dismisses the dialog either way.
 */
package app.select.dialog;

import app.ui.model.EditTextItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSelectHandler extends Lambda<Unit> implements Function1<EditTextItem<?, String>, Unit> {
    public final SingleSelectDialog2 owner;

    @Override
    public Unit invoke(EditTextItem<?, String> item) {
        // Read at click time, so a callback assigned after the adapter was built is still used.
        Function1 callback = this.owner.onItemSelected;
        if (callback != null) {
            callback.invoke(item);
        }

        this.owner.dismissDialog();
        return Unit.INSTANCE;
    }

    public ItemSelectHandler(SingleSelectDialog2 owner) {
        super(1);
        this.owner = owner;
    }
}
