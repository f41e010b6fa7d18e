package app.asset.summary;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler for an ExpandDelegate row. It passes the wrapped ExpandableTitleItem to the
 * delegate's callback.
 */
public final class ExpandClickListener extends Lambda<Unit> implements Function1<View, Unit> {

    public final ExpandDelegate delegate;

    public final MaintainTitleWrapper wrapper;

    // region Constructor

    public ExpandClickListener(ExpandDelegate delegate, MaintainTitleWrapper wrapper) {
        super(1);
        this.delegate = delegate;
        this.wrapper = wrapper;
    }

    // endregion

    // region Implementations

    /**
     * Chức năng chính của hàm [Function1]
     *
     * @param it giao diện nạp vào
     *
     * @return Unit
     */
    @Override
    public Unit invoke(View it) {
        // Lấy hàm xử lý gọi tại caller
        Function1<ExpandableTitleItem, Unit> onItemClick = delegate.onItemClick;

        // Kiểm tra có triển khai onItemClick
        if (onItemClick != null) {

            // Thực thi hàm trên caller
            onItemClick.invoke(wrapper.item);
        }

        // Returned only to satisfy Function1. A null callback on the delegate makes a click do
        // nothing.
        return Unit.INSTANCE;
    }

    // endregion
}
