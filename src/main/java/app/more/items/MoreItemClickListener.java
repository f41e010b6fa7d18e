/*
 * Click handler tied to one menu entry. On each click it reads the current item callback from the
 * owning MoreItemAdapter and, if one is set, passes it the stored entry.
 */
package app.more.items;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MoreItemClickListener implements Function1<View, Unit> {
    public final MoreItemAdapter owner;
    public final MoreItem item;

    public MoreItemClickListener(MoreItemAdapter owner, MoreItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        // The callback is read at click time, not at construction, so a callback set after binding
        // still applies.
        Function1<MoreItem, Unit> onItemClick = owner.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
