/*
 * Starts login validation when the keyboard's Done or Next action fires on a field this listener
 * is attached to.
 */
package app.login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {

    public final LoginFragment fragment;

    public EditorActionListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean isSuccess = false;
        // Returning true consumes these two actions; any other action returns false, so the system
        // handles it as usual.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
            LoginFragment.validateInputsAndLogin(fragment, false);
            isSuccess = true;
        }

        return isSuccess;
    }
}
