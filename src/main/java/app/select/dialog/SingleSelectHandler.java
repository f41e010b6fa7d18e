/*
 * Item-click callback for SingleSelectDialog. It forwards the tapped item to the dialog's
 * selectionCallback when one is set, then dismisses the dialog either way.
 */
package app.select.dialog;

import app.ui.model.EditTextItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SingleSelectHandler extends Lambda<Unit> implements Function1<EditTextItem<?, String>, Unit> {
    public final SingleSelectDialog owner;

    @Override
    public Unit invoke(EditTextItem<?, String> it) {
        // Read at click time, so a callback assigned after the handler was created is still used.
        Function1 onOptionSelected = this.owner.selectionCallback;
        if (onOptionSelected != null) {
            onOptionSelected.invoke(it);
        }

        this.owner.dismissDialog();
        return Unit.INSTANCE;
    }

    public SingleSelectHandler(SingleSelectDialog owner) {
        super(1);
        this.owner = owner;
    }
}
