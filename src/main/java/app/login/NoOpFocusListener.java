/*
 * Provides one shared focus listener whose callback does nothing on any focus change.
 */
package app.login;

import android.view.View;

public final class NoOpFocusListener implements View.OnFocusChangeListener {

    public static final NoOpFocusListener instance = new NoOpFocusListener();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
    }
}
