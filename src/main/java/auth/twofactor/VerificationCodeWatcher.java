/*
 * TextWatcher that keeps the fragment's verify button in step with the typed code. Only a length
 * of exactly six enables the button at full opacity; any other length dims and disables it. Every
 * edit also restores the normal field border, clearing the error state set by showCodeError.
 */
package auth.twofactor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;

import vn.com.cyretro.amisasset.R;

public final class VerificationCodeWatcher implements TextWatcher {
    public VerificationCodeWatcher(TwoFactorFragment fragment) {
        this.fragment = fragment;
    }

    public final TwoFactorFragment fragment;
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable==null) throw new NullPointerException();
        if(editable.length() > 0){
            // Length counts every character, spaces included, so six spaces enable the button;
            // verifyCode then rejects blank input.
            if (editable.length()==6){
                ((TextView) (AppCompatTextView) fragment.getCachedView(ResourceIds.tvVerifyTwoFactor)).setAlpha(1);
                ((TextView) (AppCompatTextView) fragment.getCachedView(ResourceIds.tvVerifyTwoFactor)).setEnabled(true);
            }else{
                ((TextView) (AppCompatTextView) fragment.getCachedView(ResourceIds.tvVerifyTwoFactor)).setAlpha(.6f);
                ((TextView) (AppCompatTextView) fragment.getCachedView(ResourceIds.tvVerifyTwoFactor)).setEnabled(false);
            }
        }else{
            ((TextView) (AppCompatTextView) fragment.getCachedView(ResourceIds.tvVerifyTwoFactor)).setAlpha(.6f);
            ((TextView) (AppCompatTextView) fragment.getCachedView(ResourceIds.tvVerifyTwoFactor)).setEnabled(false);
        }
        ((LinearLayout) fragment.getCachedView(ResourceIds.lnVerificationCode)).setBackgroundResource(R.drawable.bg_edittext_border);
    }
}
