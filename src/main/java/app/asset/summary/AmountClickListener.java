package app.asset.summary;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for an AmountDelegate row. It forwards the item it was created with.
 */
public final class AmountClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final AmountDelegate delegate;

    public final AmountItem item;

    public AmountClickListener(View receiver, AmountDelegate delegate, AmountItem item) {
        super(1);
        this.delegate = delegate;
        this.item = item;
    }

    /**
     * Chức năng chính của hàm [Function1]
     *
     * @param it giao diện nạp vào
     *
     * @return Unit
     */
    @Override
    public Unit invoke(View it) {
        // Read from the delegate at click time. Nothing happens when the delegate was built with a
        // null callback.
        Function1<AmountItem, Unit> onItemClick = delegate.onItemClick;

        // Kiểm tra có triển khai onItemClick
        if (onItemClick != null) {
            // Thực thi hàm trên caller
            onItemClick.invoke(item);
        }

        // Returned only to satisfy Function1.
        return Unit.INSTANCE;
    }
}
