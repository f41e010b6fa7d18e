/*
 * Focuses an EditText, asks the input method service to show the soft keyboard and then posts a
 * cursor move to the end of the text. These are the same steps FocusAndShowKeyboardRunnable
 * performs, but done directly when this runnable executes.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class ShowKeyboardRunnable implements Runnable {
    public final Context context;
    public final EditText editText;

    public final void run() {
        this.editText.requestFocus();
        Object systemService = this.context.getSystemService("input_method");
        // Without an InputMethodManager no keyboard is shown and no cursor move is posted, but
        // focus has already been requested.
        if (!(systemService instanceof InputMethodManager)) {
            systemService = null;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) systemService;
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(this.editText, 1);
            EditText textView = this.editText;
            Intrinsics.checkParameterIsNotNull(textView, "textView");
            textView.post(new CursorToEndRunnable(textView));
        }
    }

    public ShowKeyboardRunnable(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }
}
