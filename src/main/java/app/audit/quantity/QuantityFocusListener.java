/*
 * When the field loses focus and is empty, refills it with the holder item's editedQuantity, so a
 * cleared quantity field shows a number again instead of staying blank.
 */
package app.audit.quantity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.allocation.process.AssetItem;
import app.util2.FormatUtils;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final AppCompatEditText editText;
    public final QuantityAdapter.QuantityHolder holder;

    public QuantityFocusListener(AppCompatEditText appCompatEditText, QuantityAdapter.QuantityHolder holder) {
        this.editText = appCompatEditText;
        this.holder = holder;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        boolean empty;
        if (!hasFocus) {
            CharSequence text = this.editText.getText();
            if (text == null || text.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }
            if (empty) {
                AssetItem item = this.holder.item;
                // The holder's watcher is attached here, so this setText runs afterTextChanged
                // again: clearing the field already stored 0, so the field is refilled with a
                // formatted 0 and onQuantityChanged fires once more.
                this.editText.setText(FormatUtils.formatNumber(item != null ? item.editedQuantity : null, null, 0, null, false, 15));
            }
        }
    }
}
