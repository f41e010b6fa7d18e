/*
 * Click listener for an asset allocation row. It forwards its bound item and a Boolean chosen by
 * caseIndex to the adapter's onItemAction callback. The adapter and item are captured at
 * construction and read again on every click, so a callback set on the adapter later is still
 * used.
 */
package unnamed;

import android.view.View;

import app.allocation.process.AssetItem;
import app.asset.allocation.detail.AssetAllocAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmCallbackListener extends Lambda<Unit> implements Function1<View, Unit> {
    // 0 reports false to the callback, 1 reports true.
    public final int caseIndex;
    public final Object presenter;
    public final Object item;

    /**
     * Reads onItemAction when the click happens. If it is null the click does nothing and still
     * returns Unit. Any caseIndex other than 0 or 1 throws a NullPointerException.
     */
    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function2<AssetItem, Boolean, Unit> function2 = ((AssetAllocAdapter) this.presenter).onItemAction;
                if (function2 != null) {
                    function2.invoke((AssetItem) this.item, Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function2<AssetItem, Boolean, Unit> function22 = ((AssetAllocAdapter) this.presenter).onItemAction;
                if (function22 != null) {
                    function22.invoke((AssetItem) this.item, Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * Arity 1 matches invoke's single View argument. obj must be an AssetAllocAdapter and obj2 an
     * AssetItem (or null), or the casts in invoke fail.
     */
    public ConfirmCallbackListener(int i, Object obj, Object obj2) {
        super(1);
        this.caseIndex = i;
        this.presenter = obj;
        this.item = obj2;
    }
}
