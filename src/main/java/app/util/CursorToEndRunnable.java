package app.util;

import android.widget.EditText;

import y0.p.c.h_2;

public final class CursorToEndRunnable implements Runnable {
    public final EditText textView;

    /**
     * Moves the caret after the last character; empty text is left alone.
     */
    public final void run() {
        EditText editText = this.textView;
        h_2.d(editText, "textView");
        String textString = editText.getText().toString();
        if (textString.length() > 0) {
            editText.setSelection(textString.length());
        }
    }

    public CursorToEndRunnable(EditText editText) {
        this.textView = editText;
    }
}
