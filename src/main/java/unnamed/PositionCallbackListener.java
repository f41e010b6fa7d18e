/*
 * Click listener for an audit list row. It reports its item, a Boolean and the row's position to
 * the adapter's onItemToggle callback. Case 0 passes false, while cases 1 and 2 both pass true and
 * behave the same. The adapter, item and view holder are captured at construction.
 */
package unnamed;

import android.view.View;

import app.ui.adapter.BaseViewHolder;
import app.allocation.process.AssetItem;
import app.asset.scan.adapter.AuditItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PositionCallbackListener extends Lambda<Unit> implements Function1<View, Unit> {
    // 0 reports false to the callback, 1 and 2 report true.
    public final int caseIndex;
    public final Object presenter;
    public final Object item;
    public final Object provider;

    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // The callback is read on each click; if it is null nothing is reported.
                Function3<AssetItem, Boolean, Integer, Unit> function3 = ((AuditItemAdapter) this.presenter).onItemToggle;
                if (function3 != null) {
                    // The position is read from the holder when the click happens, not captured
                    // when the listener is built.
                    function3.invoke((AssetItem) this.item, Boolean.FALSE, Integer.valueOf(((BaseViewHolder) this.provider).getPosition()));
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function3<AssetItem, Boolean, Integer, Unit> function32 = ((AuditItemAdapter) this.presenter).onItemToggle;
                if (function32 != null) {
                    function32.invoke((AssetItem) this.item, Boolean.TRUE, Integer.valueOf(((BaseViewHolder) this.provider).getPosition()));
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function3<AssetItem, Boolean, Integer, Unit> function33 = ((AuditItemAdapter) this.presenter).onItemToggle;
                if (function33 != null) {
                    function33.invoke((AssetItem) this.item, Boolean.TRUE, Integer.valueOf(((BaseViewHolder) this.provider).getPosition()));
                }
                return Unit.INSTANCE;
            // Indices outside 0 to 2 throw a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * obj is the AuditItemAdapter, obj2 the AssetItem and obj3 the BaseViewHolder that supplies
     * the position.
     */
    public PositionCallbackListener(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.caseIndex = i;
        this.presenter = obj;
        this.item = obj2;
        this.provider = obj3;
    }
}
