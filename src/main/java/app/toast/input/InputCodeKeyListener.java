/*
 * Handles key events on an input-code field. When delete is pressed while the row's field is
 * empty, it calls the adapter's onBackConsumer with the bound item, once per press. It always
 * returns false, so the key event continues to the EditText's normal handling.
 */
package app.toast.input;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;

import kotlin.jvm.internal.Intrinsics;

public final class InputCodeKeyListener implements View.OnKeyListener {

    public final View rootView;
    public final InputCodeAdapter adapter;
    public final EditTextItem item;

    public InputCodeKeyListener(View rootView, InputCodeAdapter adapter, EditTextItem item) {
        this.rootView = rootView;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DEL: {
                // onBack
                EditText edt = rootView.findViewById(ResourceIds.edtInputCode);
                Intrinsics.checkExpressionValueIsNotNull(edt, "edtInputCode");
                CharSequence value = edt.getText();
                boolean isEmpty = value == null || value.length() == 0;
                // Only ACTION_DOWN counts, so the key-up of the same press does not fire a second
                // time. Since a key listener runs before the field's own deletion, removing the
                // last digit does not trigger onBack; the next delete does.
                if (isEmpty && event.getAction() == KeyEvent.ACTION_DOWN) {
                    adapter.onBackConsumer.invoke(item);
                }
                break;
            }
        }
        // Returning false lets the EditText still process the key, including the deletion itself.
        return false;
    }
}
