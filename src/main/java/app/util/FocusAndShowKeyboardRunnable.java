/*
 * When run, posts one step to the EditText's message queue that focuses the field, asks the input
 * method service to show the soft keyboard and then posts a CursorToEndRunnable. The extra post
 * makes all of this run after messages already queued for the view, one pass later than
 * ShowKeyboardRunnable does the same work.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

public final class FocusAndShowKeyboardRunnable implements Runnable {
    public final Context context;
    public final EditText editText;

    public FocusAndShowKeyboardRunnable(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    public final void run() {
        this.editText.post(new Runnable() {
            public final void run() {
                FocusAndShowKeyboardRunnable.this.editText.requestFocus();
                Object systemService = FocusAndShowKeyboardRunnable.this.context.getSystemService("input_method");
                // A missing service or one of another type becomes null, which skips the keyboard
                // and cursor steps while focus is still requested.
                if (!(systemService instanceof InputMethodManager)) {
                    systemService = null;
                }
                InputMethodManager inputMethodManager = (InputMethodManager) systemService;
                if (inputMethodManager != null) {
                    // Flag 1 is SHOW_IMPLICIT.
                    inputMethodManager.showSoftInput(FocusAndShowKeyboardRunnable.this.editText, 1);
                    EditText textView = FocusAndShowKeyboardRunnable.this.editText;
                    Intrinsics.checkParameterIsNotNull(textView, "textView");
                    // The cursor move is posted rather than done inline, so it runs on a later
                    // pass of the view's queue.
                    textView.post(new CursorToEndRunnable(textView));
                }
            }
        });
    }
}
