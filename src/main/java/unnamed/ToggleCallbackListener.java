/*
 * Click listener for a scanned-item row. It passes its bound AssetItem and a Boolean chosen by
 * caseIndex to the adapter's onItemChecked callback, which is looked up again on every click.
 */
package unnamed;

import android.view.View;

import app.allocation.process.AssetItem;
import app.asset.scan.adapter.ScannedItemAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToggleCallbackListener extends Lambda<Unit> implements Function1<View, Unit> {
    // 0 reports true to the callback, 1 reports false.
    public final int caseIndex;
    public final Object presenter;
    public final Object item;

    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // A null callback makes the click a no-op.
                Function2<AssetItem, Boolean, Unit> function2 = ((ScannedItemAdapter) this.presenter).onItemChecked;
                if (function2 != null) {
                    function2.invoke((AssetItem) this.item, Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function2<AssetItem, Boolean, Unit> function22 = ((ScannedItemAdapter) this.presenter).onItemChecked;
                if (function22 != null) {
                    function22.invoke((AssetItem) this.item, Boolean.FALSE);
                }
                return Unit.INSTANCE;
            // Other indices throw a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * obj must be the ScannedItemAdapter. obj2 is the AssetItem to report and may be null.
     */
    public ToggleCallbackListener(int i, Object obj, Object obj2) {
        super(1);
        this.caseIndex = i;
        this.presenter = obj;
        this.item = obj2;
    }
}
