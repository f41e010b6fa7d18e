/*
 * Shared base for the app's screens. It applies the stored language and the theme before the
 * layout is built, then creates the ScreenNavigator and RxPermissions in onCreate. It offers
 * fragment add, replace and show helpers, a reusable loading dialog, one-at-a-time toasts and
 * status bar styling. All the fragment helpers resolve the same FragmentManager (the current
 * fragment's child manager, else the activity's) and act only when the subclass's getContainerId
 * is positive. Work started through subscribeWithDelay joins the shared disposables set. onDestroy
 * disposes that set, dismisses the dialog, leaves EventBus and clears the navigator's weak
 * references.
 */
package app.ui.base2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.auth.MessageView;
import app.toast.CustomToast;
import app.select.dialog.CustomProgressDialog;
import app.data.model.MessageType;
import app.util.AppUtils;
import app.util.AppUtils.InvokeConsumer;
import app.util.ScreenNavigator;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;

import io.reactivex.Observable;

public abstract class BaseActivity extends AppCompatActivity implements MessageView {
    /**
     * Every subscription made by subscribeWithDelay is added here, and onDestroy disposes the
     * whole set, so pending delayed actions are cancelled with the activity.
     */
    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Created lazily by showLoading and kept for reuse; dismissLoading hides it but leaves the
     * instance in place.
     */
    public CustomProgressDialog loadingDialog;
    /**
     * Assigned in onCreate right after setContentView; if that step throws, this stays null and
     * every accessor below throws UninitializedPropertyAccessException.
     */
    public ScreenNavigator navigator;
    public RxPermissions rxPermissions;
    /**
     * Read through isSwipeEnabled, which setupSwipeBack checks only during onCreate, so changing
     * it afterwards does not re-run that setup.
     */
    public boolean swipeEnabled = true;
    /**
     * Holds the last toast shown so showToast can cancel it before showing the next one.
     */
    public CustomToast toast;

    /**
     * Fills in omitted arguments for addFragment. Bit 2 of i4 makes z true (push a back stack
     * entry), bit 4 makes i3 equal to 1, and bit 8 makes str the fragment's class name. For
     * example, i4 = 10 keeps the caller's i3 but uses z = true and the class name as tag. A
     * non-null obj is rejected with UnsupportedOperationException.
     */
    public static /* synthetic */ void addFragment$default(BaseActivity baseActivity, Fragment fragment, boolean z, int i3, String str, int i4, Object obj) {
        if (obj == null) {
            if ((i4 & 2) != 0) {
                z = true;
            }
            if ((i4 & 4) != 0) {
                i3 = 1;
            }
            if ((i4 & 8) != 0) {
                String name = fragment.getClass().getName();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(name, "fragment.javaClass.name");
                str = name;
            }
            FragmentManager fragmentManager = null;
            if (baseActivity == null) {
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "tag");
            // Nothing happens when the subclass reports no container, that is an id of zero or
            // less.
            if (baseActivity.getContainerId() > 0) {
                ScreenNavigator screenNavigator = baseActivity.navigator;
                if (screenNavigator == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                int containerId = baseActivity.getContainerId();
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "tag");
                // Prefer the current fragment's child manager, else the activity's manager
                Fragment currentFragment = screenNavigator.getFragment();
                FragmentManager childFragmentManager;
                if (currentFragment != null && (childFragmentManager = currentFragment.getChildFragmentManager()) != null) {
                    fragmentManager = childFragmentManager;
                } else {
                    FragmentActivity activity = screenNavigator.getActivity();
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    }
                }
                // If no manager could be resolved the call does nothing, without an error.
                if (fragmentManager != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The transition is set on the transaction before the add so it applies to
                    // this change; i3 is handed to ScreenNavigator unchanged.
                    screenNavigator.applyTransition(transaction, i3);
                    transaction.add(containerId, fragment, str);
                    if (z) {
                        // The back stack entry is named after the fragment's class, not the tag,
                        // so a custom tag does not change the entry name.
                        transaction.addToBackStack(fragment.getClass().getName());
                    }
                    // commit schedules the transaction asynchronously; the fragment is not yet
                    // attached when this method returns.
                    transaction.commit();
                }
            }
        } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addFragment");
        }
    }

    /**
     * Same bit scheme as addFragment, except that an omitted z becomes false, so by default a
     * replaced screen gets no back stack entry.
     */
    public static /* synthetic */ void replaceFragment$default(BaseActivity baseActivity, Fragment fragment, boolean z, int i3, String str, int i4, Object obj) {
        if (obj == null) {
            if ((i4 & 2) != 0) {
                z = false;
            }
            if ((i4 & 4) != 0) {
                i3 = 1;
            }
            if ((i4 & 8) != 0) {
                String name = fragment.getClass().getName();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(name, "fragment.javaClass.name");
                str = name;
            }
            if (baseActivity == null) {
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "tag");
            if (baseActivity.getContainerId() > 0) {
                ScreenNavigator screenNavigator = baseActivity.navigator;
                if (screenNavigator == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                int containerId = baseActivity.getContainerId();
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "tag");
                Fragment currentFragment = screenNavigator.getFragment();
                FragmentManager fragmentManager;
                // Same manager resolution as addFragment, with the fallback to the activity's
                // manager written first.
                if (currentFragment == null || (fragmentManager = currentFragment.getChildFragmentManager()) == null) {
                    FragmentActivity activity = screenNavigator.getActivity();
                    if (activity != null) {
                        fragmentManager = activity.getSupportFragmentManager();
                    } else {
                        fragmentManager = null;
                    }
                }
                if (fragmentManager != null) {
                    // The transaction is begun here but committed only after the back stack is
                    // popped below, so the replace is applied on top of the emptied stack.
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    screenNavigator.applyTransition(transaction, i3);
                    // The manager for popping is resolved again by the same rule, so it is
                    // normally the one the transaction came from.
                    Fragment currentFragment2 = screenNavigator.getFragment();
                    FragmentManager popManager;
                    if (currentFragment2 == null || (popManager = currentFragment2.getChildFragmentManager()) == null) {
                        FragmentActivity activity2 = screenNavigator.getActivity();
                        if (activity2 != null) {
                            popManager = activity2.getSupportFragmentManager();
                        } else {
                            popManager = null;
                        }
                    }
                    // Clear the whole back stack before replacing
                    AppUtils.isPoppingBackStack = true;
                    if (popManager != null) {
                        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry; on an empty
                        // stack it does nothing.
                        popManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                    AppUtils.isPoppingBackStack = false;
                    if (containerId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    // replace removes the fragments currently in the container and then adds this
                    // one under the given tag.
                    transaction.replace(containerId, fragment, str);
                    if (z) {
                        transaction.addToBackStack(fragment.getClass().getName());
                    }
                    transaction.commit();
                }
            }
        } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: replaceFragment");
        }
    }

    /**
     * Bit 1 of i3 makes j equal to 100 and bit 2 makes timeUnit MILLISECONDS, so i3 = 3 runs aVar
     * about 100 ms later. The single empty-string item is only a tick: it is delayed, then
     * delivered on the Android main thread, where InvokeConsumer calls aVar.
     */
    public static /* synthetic */ io.reactivex.disposables.Disposable subscribeWithDelay$default(BaseActivity baseActivity, long j, TimeUnit timeUnit, kotlin.jvm.functions.Function0<kotlin.Unit> aVar, int i3, Object obj) {
        if (obj == null) {
            if ((i3 & 1) != 0) {
                j = 100;
            }
            if ((i3 & 2) != 0) {
                timeUnit = TimeUnit.MILLISECONDS;
            }
            if (baseActivity != null) {
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(timeUnit, "timeUnit");
                kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(aVar, "consumer");
                io.reactivex.disposables.Disposable subscribe = Observable.just("").delay(j, timeUnit).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new InvokeConsumer(aVar));
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(subscribe, "Observable.just(\"\").dela\u2026be { consumer?.invoke() }");
                // The Disposable is both registered here, so onDestroy cancels it, and returned,
                // so the caller can cancel it earlier.
                baseActivity.disposables.add(subscribe);
                return subscribe;
            }
            throw null;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subscribeWithDelay");
    }

    /**
     * Fills in defaults for the instance showFragment: an omitted z becomes false and an omitted
     * i3 becomes 0 (add and replace use 1). An omitted str becomes the class name. The call is
     * virtual, so a subclass override of showFragment is used.
     */
    public static /* synthetic */ void showFragment$default(BaseActivity baseActivity, Fragment fragment, boolean z, int i3, String str, int i4, Object obj) {
        if (obj == null) {
            if ((i4 & 2) != 0) {
                z = false;
            }
            if ((i4 & 4) != 0) {
                i3 = 0;
            }
            if ((i4 & 8) != 0) {
                String name = fragment.getClass().getName();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(name, "fragment.javaClass.name");
                str = name;
            }
            baseActivity.showFragment(fragment, z, i3, str);
        } else {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showOrAddFragment");
        }
    }

    /**
     * Static forwarder to showFragment$default; showFragmentWithDefaults below takes the same
     * arguments and behaves identically.
     */
    public static void showFragment(BaseActivity baseActivity, Fragment fragment, boolean z, int i3, String str, int i4, Object obj) {
        showFragment$default(baseActivity, fragment, z, i3, str, i4, obj);
    }

    public static void showFragmentWithDefaults(BaseActivity baseActivity, Fragment fragment, boolean z, int i3, String str, int i4, Object obj) {
        showFragment$default(baseActivity, fragment, z, i3, str, i4, obj);
    }

    /**
     * Forwards to addFragment$default; the bits in i4 choose which arguments are replaced by
     * defaults.
     */
    public static void addFragment(BaseActivity baseActivity, Fragment fragment, boolean z, int i3, String str, int i4, Object obj) {
        addFragment$default(baseActivity, fragment, z, i3, str, i4, obj);
    }

    /**
     * Unlike getNavigator, which returns this activity, this returns the ScreenNavigator and
     * throws if onCreate has not created it.
     */
    public final ScreenNavigator getNavigator2() {
        return getScreenNavigator();
    }

    @Override
    public BaseActivity getNavigator() {
        return this;
    }

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when onCreate did not
     * reach the navigator assignment.
     */
    public final ScreenNavigator getScreenNavigator() {
        ScreenNavigator screenNavigator = this.navigator;
        if (screenNavigator == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
        return screenNavigator;
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable getDisposables() {
        return this.disposables;
    }

    /**
     * The view id that fragments are placed in; add, replace and show all do nothing unless it is
     * greater than zero.
     */
    public abstract int getContainerId();

    /**
     * Subclasses can override this to make setupSwipeBack skip its call to
     * AppUtils.INSTANCE.attachTouchToHide.
     */
    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    /**
     * Runs before onCreate, and the configuration is updated before super.attachBaseContext, so
     * the context the activity wraps already carries the chosen locale.
     */
    @Override
    public void attachBaseContext(Context context) {
        String str = null;
        SharedPreferences sharedPreferences = context != null ? context.getSharedPreferences("PREF_LANGUAGE_NAME", 0) : null;
        if (sharedPreferences != null) {
            str = sharedPreferences.getString("CACHE_LANGUAGE", "vi");
        }
        // A missing preference file, a missing CACHE_LANGUAGE key or an empty stored value all
        // fall back to vi. For example, a stored en gives new Locale("en"), and a stored empty
        // string gives new Locale("vi").
        Locale locale = new Locale(str == null || str.length() == 0 ? "vi" : str);
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                if (configuration != null) {
                    configuration.setLocale(locale);
                    context.getResources().updateConfiguration(configuration, null);
                }
            }
        }
        super.attachBaseContext(context);
    }

    @Override
    public void dismissLoading() {
        try {
            CustomProgressDialog customProgressDialog = this.loadingDialog;
            if (customProgressDialog != null && customProgressDialog != null) {
                customProgressDialog.dismiss();
            }
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Applied with force = true before super.onCreate and setContentView, so the layout is
        // inflated with the dark or light style picked by the application's isDarkTheme flag.
        getTheme().applyStyle(MisaApplication.isDarkTheme ? R.style.AppTheme_DarkMode : R.style.AppTheme_LightMode, true);
        super.onCreate(bundle);
        // Everything after super.onCreate shares one try. If setContentView throws, navigator and
        // rxPermissions stay unset, and later fragment, navigator and permission calls throw
        // UninitializedPropertyAccessException.
        try {
            setContentView(getLayoutId());
            this.navigator = new ScreenNavigator(this);
            this.rxPermissions = new RxPermissions(this);
            // Runs after setContentView so the layout's views exist when setupSwipeBack looks them
            // up.
            setupSwipeBack();
            // This call comes last, so if it throws the rest of setup is already done and the
            // error is only logged.
            ISMAC.sendView(this, new UserISMAC(0, 1, "vi-VN"), null, "APP_CODE_PLACEHOLDER");
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Order of cleanup: super first, then the subscriptions are disposed and the loading
        // dialog is dismissed. The activity then leaves EventBus, but only when isRegistered says
        // it joined.
        super.onDestroy();
        this.disposables.dispose();
        dismissLoading();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
        // The navigator's weak references are cleared and nulled so it no longer points at this
        // activity or its fragment. If onCreate never created the navigator, this step throws
        // after the earlier cleanup has run.
        ScreenNavigator screenNavigator = this.navigator;
        if (screenNavigator != null) {
            WeakReference<BaseActivity> weakReference = screenNavigator.activity;
            if (weakReference != null) {
                weakReference.clear();
            }
            WeakReference<Fragment> weakReference2 = screenNavigator.fragment;
            if (weakReference2 != null) {
                weakReference2.clear();
            }
            screenNavigator.activity = null;
            screenNavigator.fragment = null;
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    /**
     * On API 23 and above, 8448 replaces the whole system UI visibility value, dropping any flag
     * set earlier, and the status bar takes colorPrimaryWhite. Older versions fall back to
     * setTranslucentStatusBar(true).
     */
    public final void setDarkStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = getWindow();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "window");
                View decorView = window.getDecorView();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
                decorView.setSystemUiVisibility(8448);
                Window window2 = getWindow();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window2, "window");
                window2.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimaryWhite));
                return;
            }
            setTranslucentStatusBar(true);
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    /**
     * The light or dark style is applied first because both overwrite the whole visibility value;
     * the 1024 bit is then set or cleared on top of that result. Example: z true on API 23+ leaves
     * 256, and z2 true turns it into 256 | 1024 = 1280 with status bar color 0. Below API 23,
     * setTranslucentStatusBar(z2) runs last, so z2 decides the final state there.
     */
    public final void setFullscreen(boolean z, boolean z2) {
        if (z) {
            setLightStatusBar();
        } else {
            setDarkStatusBar();
        }
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                if (z2) {
                    Window window = getWindow();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "window");
                    View decorView = window.getDecorView();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
                    Window window2 = getWindow();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window2, "window");
                    View decorView2 = window2.getDecorView();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView2, "window.decorView");
                    decorView.setSystemUiVisibility(decorView2.getSystemUiVisibility() | 1024);
                    Window window3 = getWindow();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window3, "window");
                    window3.setStatusBarColor(0);
                    return;
                }
                Window window4 = getWindow();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window4, "window");
                View decorView3 = window4.getDecorView();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView3, "window.decorView");
                Window window5 = getWindow();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window5, "window");
                View decorView4 = window5.getDecorView();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView4, "window.decorView");
                // -1025 is the bitwise complement of 1024, so this clears only that bit and keeps
                // all other visibility flags.
                decorView3.setSystemUiVisibility(decorView4.getSystemUiVisibility() & -1025);
                return;
            }
            setTranslucentStatusBar(z2);
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    @Override
    public void showLoading(boolean z) {
        try {
            if (this.loadingDialog == null) {
                // The message and flag here are fixed construction arguments; cancelability is set
                // separately below on every call.
                this.loadingDialog = new CustomProgressDialog(this, "", true, null);
            }
            CustomProgressDialog customProgressDialog = this.loadingDialog;
            if (customProgressDialog != null) {
                customProgressDialog.setCancelable(z);
            }
            CustomProgressDialog customProgressDialog2 = this.loadingDialog;
            if (customProgressDialog2 != null) {
                customProgressDialog2.show();
            }
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    /**
     * Same path as setDarkStatusBar, but 256 is written as the whole visibility value; both
     * methods use colorPrimaryWhite for the status bar.
     */
    public final void setLightStatusBar() {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                Window window = getWindow();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "window");
                View decorView = window.getDecorView();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
                decorView.setSystemUiVisibility(256);
                Window window2 = getWindow();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window2, "window");
                window2.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.colorPrimaryWhite));
                return;
            }
            setTranslucentStatusBar(true);
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    /**
     * The two branches are inverses on window flag 67108864, and each also sets a fixed status bar
     * color; the status bar helpers use this as their pre-API-23 path.
     */
    public final void setTranslucentStatusBar(boolean z) {
        try {
            if (z) {
                getWindow().addFlags(67108864);
                Window window = getWindow();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "window");
                window.setStatusBarColor(0);
                return;
            }
            getWindow().clearFlags(67108864);
            Window window2 = getWindow();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window2, "window");
            window2.setStatusBarColor(-16777216);
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    /**
     * Unlike add and replace, fragments already in the manager are kept and only hidden, so they
     * are not destroyed when switching screens. The tag is used both to find an existing instance
     * and to spare fragments from hiding. The hiding check compares it with each fragment's class
     * name, not with its tag.
     */
    public void showFragment(Fragment fragment, boolean z, int i3, String str) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "tag");
        if (getContainerId() > 0) {
            ScreenNavigator screenNavigator = this.navigator;
            FragmentManager fragmentManager = null;
            if (screenNavigator == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
            int containerId = getContainerId();
            if (screenNavigator == null) {
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fragment, "fragment");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, "tag");
            Fragment currentFragment = screenNavigator.getFragment();
            FragmentManager childFragmentManager;
            if (currentFragment != null && (childFragmentManager = currentFragment.getChildFragmentManager()) != null) {
                fragmentManager = childFragmentManager;
            } else {
                FragmentActivity activity = screenNavigator.getActivity();
                if (activity != null) {
                    fragmentManager = activity.getSupportFragmentManager();
                }
            }
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                screenNavigator.applyTransition(transaction, i3);
                // Hide every visible fragment except the one with this tag
                List fragments = fragmentManager.getFragments();
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(fragments, "fm.fragments");
                Iterator iterator = fragments.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment2 = (Fragment) iterator.next();
                    // Skipped: null entries, fragments already hidden, and fragments whose class
                    // name equals str. With the default tag, the class name, every fragment of the
                    // new fragment's class is left visible.
                    if (!(fragment2 == null || fragment2.isHidden() || kotlin.jvm.internal.Intrinsics.areEqual((Object) fragment2.getClass().getName(), (Object) str))) {
                        FragmentManager attachedManager = fragment2.getParentFragmentManager();
                        // A fragment listed by this manager but owned by another makes the whole
                        // call throw before anything is committed.
                        if (attachedManager != null && attachedManager != fragmentManager) {
                            throw new IllegalStateException(new StringBuilder("Cannot hide Fragment attached to a different FragmentManager. Fragment ")
                                    .append(fragment2.toString()).append(" is already attached to a FragmentManager.")
                                    .toString());
                        }
                        transaction.hide(fragment2);
                    }
                }
                Fragment existingFragment = fragmentManager.findFragmentByTag(str);
                // Example: if the tag is found, the fragment is added and z is false, the existing
                // instance is shown and the passed fragment is unused. Otherwise, or whenever z is
                // true, the passed fragment is added, so z true can put a second fragment with the
                // same tag in the container.
                if (existingFragment == null || !existingFragment.isAdded() || z) {
                    transaction.add(containerId, fragment, str);
                } else {
                    FragmentManager attachedManager = existingFragment.getParentFragmentManager();
                    if (attachedManager != null && attachedManager != fragmentManager) {
                        throw new IllegalStateException(new StringBuilder("Cannot show Fragment attached to a different FragmentManager. Fragment ")
                                .append(existingFragment.toString()).append(" is already attached to a FragmentManager.")
                                .toString());
                    }
                    transaction.show(existingFragment);
                }
                if (z) {
                    // The back stack entry is named by the fragment's class, as in addFragment.
                    transaction.addToBackStack(fragment.getClass().getName());
                }
                transaction.commit();
            }
        }
    }

    @Override
    public void showMessage(CharSequence charSequence, int i3) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charSequence, "message");
        showToast(charSequence, MessageType.NORMAL, i3);
    }

    /**
     * Cancels the previous toast before creating the next, so rapid calls replace each other
     * instead of queueing. Failures are only printed, not sent to Log.e as in the other helpers.
     */
    public final void showToast(CharSequence charSequence, MessageType messageType, int i3) {
        try {
            if (this.toast != null) {
                Toast toast2 = this.toast;
                if (toast2 != null) {
                    toast2.cancel();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            }
            this.toast = new CustomToast(this, charSequence, messageType, i3);
            CustomToast customToast = this.toast;
            if (customToast != null) {
                customToast.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWarning(CharSequence charSequence, int i3) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charSequence, "message");
        showToast(charSequence, MessageType.WARNING, i3);
    }

    /**
     * Runs once from onCreate. Only when isSwipeEnabled is true does it look up view 16908290 and
     * pass that view's root to AppUtils.INSTANCE.attachTouchToHide; if the view is missing,
     * nothing is attached.
     */
    public final void setupSwipeBack() {
        View rootView;
        try {
            if (isSwipeEnabled()) {
                View findViewById = findViewById(16908290);
                if (findViewById != null && (rootView = findViewById.getRootView()) != null) {
                    AppUtils.INSTANCE.attachTouchToHide(this, rootView, null);
                }
            }
        } catch (Exception e) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    /**
     * A non-null resource id adds window flag Integer.MIN_VALUE, paints the window with that
     * drawable and sets status bar color 0. Null only clears the flag and leaves the background
     * and status bar color as they are. There is no try here, so failures reach the caller.
     */
    public final void setWindowBackground(Integer num) {
        if (num != null) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setBackgroundDrawableResource(num.intValue());
            Window window = getWindow();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(window, "window");
            window.setStatusBarColor(0);
            return;
        }
        getWindow().clearFlags(Integer.MIN_VALUE);
    }

    @Override
    public void showError(CharSequence charSequence, int i3) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charSequence, "message");
        showToast(charSequence, MessageType.ERROR, i3);
    }

    @Override
    public void showSuccess(CharSequence charSequence, int i3) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(charSequence, "message");
        showToast(charSequence, MessageType.SUCCESS, i3);
    }
}
