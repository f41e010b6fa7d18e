/*
 * Click handler for a location tree row. It passes the row's item to the adapter's onItemToggled
 * callback, with TRUE for caseIndex 0 and FALSE for caseIndex 1; other indexes throw a
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import app.audit.filter.AssetItem;
import app.allocation.tree.LocationTreeAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int caseIndex;
    /**
     * Must be a LocationTreeAdapter. It is cast only when the click happens.
     */
    public final Object host;
    /**
     * The audit filter AssetItem for this row, passed unchanged to the callback.
     */
    public final Object item;

    @Override
    public final Unit invoke(View obj) {
        int i = this.caseIndex;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            // onItemToggled is read at click time, so a callback set or cleared after construction
            // is the one used. When it is null, the click does nothing.
            Function2<AssetItem, Boolean, Unit> function2 = ((LocationTreeAdapter) this.host).onItemToggled;
            if (function2 != null) {
                function2.invoke((AssetItem) this.item, Boolean.TRUE);
            }
            return Unit.INSTANCE;
        }
        if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            Function2<AssetItem, Boolean, Unit> function22 = ((LocationTreeAdapter) this.host).onItemToggled;
            if (function22 != null) {
                function22.invoke((AssetItem) this.item, Boolean.FALSE);
            }
            return Unit.INSTANCE;
        }
        throw null;
    }

    public ConfirmClickHandler(int i, Object obj, Object obj2) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
        this.item = obj2;
    }
}
