/*
 * Click callback for the close icon of SingleSelectDialog2. Whatever view it is passed, it
 * dismisses that dialog without reporting a selection.
 */
package app.select.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final SingleSelectDialog2 owner;

    @Override
    public Unit invoke(View it) {
        this.owner.dismissDialog();
        return Unit.INSTANCE;
    }

    public CloseClickHandler(SingleSelectDialog2 owner) {
        super(1);
        this.owner = owner;
    }
}
