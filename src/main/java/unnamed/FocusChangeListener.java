/*
 * Focus listeners for the login screen, where host must be a LoginFragment. Mode 0 shows the
 * bottom layout only while the watched view has focus. Mode 1 shows the clear-text icon only when
 * the view has focus and the ID field holds text, and hides it in every other case. Both modes
 * re-read the views through findView on each focus change.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.login.LoginFragment;
import app.ui.ids.ResourceIds;
import kotlin.jvm.internal.Intrinsics;

/**
 * Focus change listener
 */
public final class FocusChangeListener implements android.view.View.OnFocusChangeListener {

  /**
   * 0 drives the bottom layout and 1 drives the clear-text icon; any other value throws a
   * NullPointerException through throw null.
   */
  public final int mode;

  public final Object host;

  public FocusChangeListener(int mode, Object host) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    switch (mode) {
      case 0: {
        LinearLayout lnBottom = (LinearLayout) ((LoginFragment) host).findView(ResourceIds.lnBottom);
        Intrinsics.checkExpressionValueIsNotNull(lnBottom, "lnBottom");
        // GONE rather than INVISIBLE, so the hidden layout takes up no space.
        lnBottom.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        return;
      }
      case 1: {
        if (hasFocus) {
          EditText edtID = (EditText) ((LoginFragment) host).findView(ResourceIds.edtID);
          Intrinsics.checkExpressionValueIsNotNull(edtID, "edtID");
          CharSequence edtIDText = edtID.getText();
          Intrinsics.checkExpressionValueIsNotNull(edtIDText, "edtID.text");

          // With focus but an empty ID field, control falls through to the code below and the icon
          // is hidden.
          if (edtIDText.length() > 0) {
            AppCompatImageView lnClearText = (AppCompatImageView) ((LoginFragment) host).findView(ResourceIds.lnClearText);
            Intrinsics.checkExpressionValueIsNotNull(lnClearText, "lnClearText");
            lnClearText.setVisibility(View.VISIBLE);
            return;
          }
        }

        // Reached on focus loss, or on focus with an empty ID field.
        AppCompatImageView lnClearText = (AppCompatImageView) ((LoginFragment) host).findView(ResourceIds.lnClearText);
        Intrinsics.checkExpressionValueIsNotNull(lnClearText, "lnClearText");
        lnClearText.setVisibility(View.GONE);
        return;
      }
      default:
        throw null;
    }
  }
}
