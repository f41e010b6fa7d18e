/*
 * Drives a login screen: when the view is created it restores an optional custom server host and
 * either a cached username or, failing that, accounts read from several content providers, then
 * wires the fields to click, focus, editor and text handlers. Provider results come back through
 * one cursor loader per provider. The parsed accounts build up in a shared list, each provider has
 * a done flag, and an account picker opens only once every started provider has reported and at
 * least one account exists. Login checks the host, ID and password fields in that order, then
 * passes a LoginParam to the LoginPresenter. The LoginView callbacks save the host and move on to
 * a tenant screen, a two-factor screen or the main activity.
 */
package app.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import app.ui.ids.ResourceIds;
import app.allocation.process.ApiResponse;
import app.allocation.process.LoginData;
import account.option.dialog.AccountOptionDialog;
import tenant.login.TenantFragment;
import auth.twofactor.TwoFactorFragment;
import app.model2.UserPlatform;
import app.api.ApiClient;
import app.auth.Presenter;
import app.ui.base2.BaseActivity;
import app.ui.base.MvpFragment;
import app.net.type.AppPreferences;
import app.util.ShowKeyboardRunnable;
import app.util.AppUtils;

import java.lang.reflect.Modifier;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import app.util2.DebouncedClickListener;
import com.google.gson.GsonBuilder;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import unnamed.FocusChangeListener;
import unnamed.LoginClickHandler;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.data.params.misaids.LoginParam;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/**
 * The fields are public and shared with the static helpers below, which take the fragment as a
 * parameter instead of using this.
 */
public final class LoginFragment extends MvpFragment implements LoginView {
    /**
     * Set only by showAccountPickerIfNeeded. While it is non-null no new picker is built, so the
     * picker is created at most once per fragment instance.
     */
    public AccountOptionDialog accountPickerDialog;
    /**
     * Maps a view id to the View found under the current root. findView fills it lazily and
     * onDestroyView empties it.
     */
    public HashMap viewCache30;
    /**
     * Content provider authorities queried for shared accounts. A name's position in this list
     * becomes its loader id, so the five loaders get ids 0 to 4 and never share one.
     */
    public final ArrayList<String> providerNames;
    /**
     * Per provider: false from the moment its loader is started until its onLoadFinished marks it
     * true. The picker waits until no entry is false.
     */
    public final HashMap<String, Boolean> providerLoaded = new HashMap<>();
    /**
     * Accounts parsed from every provider, in arrival order and possibly with repeats. Duplicates
     * are removed only when the picker is filled, not here.
     */
    public final ArrayList<UserPlatform> accounts = new ArrayList<>();
    /**
     * Mirrors the CACHE_USE_ENVIRONMENT preference read in onViewCreated. It decides whether
     * getBaseUrl reads the host field, whether saveEnvironmentUrl writes anything, and whether the
     * host field is validated.
     */
    public boolean isEnvironmentEnabled;
    public boolean isLoginInProgress;

    public LoginFragment() {
        this.providerNames = CollectionsKt.arrayListOf(new String[]{"com.misa.amis.platform.SharedProvider",
                "com.misa.amis.tms.SharedProvider", "com.misa.amis.recruitment.SharedProvider",
                "com.misa.amis.roombooking.SharedProvider", "vn.com.cyretro.amisdebt.SharedProvider"});
        // The password field starts masked (inputType textPassword), so the flag starts true.
        this.isLoginInProgress = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared once the view is destroyed, so a recreated view hierarchy is never served stale
        // View references from findView.
        this.clearViewCache();
    }

    @Override
    public Presenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * Writes the host only while the environment row is active. Otherwise nothing is written and
     * the stored value stays as it was.
     */
    public final void saveEnvironmentUrl() {
        if (this.isEnvironmentEnabled) {
            Context context = this.requireHostActivity();
            String url = this.getBaseUrl();
            SharedPreferences preferences;
            if (context != null) {
                preferences = context.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
            } else {
                preferences = null;
            }
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    // Cache the host without its scheme
                    SharedPreferences.Editor result = editor.putString("CACHE_ENVIRONMENT_BASE_URL",
                            url.replace("https://", "").replace("http://", ""));
                    if (result != null) {
                        result.apply();
                    }
                }
            }
        }
    }

    @Override
    public void onLoginSaved(ApiResponse<LoginData> loginData) {
        // Saves the host, then shows the tenant screen built from the response data. A null
        // response passes null to TenantFragment.newInstance.
        this.saveEnvironmentUrl();
        BaseActivity.showFragment$default(this.requireHostActivity(),
                TenantFragment.newInstance(loginData != null ? loginData.data : null), false, 0, null, 14, null);
    }

    @Override
    public void onLoginComplete() {
        // Saves the host, then opens MainActivity with the flags below. It goes through the host
        // activity's screen navigator when the host is a BaseActivity, and through startActivity
        // otherwise.
        this.saveEnvironmentUrl();
        BaseActivity context = this.requireHostActivity();
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(268468224);
        if (context instanceof BaseActivity) {
            context.getScreenNavigator().startScreen(intent);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two link labels show the default addresses with their scheme removed.
        TextView amisAppView = (AppCompatTextView) this.findView(ResourceIds.tvAmisApp);
        amisAppView.setText("https://portal.example".replace("https://", "").replace("http://", ""));
        TextView misaJscView = (AppCompatTextView) this.findView(ResourceIds.tvMisaJsc);
        misaJscView.setText("https://company.example".replace("https://", "").replace("http://", ""));
        Context context = this.requireHostActivity();
        SharedPreferences preferences;
        if (context != null) {
            preferences = context.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
        } else {
            preferences = null;
        }
        // The CACHE_USE_ENVIRONMENT flag in the same preference file decides whether the host row
        // is shown and enabled. A missing file or flag counts as false.
        if (preferences != null ? preferences.getBoolean("CACHE_USE_ENVIRONMENT", false) : false) {
            LinearLayout environmentLayout = (LinearLayout) this.findView(ResourceIds.lnEnvironment);
            environmentLayout.setVisibility(0);
            this.isEnvironmentEnabled = true;
            EditText environmentText = (EditText) this.findView(ResourceIds.edtEnvironment);
            Context hostContext = this.requireHostActivity();
            SharedPreferences hostPreferences;
            if (hostContext != null) {
                hostPreferences = hostContext.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
            } else {
                hostPreferences = null;
            }
            // A stored host is shown exactly as saved. If none is stored, the default address
            // without its scheme is used.
            environmentText.setText(hostPreferences != null
                    ? hostPreferences.getString("CACHE_ENVIRONMENT_BASE_URL",
                    "https://portal.example".replace("https://", "").replace("http://", ""))
                    : null);
        } else {
            // With the flag off, the row is hidden and its text cleared, and isEnvironmentEnabled
            // makes getBaseUrl fall back to the default address.
            LinearLayout environmentLayout = (LinearLayout) this.findView(ResourceIds.lnEnvironment);
            environmentLayout.setVisibility(8);
            this.isEnvironmentEnabled = false;
            EditText environmentText = (EditText) this.findView(ResourceIds.edtEnvironment);
            environmentText.setText(null);
        }

        // A non-empty cached username fills the ID field and no provider is queried. Only an
        // absent or empty username starts the provider loaders.
        SharedPreferences sharedPreferences = AppPreferences.prefsShared;
        CharSequence cachedUsername = sharedPreferences.getString("CACHE_USERNAME", null);
        if (cachedUsername == null || cachedUsername.length() == 0) {
            // No saved user: look for accounts shared by the other apps
            try {
                // An exception while starting one loader ends this loop, so the providers after it
                // in the list are never started.
                int size = this.providerNames.size();
                for (int i = 0; i < size; i++) {
                    String providerName = this.providerNames.get(i);
                    this.loadAccountsFromProvider(providerName, i);
                }
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    String message = e.getMessage();
                    Log.e("Error", message == null ? "" : message);
                } catch (Exception e2) {
                    String message = e2.getMessage();
                    Log.e("Error Exception", message != null ? message : "");
                }
            }
        } else {
            EditText idText = (EditText) this.findView(ResourceIds.edtID);
            SharedPreferences savedPreferences = AppPreferences.prefsShared;
            idText.setText(savedPreferences.getString("CACHE_USERNAME", null));
        }

        ((EditText) this.findView(ResourceIds.edtEnvironment)).setOnFocusChangeListener(new FocusChangeListener(0, this));
        ((EditText) this.findView(ResourceIds.edtID)).setOnFocusChangeListener(new FocusChangeListener(1, this));
        ((EditText) this.findView(ResourceIds.edtPassword)).setOnFocusChangeListener(NoOpFocusListener.instance);
        // Each click target gets a LoginClickHandler built with a different integer code and this
        // fragment, wrapped in a DebouncedClickListener tied to the same view.
        RelativeLayout environmentRow = (RelativeLayout) this.findView(ResourceIds.rlEnvironment);
        environmentRow.setOnClickListener(new DebouncedClickListener(environmentRow, new LoginClickHandler(3, this)));
        AppCompatTextView forgotPasswordView = (AppCompatTextView) this.findView(ResourceIds.tvForgotPassword);
        forgotPasswordView.setOnClickListener(new DebouncedClickListener(forgotPasswordView, new LoginClickHandler(4, this)));
        ((EditText) this.findView(ResourceIds.edtPassword)).setOnEditorActionListener(new EditorActionListener(this));
        AppCompatImageView clearEnvironmentView = (AppCompatImageView) this.findView(ResourceIds.lnClearEnvironmentText);
        clearEnvironmentView.setOnClickListener(new DebouncedClickListener(clearEnvironmentView, new LoginClickHandler(5, this)));
        AppCompatTextView misaJscLink = (AppCompatTextView) this.findView(ResourceIds.tvMisaJsc);
        misaJscLink.setOnClickListener(new DebouncedClickListener(misaJscLink, new LoginClickHandler(6, this)));
        AppCompatTextView amisAppLink = (AppCompatTextView) this.findView(ResourceIds.tvAmisApp);
        amisAppLink.setOnClickListener(new DebouncedClickListener(amisAppLink, new LoginClickHandler(7, this)));
        AppCompatImageView hidePasswordView = (AppCompatImageView) this.findView(ResourceIds.ivHidePassword);
        hidePasswordView.setOnClickListener(new DebouncedClickListener(hidePasswordView, new LoginClickHandler(0, this)));
        AppCompatImageView clearTextView = (AppCompatImageView) this.findView(ResourceIds.lnClearText);
        clearTextView.setOnClickListener(new DebouncedClickListener(clearTextView, new LoginClickHandler(1, this)));
        AppCompatTextView loginButton = (AppCompatTextView) this.findView(ResourceIds.btnLogin);
        loginButton.setOnClickListener(new DebouncedClickListener(loginButton, new LoginClickHandler(2, this)));
        ((EditText) this.findView(ResourceIds.edtEnvironment)).addTextChangedListener(new EnvironmentTextWatcher(this));
        ((EditText) this.findView(ResourceIds.edtPassword)).addTextChangedListener(new PasswordTextWatcher(this));
        ((EditText) this.findView(ResourceIds.edtID)).addTextChangedListener(new IdTextWatcher(this));
    }

    public final void loadAccountsFromProvider(final String providerName, int loaderId) {
        // The provider is marked pending before its loader starts, so showAccountPickerIfNeeded
        // cannot open the picker until this provider's onLoadFinished has run.
        this.providerLoaded.put(providerName, false);
        Bundle selectionArgs = new Bundle();
        selectionArgs.putString("keyProvider", providerName);
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        // The callbacks capture providerName, so every result is recorded against the provider
        // that produced it even though all loaders share this code.
        LoaderManager.LoaderCallbacks<Cursor> callbacks = new LoaderManager.LoaderCallbacks() {
            @Override
            public void onLoadFinished(Loader loader, Object data) {
                Cursor cursor = (Cursor) data;
                try {
                    if (cursor != null) {
                        // Walks every row. moveToNext sits outside the per-row try, so a row whose
                        // read or Base64 decode throws is logged and skipped without ending the
                        // loop.
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            try {
                                // Each row holds a Base64-encoded JSON account
                                String resResult = cursor.getString(cursor.getColumnIndex("LoginAccount"));
                                if (resResult.length() > 0) {
                                    String resultRawAccount;
                                    if (resResult.length() != 0) {
                                        byte[] rawKey = Base64.decode(resResult, 0);
                                        Charset charset = Charset.forName("UTF-8");
                                        resultRawAccount = new String(rawKey, charset);
                                    } else {
                                        resultRawAccount = "";
                                    }
                                    // Gson runs leniently, and a parse failure is swallowed and
                                    // leaves parsed null, so a row that is not valid account JSON
                                    // is dropped without any log.
                                    Object parsed = null;
                                    if (resultRawAccount.length() != 0) {
                                        try {
                                            GsonBuilder builder = new GsonBuilder();
                                            builder.setLenient();
                                            parsed = builder.create().fromJson(resultRawAccount, UserPlatform.class);
                                        } catch (Exception ignored) {
                                        }
                                    }
                                    UserPlatform account = (UserPlatform) parsed;
                                    if (account != null) {
                                        LoginFragment.this.accounts.add(account);
                                    }
                                }
                            } catch (Exception e) {
                                try {
                                    e.printStackTrace();
                                    String message = e.getMessage();
                                    if (message == null) {
                                        message = "";
                                    }
                                    Log.e("Error", message);
                                } catch (Exception e2) {
                                    String message = e2.getMessage();
                                    if (message == null) {
                                        message = "";
                                    }
                                    Log.e("Error Exception", message);
                                }
                            }
                            cursor.moveToNext();
                        }
                        // The provider is marked done only after all its rows are read, and then
                        // the picker check runs. Whichever provider finishes last is the one whose
                        // check can open the picker.
                        LoginFragment.this.providerLoaded.put(providerName, true);
                        LoginFragment.showAccountPickerIfNeeded(LoginFragment.this);
                    } else {
                        // A null cursor marks the provider done; the picker may still open for
                        // the others' accounts.
                        LoginFragment.this.providerLoaded.put(providerName, true);
                        LoginFragment.showAccountPickerIfNeeded(LoginFragment.this);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        String message = e.getMessage();
                        Log.e("Error", message == null ? "" : message);
                    } catch (Exception e2) {
                        String message = e2.getMessage();
                        Log.e("Error Exception", message != null ? message : "");
                    }
                }
            }

            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                // Queries the /cte path under the provider's authority with no projection,
                // selection or sort order, so every column and row the provider returns reaches
                // onLoadFinished.
                return new CursorLoader(LoginFragment.this.requireHostActivity(),
                        Uri.parse(new StringBuilder("content://").append(providerName).append("/cte").toString()), null, null, null,
                        null);
            }

            @Override
            public void onLoaderReset(Loader loader) {
            }
        };
        // Start or reuse the loader for this provider
        loaderManager.initLoader(loaderId, null, callbacks);
    }

    /**
     * Opens the picker only when at least one account was parsed, no entry in providerLoaded is
     * still false, and no picker has been created before. Any other call returns without effect.
     */
    public static final void showAccountPickerIfNeeded(LoginFragment fragment) {
        Collection<UserPlatform> loadedAccounts = fragment.accounts;
        if (!(loadedAccounts == null || loadedAccounts.isEmpty())) {
            Map<String, Boolean> loadState = fragment.providerLoaded;
            boolean anyPending = false;
            if (!loadState.isEmpty()) {
                for (Map.Entry<String, Boolean> entry : loadState.entrySet()) {
                    if (!entry.getValue()) {
                        anyPending = true;
                        break;
                    }
                }
            }
            if (!anyPending) {
                Fragment existingDialog = fragment.accountPickerDialog;
                if (existingDialog == null && (existingDialog == null || !existingDialog.isAdded())) {
                    // The dialog's selection callback is a LoginClickAction bound to this
                    // fragment. The field is set before the list is built, so later calls stop at
                    // the check above.
                    AccountOptionDialog pickerDialog = new AccountOptionDialog();
                    pickerDialog.onAccountSelected = new LoginClickAction(fragment);
                    fragment.accountPickerDialog = pickerDialog;
                    ArrayList<UserPlatform> source = fragment.accounts;
                    ArrayList<UserPlatform> uniqueAccounts = new ArrayList<>();
                    try {
                        // Skip accounts whose email or mobile is already in the list
                        for (UserPlatform account : source) {
                            boolean duplicate = false;
                            for (UserPlatform existing : uniqueAccounts) {
                                String email = account != null ? account.email : null;
                                String existingEmail = existing != null ? existing.email : null;
                                if (email != null && email.length() != 0
                                        && existingEmail != null && existingEmail.length() != 0
                                        && email.equalsIgnoreCase(existingEmail)) {
                                    duplicate = true;
                                    break;
                                }
                                String mobile = account != null ? account.mobile : null;
                                // Without a mobile this account cannot match the current kept
                                // entry, so the inner loop moves on to the next kept account.
                                if (mobile == null || mobile.length() == 0) {
                                    continue;
                                }
                                String existingMobile = existing != null ? existing.mobile : null;
                                if (existingMobile == null || existingMobile.length() == 0
                                        || !mobile.equalsIgnoreCase(existingMobile)) {
                                    continue;
                                }
                                duplicate = true;
                                break;
                            }
                            if (!duplicate) {
                                uniqueAccounts.add(account);
                            }
                        }
                        // Sorting happens after deduplication. If anything in this try throws, the
                        // dialog gets whatever was collected before the exception, unsorted.
                        CollectionsKt.sortWith(uniqueAccounts, new UsernameComparator());
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            String message = e.getMessage();
                            Log.e("Error", message == null ? "" : message);
                        } catch (Exception e2) {
                            String message = e2.getMessage();
                            Log.e("Error Exception", message != null ? message : "");
                        }
                    }
                    // The dialog's own list is replaced rather than appended to, then the dialog
                    // is shown through the child fragment manager.
                    pickerDialog.accounts.clear();
                    pickerDialog.accounts.addAll(uniqueAccounts);
                    pickerDialog.showDialog(fragment.getChildFragmentManager());
                }
            }
        }
    }

    /**
     * Checks the host field (only when the environment row is enabled), then the ID, then the
     * password, stopping at the first empty one. A login request is sent only when every check
     * passes.
     */
    public static final void validateInputsAndLogin(LoginFragment fragment, boolean fromKeyboard) {
        boolean checkPass;
        try {
            // Each failing field gets the same treatment: an error message, an error border on its
            // container, a keyboard request posted onto the field, and a horizontal shake.
            if (fragment.isEnvironmentEnabled
                    && ((EditText) fragment.findView(ResourceIds.edtEnvironment)).getText().toString().length() == 0) {
                String message = fragment.getString(R.string.validate_domain);
                fragment.showError(message, 0);
                BaseActivity context = fragment.requireHostActivity();
                EditText textView = (EditText) fragment.findView(ResourceIds.edtEnvironment);
                textView.post(new ShowKeyboardRunnable(textView, context));
                ((LinearLayout) fragment.findView(ResourceIds.lnEnvironment))
                        .setBackgroundResource(R.drawable.bg_edittext_border_error);
                LinearLayout layout = (LinearLayout) fragment.findView(ResourceIds.lnEnvironment);
                // The shake swings the layout up to 10 pixels either way along x.
                // CycleInterpolator(7) fits 7 swings into the 500 ms duration, about 71 ms each.
                TranslateAnimation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
                animation.setDuration(500L);
                animation.setInterpolator(new CycleInterpolator(7.0F));
                layout.startAnimation(animation);
                checkPass = false;
            } else if (((EditText) fragment.findView(ResourceIds.edtID)).getText().toString().length() == 0) {
                String message = fragment.getString(R.string.validate_misa_id);
                fragment.showError(message, 0);
                ((LinearLayout) fragment.findView(ResourceIds.lnPhoneEmail))
                        .setBackgroundResource(R.drawable.bg_edittext_border_error);
                BaseActivity context = fragment.requireHostActivity();
                EditText textView = (EditText) fragment.findView(ResourceIds.edtID);
                textView.post(new ShowKeyboardRunnable(textView, context));
                LinearLayout layout = (LinearLayout) fragment.findView(ResourceIds.lnPhoneEmail);
                TranslateAnimation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
                animation.setDuration(500L);
                animation.setInterpolator(new CycleInterpolator(7.0F));
                layout.startAnimation(animation);
                checkPass = false;
            } else if (((EditText) fragment.findView(ResourceIds.edtPassword)).getText().toString().length() != 0) {
                checkPass = true;
            } else {
                String message = fragment.getString(R.string.validate_password);
                fragment.showError(message, 0);
                ((LinearLayout) fragment.findView(ResourceIds.lnPassword))
                        .setBackgroundResource(R.drawable.bg_edittext_border_error);
                BaseActivity context = fragment.requireHostActivity();
                EditText textView = (EditText) fragment.findView(ResourceIds.edtPassword);
                textView.post(new ShowKeyboardRunnable(textView, context));
                LinearLayout layout = (LinearLayout) fragment.findView(ResourceIds.lnPassword);
                TranslateAnimation animation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
                animation.setDuration(500L);
                animation.setInterpolator(new CycleInterpolator(7.0F));
                layout.startAnimation(animation);
                checkPass = false;
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                String message = e.getMessage();
                Log.e("Error", message == null ? "" : message);
            } catch (Exception e2) {
                String message = e2.getMessage();
                Log.e("Error Exception", message != null ? message : "");
            }
            checkPass = false;
        }

        if (checkPass) {
            AppUtils.dismissKeyboard((Context)
 fragment.requireHostActivity());
            // The API client is asked for its service with the current getBaseUrl value before the
            // request is built.
            ApiClient.INSTANCE.getAmisService(fragment.getBaseUrl());
            LoginPresenter presenter = (LoginPresenter) fragment.requirePresenter();
            EditText idText = (EditText) fragment.findView(ResourceIds.edtID);
            String id = idText.getText().toString();
            EditText passwordText = (EditText) fragment.findView(ResourceIds.edtPassword);
            String password = passwordText.getText().toString();
            // ID and password go into the request exactly as typed, with no trimming.
            LoginParam param = new LoginParam(id, password);
            // Cancel a login request that is still running
            Disposable disposable = presenter.disposable;
            if (disposable != null) {
                disposable.dispose();
            }
            presenter.withView(new LoginRequestFunction(presenter, param));
        }
    }

    public final String getBaseUrl() {
        String url;
        if (this.isEnvironmentEnabled) {
            EditText environmentText = (EditText) this.findView(ResourceIds.edtEnvironment);
            if (environmentText.getText().toString().contains("https://")) {
                EditText currentText = (EditText) this.findView(ResourceIds.edtEnvironment);
                url = currentText.getText().toString();
            } else {
                StringBuilder builder = new StringBuilder("https://");
                EditText currentText = (EditText) this.findView(ResourceIds.edtEnvironment);
                url = builder.append(currentText.getText().toString().replace("http://", "")).toString();
            }
        } else {
            url = "https://portal.example";
        }
        return url;
    }

    @Override
    public View findView(int id) {
        // A lookup that finds nothing is cached as null, but a null entry fails the check below,
        // so it is looked up again on the next call.
        if (this.viewCache30 == null) {
            this.viewCache30 = new HashMap<>();
        }
        View view = (View) this.viewCache30.get(id);
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone there is no root, so null is returned and
            // nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache30.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache30;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void showLoading() {
        this.saveEnvironmentUrl();
        String message = this.getString(R.string.no_permission_ams_application);
        showError(message, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onLoginSuccess(ApiResponse<LoginData> response) {
        this.saveEnvironmentUrl();
        this.dismissLoading();
        BaseActivity context = this.requireHostActivity();
        Fragment fragment = new TwoFactorFragment();
        fragment.setArguments(TwoFactorFragment.companion.createArguments(response, null, false));
        BaseActivity.showFragment$default(context, fragment, true, 0, null, 12, null);
    }
}
