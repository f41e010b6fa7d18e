/*
 * Reacts to each completed edit of ExtEditText's inner edit text. It passes the new text as a
 * string to onTextChangedListener when one is set, then recomputes the clear button from the
 * current focus. Typing into a focused empty field shows the button, and deleting all text hides
 * it unless hideClearButton is set. The other two callbacks do nothing.
 */
package vn.com.cyretro.amisasset.customview.texts;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExtEditTextWatcher implements TextWatcher {

    public final ExtEditText extEditText;


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        Function1<? super String, Unit> onTextChangedListener = this.extEditText.onTextChangedListener;

        if(onTextChangedListener != null) {
            Unit result = (Unit) onTextChangedListener.invoke(String.valueOf(editable));
        }

        this.extEditText.setVisibleButtonClear(extEditText.getEditText().isFocused());
    }

    public ExtEditTextWatcher(ExtEditText extEditText) {
        this.extEditText = extEditText;
    }
}
