/*
 * Click handlers for the login screen; each caseIndex runs one action on the LoginFragment held in
 * owner. The actions toggle password visibility, clear the ID field, start login, switch the
 * environment entry on or off, open the password-reset page in a browser, and fill or clear the
 * environment field. Views are looked up through findView on every click, so the fragment's view
 * must exist when a handler runs. The environment toggle shares the fragment's
 * isEnvironmentEnabled flag and the PREF_LANGUAGE_NAME preferences file: it reads the cached base
 * URL from that file and writes the new flag back to it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.login.LoginFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.R;

public final class LoginClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    // Selects which of the login screen's click actions this instance runs.
    public final int caseIndex;
    public final Object owner;

    @Override
    public final Unit invoke(View obj) {
        SharedPreferences sharedPreferences;
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                LoginFragment loginFragment = (LoginFragment) this.owner;
                // The flag is flipped before the views are updated, so the branch below applies
                // the new state. True masks the password with PasswordTransformationMethod and
                // shows ic_hide_password; false shows plain text and ic_show_password.
                loginFragment.isLoginInProgress = !loginFragment.isLoginInProgress;
                try {
                    if (loginFragment.isLoginInProgress) {
                        EditText editText = (EditText) loginFragment.findView(ResourceIds.edtPassword);
                        Intrinsics.checkExpressionValueIsNotNull(editText, "edtPassword");
                        // After the transformation method is replaced, the caret is moved to the
                        // end of the text so typing continues after the last character.
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        ((EditText) loginFragment.findView(ResourceIds.edtPassword)).setSelection(((EditText) loginFragment.findView(ResourceIds.edtPassword)).getText().length());
                        ((AppCompatImageView) loginFragment.findView(ResourceIds.ivHidePassword)).setImageResource(R.drawable.ic_hide_password);
                    } else {
                        EditText editText2 = (EditText) loginFragment.findView(ResourceIds.edtPassword);
                        Intrinsics.checkExpressionValueIsNotNull(editText2, "edtPassword");
                        editText2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        ((EditText) loginFragment.findView(ResourceIds.edtPassword)).setSelection(((EditText) loginFragment.findView(ResourceIds.edtPassword)).getText().length());
                        ((AppCompatImageView) loginFragment.findView(ResourceIds.ivHidePassword)).setImageResource(R.drawable.ic_show_password);
                    }
                } catch (Exception e) {
                    // Failures in the view updates are printed and logged, not propagated. A null
                    // message is logged as an empty string, and a failure while logging is caught
                    // and logged under a second tag.
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    try {
                        e.printStackTrace();
                        String message = e.getMessage();
                        Log.e("Error", message == null ? "" : message);
                    } catch (Exception e2) {
                        String message2 = e2.getMessage();
                        Log.e("Error Exception", message2 == null ? "" : message2);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                ((EditText) ((LoginFragment) this.owner).findView(ResourceIds.edtID)).setText("");
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // Delegates to the fragment's static validateInputsAndLogin with true as its flag.
                LoginFragment.validateInputsAndLogin((LoginFragment) this.owner, true);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                LoginFragment loginFragment2 = (LoginFragment) this.owner;
                // Toggling isEnvironmentEnabled swaps the screen between two states. The
                // domain-login text always gets the opposite visibility value to the return and
                // environment layouts, so only one side is shown at a time.
                loginFragment2.isEnvironmentEnabled = !loginFragment2.isEnvironmentEnabled;
                TextView textView = (AppCompatTextView) ((LoginFragment) this.owner).findView(ResourceIds.tvLoginWithDomain);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tvLoginWithDomain");
                textView.setVisibility(((LoginFragment) this.owner).isEnvironmentEnabled ? 8 : 0);
                LinearLayout linearLayout = (LinearLayout) ((LoginFragment) this.owner).findView(ResourceIds.lnReturn);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lnReturn");
                linearLayout.setVisibility(((LoginFragment) this.owner).isEnvironmentEnabled ? 0 : 8);
                LinearLayout linearLayout2 = (LinearLayout) ((LoginFragment) this.owner).findView(ResourceIds.lnEnvironment);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "lnEnvironment");
                linearLayout2.setVisibility(((LoginFragment) this.owner).isEnvironmentEnabled ? 0 : 8);
                EditText editText3 = (EditText) ((LoginFragment) this.owner).findView(ResourceIds.edtEnvironment);
                // With no context or no preferences the field is set to null text. Otherwise it
                // shows the cached CACHE_ENVIRONMENT_BASE_URL value, or the default when none is
                // cached.
                Context appContext = ((LoginFragment) this.owner).getContext();
                // The cached environment falls back to the default host with its scheme stripped.
                editText3.setText((appContext == null || (sharedPreferences = appContext.getSharedPreferences("PREF_LANGUAGE_NAME", 0)) == null) ? null : sharedPreferences.getString("CACHE_ENVIRONMENT_BASE_URL", "https://asset-app.example".replace("https://", "").replace("http://", "")
));
                // The new flag is saved under CACHE_USE_ENVIRONMENT with apply, which writes
                // asynchronously. With no context nothing is saved.
                Context appContext2 = ((LoginFragment) this.owner).getContext();
                boolean z = ((LoginFragment) this.owner).isEnvironmentEnabled;
                SharedPreferences sharedPreferences2 = appContext2 == null ? null : appContext2.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
                if (sharedPreferences2 != null) {
                    SharedPreferences.Editor edit = sharedPreferences2.edit();
                    SharedPreferences.Editor putBoolean = edit == null ? null : edit.putBoolean("CACHE_USE_ENVIRONMENT", z);
                    if (putBoolean != null) {
                        putBoolean.apply();
                    }
                }
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                LoginFragment loginFragment3 = (LoginFragment) this.owner;
                Context appContext3 = loginFragment3.getContext();
                // A fragment with no context makes this check throw before any intent is built.
                Intrinsics.checkParameterIsNotNull(appContext3, "context");
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://id.example/account/forgotpassword"));
                // setFlags replaces any flags already on the intent rather than adding to them.
                intent.setFlags(268435456);
                // If no installed activity can handle the VIEW intent, it is wrapped in a chooser
                // with an empty title. startActivity is called in both cases.
                if (intent.resolveActivity(appContext3.getPackageManager()) == null) {
                    intent = Intent.createChooser(intent, "");
                }
                appContext3.startActivity(intent);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                EditText editText4 = (EditText) ((LoginFragment) this.owner).findView(ResourceIds.edtEnvironment);
                Intrinsics.checkExpressionValueIsNotNull(editText4, "edtEnvironment");
                // Clears the environment field by setting null text.
                editText4.setText((CharSequence) null);
                return Unit.INSTANCE;
            case 6:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                // Cases 6 and 7 each copy the current text of a fixed label view into the
                // environment field, whatever view was clicked.
                EditText editText5 = (EditText) ((LoginFragment) this.owner).findView(ResourceIds.edtEnvironment);
                AppCompatTextView appCompatTextView = (AppCompatTextView) ((LoginFragment) this.owner).findView(ResourceIds.tvMisaJsc);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvMisaJsc");
                editText5.setText(appCompatTextView.getText().toString());
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                EditText editText6 = (EditText) ((LoginFragment) this.owner).findView(ResourceIds.edtEnvironment);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ((LoginFragment) this.owner).findView(ResourceIds.tvAmisApp);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvAmisApp");
                editText6.setText(appCompatTextView2.getText().toString());
                return Unit.INSTANCE;
            // Any other caseIndex throws a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * obj must be the LoginFragment, since every case casts it.
     */
    public LoginClickHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.owner = obj;
    }
}
