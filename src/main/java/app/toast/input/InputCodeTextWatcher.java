/*
 * Keeps an EditTextItem's integer value in step with its field after each edit. It signals the
 * adapter's onNextConsumer whenever the text holds a number. Only afterTextChanged does any work.
 */
package app.toast.input;

import android.text.Editable;
import android.text.TextWatcher;

import app.ui.model.EditTextItem;

public final class InputCodeTextWatcher implements TextWatcher {

    public final InputCodeAdapter adapter;
    public final EditTextItem item;

    public InputCodeTextWatcher(InputCodeAdapter adapter, EditTextItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field sets the value to null and skips onNext.
        if (s == null || s.length() == 0) {
            if (item != null) {
                item.value = null;
            }
            return;
        }

        try {
            // Text that is not numeric or too large, such as "99999999999", throws
            // NumberFormatException. The catch below prints it, leaves the value unchanged and
            // skips onNext. onNext is still invoked with a null item.
            Integer value = Integer.parseInt(s.toString());
            if (item != null) {
                item.value = value;
            }
            // onNext
            adapter.onNextConsumer.invoke(item);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
