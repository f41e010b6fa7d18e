/*
 * After each edit of the environment field, shows its clear icon only while the text is non-empty
 * and resets the field's container to the bordered background drawable.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui.ids.ResourceIds;
import vn.com.cyretro.amisasset.R;
import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentTextWatcher implements TextWatcher {
    public final LoginFragment fragment;

    public EnvironmentTextWatcher(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This Kotlin null check throws on a null editable before length() is reached.
        Intrinsics.checkParameterIsNotNull(editable, "editable");
        boolean hasText = editable.length() > 0;
        AppCompatImageView lnClearEnvironmentText =
                (AppCompatImageView) fragment.findView(ResourceIds.lnClearEnvironmentText);
        Intrinsics.checkExpressionValueIsNotNull((Object) lnClearEnvironmentText, "lnClearEnvironmentText");
        // GONE rather than INVISIBLE means the hidden icon takes no layout space; for example,
        // deleting the last character gives length 0 and removes the icon.
        lnClearEnvironmentText.setVisibility(hasText ? View.VISIBLE : View.GONE);

        LinearLayout lnEnvironment = (LinearLayout) fragment.findView(ResourceIds.lnEnvironment);
        // This runs on every edit, whatever the text length, and replaces whatever background the
        // container had before.
        lnEnvironment.setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
