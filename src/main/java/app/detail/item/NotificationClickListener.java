/*
 * Click handler for one notification row that passes its captured item to the adapter's
 * onItemClick.
 */
package app.detail.item;

import android.view.View;

import app.allocation.process.NotificationResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final NotificationAdapter adapter;
    /**
     * The row's item, fixed when the listener is created during bind.
     */
    public final NotificationResponse item;

    public NotificationClickListener(NotificationAdapter adapter, NotificationResponse item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Read from the adapter at click time; when it is null, the click does nothing and Unit is
        // still returned.
        Function1<NotificationResponse, Unit> onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            NotificationResponse item = this.item;
            Unit result = (Unit) onItemClick.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
