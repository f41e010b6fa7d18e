package app.select.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes the owner's filter on each text change. The text is not used.
 */
public final class MultiSelectHandler extends Lambda implements Function1<String, Unit> {
    public final SingleSelectDialog owner;

    @Override
    public Unit invoke(String it) {
        SingleSelectDialog.refreshFilter(this.owner);
        return Unit.INSTANCE;
    }

    public MultiSelectHandler(SingleSelectDialog owner) {
        super(1);
        this.owner = owner;
    }
}
