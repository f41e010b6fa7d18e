/*
 * Moves an EditText's cursor to the end of its current text when run.
 */
package app.util;

import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class CursorToEndRunnable implements Runnable {
    public final EditText textView;

    public final void run() {
        EditText editText = this.textView;
        Intrinsics.checkParameterIsNotNull(editText, "textView");
        String textString = editText.getText().toString();
        // Empty text is skipped, since position 0 is already the end.
        if (textString.length() > 0) {
            editText.setSelection(textString.length());
        }
    }

    public CursorToEndRunnable(EditText editText) {
        this.textView = editText;
    }
}
