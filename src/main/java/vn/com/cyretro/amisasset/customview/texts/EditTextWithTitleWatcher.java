/*
 * Forwards each finished edit of the wrapped edit text, as a string, to the owning
 * EditTextWithTitle's onTextChangedListener when one is set. The other two callbacks do nothing.
 * The listener is read on every change, so it can be replaced at any time.
 */
package vn.com.cyretro.amisasset.customview.texts;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditTextWithTitleWatcher implements TextWatcher {

    public final EditTextWithTitle editTextWithTitle;


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Function1<? super String, Unit> onTextChangedListener = this.editTextWithTitle.onTextChangedListener;

        if(onTextChangedListener != null) {
            Unit withText = (Unit) onTextChangedListener.invoke(String.valueOf(editable));
        }
    }

    public EditTextWithTitleWatcher(EditTextWithTitle editTextWithTitle) {
        this.editTextWithTitle = editTextWithTitle;
    }
}
