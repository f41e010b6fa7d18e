package app.more.items;

import android.view.View;

import y0.k;
import y0.p.b.l;

/**
 * Reads owner.onItemClick on every click, so a later change to that field takes effect. Null means
 * the click does nothing.
 */
public final class MoreItemClickListener implements l<View, k> {
    public final MoreItemAdapter owner;
    public final MoreItem item;

    public MoreItemClickListener(MoreItemAdapter owner, MoreItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public k a(View view) {
        l<MoreItem, k> onItemClick = owner.onItemClick;
        if (onItemClick != null) {
            onItemClick.a(item);
        }
        return k.a;
    }
}
