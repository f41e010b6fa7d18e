/*
 * Shows the ivHidePassword icon only while the password field has text, and resets the password
 * container to the bordered background after each edit.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ids.ResourceIds;
import vn.com.cyretro.amisasset.R;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordTextWatcher implements TextWatcher {

    public final LoginFragment fragment;

    public PasswordTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // These Kotlin-style null checks are the only work done before and during an edit; a null
        // sequence throws.
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "editable");
        EditText edtPassword = (EditText) fragment.findView(ResourceIds.edtPassword);
        Intrinsics.checkExpressionValueIsNotNull((Object) edtPassword, "edtPassword");
        // The text is taken from the edtPassword view rather than from the editable argument, and
        // both are null-checked before use.
        Editable text = edtPassword.getText();
        Intrinsics.checkExpressionValueIsNotNull((Object) text, "edtPassword.text");
        // Empty text gives false; any length of 1 or more gives true.
        boolean hasText = text.length() > 0;

        AppCompatImageView ivHidePassword = (AppCompatImageView) fragment.findView(ResourceIds.ivHidePassword);
        Intrinsics.checkExpressionValueIsNotNull((Object) ivHidePassword, "ivHidePassword");
        // For example, typing one character shows ivHidePassword, and deleting it sets GONE, which
        // also drops the icon from the layout.
        ivHidePassword.setVisibility(hasText ? View.VISIBLE : View.GONE);

        LinearLayout lnPassword = (LinearLayout) fragment.findView(ResourceIds.lnPassword);
        // This runs on every edit regardless of length, so any other background set on the
        // container is replaced.
        lnPassword.setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
