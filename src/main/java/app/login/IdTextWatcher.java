/*
 * Keeps the ID field's clear icon visible only while that field has text, and restores the
 * bordered background on its phone/email container after every edit.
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

public final class IdTextWatcher implements TextWatcher {
    public final LoginFragment fragment;

    public IdTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // This and onTextChanged only null-check their argument; nothing changes before or during
        // an edit.
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkParameterIsNotNull(charSequence, "charSequence");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkParameterIsNotNull(editable, "editable");
        // The length is read from the edtID view, not from the editable passed in; the two match
        // when this watcher is attached to that field.
        EditText edtID = (EditText) fragment.findView(ResourceIds.edtID);
        Intrinsics.checkExpressionValueIsNotNull((Object) edtID, "edtID");
        Editable text = edtID.getText();
        Intrinsics.checkExpressionValueIsNotNull((Object) text, "edtID.text");
        boolean hasText = text.length() > 0;
        AppCompatImageView lnClearText = (AppCompatImageView) fragment.findView(ResourceIds.lnClearText);
        Intrinsics.checkExpressionValueIsNotNull((Object) lnClearText, "lnClearText");
        // For example, typing "a" gives length 1 and shows lnClearText, and clearing the field
        // gives 0 and sets it to GONE.
        lnClearText.setVisibility(hasText ? View.VISIBLE : View.GONE);

        LinearLayout lnPhoneEmail = (LinearLayout) fragment.findView(ResourceIds.lnPhoneEmail);
        // This is applied regardless of the text, so each edit resets the container's background.
        lnPhoneEmail.setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
