/*
 * Corrects a row's quantity field when it loses focus; gaining focus does nothing. If the bound
 * item's locationQuantity exceeds its quantity, the field is reset to the formatted quantity, and
 * the holder's text watcher then writes that cap back into the item. If the field is then empty,
 * it is refilled from locationQuantity.
 */
package app.asset.selectlocation.adapter;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import app.allocation.process.AssetItem;
import app.util2.FormatUtils;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final AppCompatEditText text;
    /**
     * Read at each focus loss, so it follows whatever item the holder is bound to at that moment.
     */
    public final LocationAdapter.LocationViewHolder holder;

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Khi mt focus, chun ha li s lng v nu b hn t nht thm nn quantity th gn li bng quantity tng
        if (!hasFocus) {
            AssetItem asset = holder.asset;
            Integer locationQuantity;
            int quantity;
            if (asset != null && (locationQuantity = asset.locationQuantity) != null) {
                quantity = locationQuantity;
            } else {
                quantity = 0;
            }
            AssetItem asset1 = holder.asset;
            Integer totalQuantity;
            int maxQuantity;
            if (asset1 != null && (totalQuantity = asset1.quantity) != null) {
                maxQuantity = totalQuantity;
            } else {
                // With no total, the cap is 0, so any positive entry is reset.
                maxQuantity = 0;
            }
            if (quantity > maxQuantity) {
                EditText editText = text;
                AssetItem asset2 = holder.asset;
                editText.setText(FormatUtils.formatNumber(asset2 != null ? asset2.quantity : null, null, 0, null, false, 15));
            }
            CharSequence current = text.getText();
            // Clearing the field has already made the watcher store 0, so refilling shows a
            // formatted 0 rather than a blank. For example, deleting "5" and leaving the field
            // shows 0.
            if (current == null || current.length() == 0) {
                EditText editText = text;
                AssetItem asset2 = holder.asset;
                editText.setText(FormatUtils.formatNumber(asset2 != null ? asset2.locationQuantity : null, null, 0, null, false, 15));
            }
        }
    }

    public QuantityFocusListener(AppCompatEditText text, LocationAdapter.LocationViewHolder holder) {
        this.text = text;
        this.holder = holder;
    }
}
