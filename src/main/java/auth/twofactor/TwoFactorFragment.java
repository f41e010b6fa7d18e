/*
 * Fragment for the second login step. It reads the login response, tenant and change-company flag
 * from its arguments, asks the presenter to send a code, and shows a description for the chosen
 * verification method. The user types a code; VerificationCodeWatcher enables the verify button at
 * six characters, and verifyCode sends the code with the remember-device choice. The presenter
 * answers through the TwoFactorView callbacks, and navigateBack picks the exit path from
 * tenantInfo and fromChangeCompany. Views come from getCachedView, whose map is cleared when the
 * view is destroyed.
 */
package auth.twofactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import com.google.gson.GsonBuilder;
import androidx.core.os.BundleKt;
import androidx.core.text.HtmlCompat;

import app.ui.ids.ResourceIds;
import app.allocation.process.AccountInfo;
import app.allocation.process.ApiResponse;
import app.allocation.process.LoginData;
import app.allocation.process.TenantInfo;
import app.allocation.type.VerifyMethod;
import app.auth.AuthManager;
import app.auth.ConnectivityFlushAction;
import app.auth.Presenter;
import app.ui.base2.BaseActivity;
import app.ui.base.MvpFragment;
import app.changecompany.ChangeCompanyFragment;
import app.util.ShowKeyboardRunnable;
import app.util2.DebouncedClickListener;
import app.util2.FormatUtils;
import tenant.login.TenantFragment;
import unnamed.NavigationClickHandler;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.data.params.misaids.ResendCodeParam;
import vn.com.cyretro.amisasset.data.params.misaids.TwoFactorParam;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

public final class TwoFactorFragment extends MvpFragment implements TwoFactorView {
    /**
     * Set only on the change-company path of navigateBack; onDestroy reports it back to
     * ChangeCompanyFragment.
     */
    public boolean verified;
    /**
     * Read from the arguments in onViewCreated. When true, onDestroy posts a fragment result, and
     * navigateBack returns with onBackPressed instead of finishing.
     */
    public boolean fromChangeCompany;

    @Override
    public Presenter createPresenter() {
        return new AuthPresenter();
    }

    @Override
    public void setAccountInfo(AccountInfo data) {
        accountInfo = data;
        // Re-applies the current method so the masked phone or email in the description reflects
        // the new account data.
        setVerifyMethod(verifyMethod);
    }

    @Override
    public void navigateBack() {
        // Without tenant data, MainActivity is started as a fresh task with the existing task
        // cleared.
        if (tenantInfo==null) {
            BaseActivity hostActivity = requireHostActivity();
            final Intent intent = new Intent(hostActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            hostActivity.getScreenNavigator().startScreen(intent);
        }else {
            if (fromChangeCompany) {
                verified = true;
                requireHostActivity().onBackPressed();
            } else {
                // Finishing waits for the refresh: closing the screen first would dispose it with
                // this view, and the queued requests would never be replayed.
                AuthManager.INSTANCE.refreshWithListener(this, true, refreshed -> {
                    new ConnectivityFlushAction(this).invoke(refreshed);
                    requireHostActivity().finish();
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
    }

    /**
     * The chosen method; null leaves the description empty. The PHONE and EMAIL descriptions read
     * accountInfo, so until setAccountInfo runs they are formatted with a null contact.
     */
    public VerifyMethod verifyMethod;
    public final void setVerifyMethod(final VerifyMethod verifyMethod){
        this.verifyMethod = verifyMethod;
        TextView tvDescription = (AppCompatTextView) getCachedView(ResourceIds.tvDescription);
        String description;
        if (this.verifyMethod == null) {
            description = "";
        } else {
            switch (this.verifyMethod) {
                case PHONE: {
                    String phoneNumber = accountInfo != null ? accountInfo.phoneNumber : null;
                    String maskedPhone = null;
                    if (phoneNumber != null) {
                        // Only the last three digits stay readable
                        if (phoneNumber.length() > 3) {
                            StringBuilder builder = new StringBuilder();
                            // For "0912345678" (10 characters) hiddenCount is 7, giving
                            // "*******678". A number of three characters or fewer is shown
                            // unmasked.
                            int hiddenCount = phoneNumber.length() - 3;
                            for (int i = 0; i < hiddenCount; i++) {
                                builder.append("*");
                            }
                            maskedPhone = builder.append(phoneNumber.substring(phoneNumber.length() - 3, phoneNumber.length())).toString();
                        } else {
                            maskedPhone = phoneNumber;
                        }
                    }
                    description = getString(R.string.two_layer_auth_desc_phone, maskedPhone);
                    break;
                }
                case EMAIL: {
                    String email = accountInfo != null ? accountInfo.email : null;
                    String maskedEmail = null;
                    if (email != null) {
                        // The first three characters and the domain stay readable
                        int atIndex = StringsKt.indexOf(email, "@", 0, false);
                        if (atIndex >= 3) {
                            StringBuilder builder = new StringBuilder(email.substring(0, 3));
                            for (int i = 3; i < atIndex; i++) {
                                builder.append("*");
                            }
                            maskedEmail = builder.append(email.substring(atIndex, email.length())).toString();
                        } else {
                            maskedEmail = email;
                        }
                    }
                    description = getString(R.string.two_layer_auth_desc_email, maskedEmail);
                    break;
                }
                case APP:
                    description = getString(R.string.two_layer_auth_desc_app);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Descriptions come from HTML string resources, so markup in them is rendered; the empty
        // description clears the text.
        tvDescription.setText(HtmlCompat.fromHtml(description, 0));
    }
    /**
     * Parsed from KEY_DATA in onViewCreated; null when the argument is missing, empty or fails to
     * parse.
     */
    public ApiResponse<LoginData> loginResponse;
    /**
     * Parsed from KEY_TENANT_DATA. Whether it is null decides in navigateBack between restarting
     * MainActivity and the tenant paths.
     */
    public TenantInfo tenantInfo;
    /**
     * Sent with the code in verifyCode and drawn by updateRememberIcon; starts false.
     */
    public boolean rememberDevice;

    public AccountInfo accountInfo;

    /**
     * Subclass that captures the generic ApiResponse<LoginData> type, so Gson can rebuild the
     * nested data instead of plain maps.
     */
    public static final class LoginResponseToken extends TypeToken<ApiResponse<LoginData>> {
    }
    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Serialises the response and tenant to JSON under the same keys onViewCreated reads back,
         * so both sides must keep matching keys.
         */
        public final Bundle createArguments(
                ApiResponse<LoginData> response,
                TenantInfo tenantInfo,boolean fromChangeCompany
        ) {
            return BundleKt.bundleOf(new Pair[]{
                    new Pair<>(TwoFactorFragment.KEY_DATA, FormatUtils.toJson(response)),
                    new Pair<>(KEY_TENANT_DATA, FormatUtils.toJson(tenantInfo)),
                    new Pair<>(KEY_FROM_CHANGE_COMPANY, fromChangeCompany)
            });
        }
    }

    /**
     * Shared Factory instance for building this fragment's arguments.
     */
    public static final Factory companion = new Factory(null);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_two_factor;
    }

    /**
     * Picks the first enabled method in the order phone, email, app. A null response, null data or
     * no true flag yields null, which setVerifyMethod shows as an empty description.
     */
    private VerifyMethod determineMethod(){
        return loginResponse != null &&
                loginResponse.data!=null&&Boolean.TRUE.equals(loginResponse.data.twoFactorByPhone)
                ?VerifyMethod.PHONE:
                loginResponse != null &&
                        loginResponse.data!=null&&Boolean.TRUE.equals(loginResponse.data.twoFactorByEmail)? VerifyMethod.EMAIL :
                        loginResponse != null &&
                                loginResponse.data!=null&&Boolean.TRUE.equals(loginResponse.data.twoFactorByApp)?VerifyMethod.APP:
                                null;
    }
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle arguments = getArguments();
        final String loginResponse1 = arguments != null ? arguments.getString(KEY_DATA) : null;
        Object parsedResponse = null;
        if (loginResponse1 != null && !loginResponse1.isEmpty()) {
            try {
                GsonBuilder builder = new GsonBuilder();
                // Lenient parsing accepts loosely formed JSON. Any exception leaves the parsed
                // value null rather than failing the screen.
                builder.setLenient();
                parsedResponse = builder.create().fromJson(loginResponse1, new LoginResponseToken().getType());
            } catch (Exception e) {
                parsedResponse = null;
            }
        }
        loginResponse = (ApiResponse<LoginData>) parsedResponse;
        final Bundle arguments1 = getArguments();
        final String tenantData = arguments1 != null ? arguments1.getString(KEY_TENANT_DATA) : null;
        Object parsedTenant = null;
        if (tenantData != null && !tenantData.isEmpty()) {
            try {
                GsonBuilder builder = new GsonBuilder();
                builder.setLenient();
                parsedTenant = builder.create().fromJson(tenantData, TenantInfo.class);
            } catch (Exception e) {
                parsedTenant = null;
            }
        }
        tenantInfo = (TenantInfo) parsedTenant;
        final Bundle arguments2 = getArguments();
        // A missing bundle or key reads as false.
        fromChangeCompany = arguments2 != null&&arguments2.getBoolean(KEY_FROM_CHANGE_COMPANY);
        // Kotlin default-arguments constructor: mask 1 leaves the first argument at its default
        ResendCodeParam resendCodeParam = new ResendCodeParam(
                null,
                loginResponse != null&&loginResponse.data!=null&&loginResponse.data.user!=null?loginResponse.data.user.userId:null,
                1,
                null
        );
        ((TwoFactorPresenter) requirePresenter()).requestCode(resendCodeParam);
        // The description depends on accountInfo, which setAccountInfo may deliver later; that
        // call re-runs setVerifyMethod with this choice.
        setVerifyMethod(determineMethod());
        // tvTryAnotherWay gets its own handler. The next three controls share
        // NavigationClickHandler and differ only by the integer passed with the fragment.
        getCachedView(ResourceIds.tvTryAnotherWay).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.tvTryAnotherWay), new TryAnotherWayClickHandler(this)));
        getCachedView(ResourceIds.ivRemember).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.ivRemember), new NavigationClickHandler(0,this)));
        getCachedView(ResourceIds.tvVerifyTwoFactor).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.tvVerifyTwoFactor), new NavigationClickHandler(1, this)));
        getCachedView(ResourceIds.tvBack).setOnClickListener(new DebouncedClickListener(getCachedView(ResourceIds.tvBack), new NavigationClickHandler(2,this)));
        ((EditText) getCachedView(ResourceIds.edtVerificationCode)).addTextChangedListener(new VerificationCodeWatcher(this));
        ((AppCompatTextView) getCachedView(ResourceIds.tvVerifyTwoFactor)).setAlpha(.6f);
        ((AppCompatTextView) getCachedView(ResourceIds.tvVerifyTwoFactor)).setEnabled(false);
        // Draws the box for the current rememberDevice value, which starts false.
        updateRememberIcon();
    }

    /**
     * Sends the typed code only when it has non-whitespace content, and sends it untrimmed. The
     * app flag is true only when verifyMethod is APP, and the user id is null if any step of the
     * response chain is missing.
     */
    public static final void verifyCode(TwoFactorFragment fragment) {
        EditText edtVerificationCode = (EditText) fragment.getCachedView(ResourceIds.edtVerificationCode);
        if(StringsKt.trim(edtVerificationCode.getText()).length() != 0){
            ((TwoFactorPresenter) fragment.requirePresenter()).verifyTwoFactor(new TwoFactorParam(
                    edtVerificationCode.getText().toString(),
                    VerifyMethod.APP == fragment.verifyMethod,
                    fragment.rememberDevice,
                    fragment.loginResponse!=null&&fragment.loginResponse.data!=null&&fragment.loginResponse.data.user!=null?fragment.loginResponse.data.user.userId:null
            ),fragment.tenantInfo );
        }else{
            // Blank input shows an error and posts ShowKeyboardRunnable on the field's message
            // queue, so it runs after the current view work.
            fragment.showError(fragment.getString(R.string.error_verify_code), 0);
            BaseActivity hostActivity = fragment.requireHostActivity();
            edtVerificationCode.post(new ShowKeyboardRunnable(edtVerificationCode, hostActivity));
        }
    }

    /**
     * Static entry point that only forwards to setVerifyMethod.
     */
    public static final void applyVerifyMethod(TwoFactorFragment fragment, VerifyMethod verifyMethod) {
        fragment.setVerifyMethod(verifyMethod);
    }


    @Override
    public void onDestroy() {
        // The result is posted before super.onDestroy and keyed by ChangeCompanyFragment's simple
        // name. It carries verified under KEY_DATA, telling the listener whether navigateBack took
        // the change-company path.
        if(fromChangeCompany){
            requireHostActivity().getSupportFragmentManager().setFragmentResult(ChangeCompanyFragment.class.getSimpleName(),
                    BundleKt.bundleOf(new Pair[]{new Pair<>(KEY_DATA,verified)})
            );
        }
        super.onDestroy();
    }

    /**
     * Call after changing rememberDevice; the square shows as checked when the flag is true.
     */
    public final void updateRememberIcon(){
        ((AppCompatImageView) getCachedView(ResourceIds.ivRemember)).setImageResource(rememberDevice?R.drawable.ic_checkmark_square:R.drawable.ic_not_checkmark_square);
    }

    /**
     * Same lookup as in TryAnotherWayDialog. It returns null when there is no root view, and a
     * null find is retried on the next call.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }


    @Override
    public void showNoPermission() {
        showError(getString(R.string.no_permission_ams_application), 0);
    }

    @Override
    public void showLoginError(LoginData data) {
        // Kotlin default-arguments call: mask 14 leaves the last three arguments at their defaults
        BaseActivity.showFragment$default(requireHostActivity(), TenantFragment.newInstance(data), false, 0, null, 14, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so getCachedView does not return views from the destroyed hierarchy.
        clearViewCache();
    }

    public HashMap viewCache;

    @Override
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Argument keys shared by Factory.createArguments and onViewCreated. KEY_DATA is also the key
     * of the boolean result posted in onDestroy.
     */
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_TENANT_DATA = "KEY_TENANT_DATA";
    private static final String KEY_FROM_CHANGE_COMPANY = "KEY_FROM_CHANGE_COMPANY";
    /**
     * The error border stays until the next edit, when VerificationCodeWatcher restores the normal
     * border.
     */
    @Override
    public void showCodeError() {
        ((LinearLayout) getCachedView(ResourceIds.lnVerificationCode)).setBackgroundResource(R.drawable.bg_edittext_border_error);
    }
}
