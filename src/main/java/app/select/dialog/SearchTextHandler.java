/*
 * Callback taking a string. It ignores the value and makes its MultiSelectDialog rerun filterItems
 * each time it is called.
 */
package app.select.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchTextHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final MultiSelectDialog owner;

    @Override
    public Unit invoke(String it) {
        this.owner.filterItems();
        return Unit.INSTANCE;
    }

    public SearchTextHandler(MultiSelectDialog owner) {
        super(1);
        this.owner = owner;
    }
}
