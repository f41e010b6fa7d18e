/*
 * Handles the plus and minus buttons of a quantity row. Each click takes editedQuantity plus or
 * minus one, writes the formatted number into the row's edtQuantity field, and then calls the
 * adapter's onQuantityChanged callback with the item. The row view, adapter and item are captured
 * at construction, and the field is looked up inside the row view on every click.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.ui.ids.ResourceIds;
import app.allocation.process.AssetItem;
import app.audit.quantity.QuantityAdapter;
import app.util2.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QuantityStepperListener extends Lambda<Unit> implements Function1<View, Unit> {
    // 0 increments the quantity, 1 decrements it.
    public final int caseIndex;
    public final Object view;
    public final Object host;
    public final Object item;

    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // The search stays within this row's view, so each row edits its own quantity
                // field.
                EditText editText = (AppCompatEditText) ((View) this.view).findViewById(ResourceIds.edtQuantity);
                AssetItem assetItem = (AssetItem) this.item;
                Integer newQuantity = null;
                // A null item or a null editedQuantity leaves newQuantity null, and that null is
                // passed to formatNumber as is. Otherwise, for example, 4 becomes 5;
                // Integer.MAX_VALUE would wrap to Integer.MIN_VALUE.
                if (assetItem != null) {
                    Integer quantity = assetItem.editedQuantity;
                    if (quantity != null) {
                        newQuantity = quantity.intValue() + 1;
                    }
                }
                // Only the text field changes; the row's text watcher then stores editedQuantity.
                editText.setText(FormatUtils.formatNumber(newQuantity, null, 0, null, false, 15));
                // This runs after setText, so anything that reacts to the text change
                // synchronously has already run when the callback fires.
                Function1<AssetItem, Unit> onQuantityChanged = ((QuantityAdapter) this.host).onQuantityChanged;
                if (onQuantityChanged != null) {
                    onQuantityChanged.invoke((AssetItem) this.item);
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                EditText editText2 = (AppCompatEditText) ((View) this.view).findViewById(ResourceIds.edtQuantity);
                AssetItem assetItem2 = (AssetItem) this.item;
                Integer newQuantity2 = null;
                if (assetItem2 != null) {
                    Integer quantity = assetItem2.editedQuantity;
                    if (quantity != null) {
                        // No lower bound is applied; for example, 0 becomes -1.
                        newQuantity2 = quantity.intValue() - 1;
                    }
                }
                editText2.setText(FormatUtils.formatNumber(newQuantity2, null, 0, null, false, 15));
                Function1<AssetItem, Unit> onQuantityChanged2 = ((QuantityAdapter) this.host).onQuantityChanged;
                if (onQuantityChanged2 != null) {
                    onQuantityChanged2.invoke((AssetItem) this.item);
                }
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }

    /**
     * obj is the row View, obj2 the QuantityAdapter and obj3 the AssetItem. Arity 1 matches
     * invoke's View argument.
     */
    public QuantityStepperListener(int i, Object obj, Object obj2, Object obj3) {
        super(1);
        this.caseIndex = i;
        this.view = obj;
        this.host = obj2;
        this.item = obj3;
    }
}
