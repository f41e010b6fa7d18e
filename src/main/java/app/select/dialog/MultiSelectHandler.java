/*
 * Callback taking a string. It ignores the value and makes its SingleSelectDialog rerun
 * filterItems each time it is called.
 */
package app.select.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MultiSelectHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final SingleSelectDialog owner;

    @Override
    public Unit invoke(String it) {
        this.owner.filterItems();
        return Unit.INSTANCE;
    }

    public MultiSelectHandler(SingleSelectDialog owner) {
        super(1);
        this.owner = owner;
    }
}
