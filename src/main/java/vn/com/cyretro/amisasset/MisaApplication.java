/*
 * Holds process-wide session state in static fields and rebuilds it from preferences at start.
 * onCreate registers with the process lifecycle, sets mInstance and points
 * AppPreferences.prefsShared at the default preferences. It then restores the token, the parsed
 * context and the service base URL through restoreFromCache, which needs both of those set first.
 * It may install a crash handler that relaunches the splash screen, then applies the cached
 * language and reads the theme flag. The setters keep derived state in step: setContextResponse
 * recomputes sessionKey, and setAllocationObjects rebuilds assetItems.
 */
package vn.com.cyretro.amisasset;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import app.asset.mobile.core.BuildConfig;
import app.api.ApiClient;
import app.net.type.AppPreferences;
import app.allocation.process.AllocationObject;
import app.allocation.process.ContextAmsResponse;
import app.audit.filter.AssetItem;
import app.asset.mobile.core.util.ContextFormatter;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.screen.SplashActivity;

public final class MisaApplication extends MultiDexApplication implements LifecycleObserver {
    /**
     * Set in onCreate; getInstance throws until then.
     */
    public static MisaApplication mInstance;
    public static String token;
    public static ContextAmsResponse session;
    /**
     * Kept in step with session only when session is set through setContextResponse.
     */
    public static String sessionKey;
    public static ArrayList<AllocationObject> locationItems;
    public static boolean isDarkTheme;
    public static final Companion Companion = new Companion(null);
    /**
     * Alias of Companion; both names refer to the same object.
     */
    public static final Companion companion = Companion;
    /**
     * Final list cleared and refilled in place, so anyone holding it sees each rebuild.
     */
    public static final ArrayList<AssetItem> assetItems = new ArrayList<>();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Each stored value is read with a null default, so a missing key restores null. The
         * allocation list is always reset to null, which also empties assetItems.
         */
        public static final void restoreFromCache(Companion companion) {
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
            companion.setAppToken(prefsShared.getString("CACHE_APP_TOKEN", null));
            SharedPreferences contextPrefs = AppPreferences.prefsShared;
            if (contextPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
            String cachedContext = contextPrefs.getString("CACHE_CONTEXT", null);
            ContextAmsResponse contextResponse = null;
            if (cachedContext != null) {
                Object parsed;
                // An empty or unparsable cached context yields a null session instead of an
                // exception; setLenient lets Gson accept loosely formed JSON.
                if (cachedContext.length() != 0) {
                    try {
                        com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                        builder.setLenient();
                        parsed = builder.create().fromJson(cachedContext, ContextAmsResponse.class);
                    } catch (Exception e) {
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
                contextResponse = (ContextAmsResponse) parsed;
            }
            companion.setContextResponse(contextResponse);
            companion.setAllocationObjects(null);
            // The cached session belongs to the environment the login form cached (a host without
            // its scheme; the form's own default when none is cached).
            SharedPreferences environmentPrefs = companion.getInstance().getSharedPreferences("PREF_LANGUAGE_NAME", 0);
            // getAmisService is called only when CACHE_USE_ENVIRONMENT is true. The same
            // preferences file also holds the language and theme that onCreate reads.
            if (environmentPrefs.getBoolean("CACHE_USE_ENVIRONMENT", false)) {
                ApiClient.INSTANCE.getAmisService("https://" + environmentPrefs.getString("CACHE_ENVIRONMENT_BASE_URL", "portal.example"));
            }
        }

        public final MisaApplication getInstance() {
            MisaApplication misaApplication = MisaApplication.mInstance;
            if (misaApplication != null) {
                return misaApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInstance");
            throw null;
        }

        /**
         * Stores the list and rebuilds assetItems from it; a null list leaves assetItems empty.
         */
        public final void setAllocationObjects(ArrayList<AllocationObject> objects) {
            MisaApplication.locationItems = objects;
            MisaApplication.assetItems.clear();
            ArrayList<AllocationObject> currentObjects = MisaApplication.locationItems;
            if (currentObjects != null) {
                ArrayList<AssetItem> items = MisaApplication.assetItems;
                // collectionSizeOrDefault presizes the buffer to the list's size.
                ArrayList<AssetItem> converted = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentObjects, 10));
                for (AllocationObject allocationObject : currentObjects) {
                    int slashCount = 0;
                    CharSequence path;
                    if (allocationObject != null && (path = allocationObject.path) != null) {
                        for (int index = 0; index < path.length(); index++) {
                            if (Intrinsics.areEqual((Object) String.valueOf(path.charAt(index)), (Object) "/")) {
                                slashCount++;
                            }
                        }
                    }
                    // Depth is the count of '/' characters minus two, floored at zero: "/a/b/c"
                    // has three slashes, giving 1, while "/a" gives 0.
                    int max = Math.max(slashCount - 2, 0);
                    // Depth-0 entries are always visible and get no parent id. Deeper ones are
                    // visible only when isVisible is true, and they keep their parentId. A null
                    // entry still yields an item with null fields.
                    converted.add(new AssetItem(allocationObject != null ? allocationObject.id : null, allocationObject != null ? allocationObject.code : null, allocationObject != null ? allocationObject.name : null, Integer.valueOf(max), max == 0 || Intrinsics.areEqual(allocationObject != null ? allocationObject.isVisible : null, Boolean.valueOf(true)), false, max == 0 || allocationObject == null ? null : allocationObject.parentId, false, false, 416));
                }
                items.addAll(converted);
            }
        }

        /**
         * The static token is set first in every case. A non-empty token is stored under
         * CACHE_APP_TOKEN, and a null or empty one removes the key. apply writes to disk
         * asynchronously.
         */
        public final void setAppToken(String token) {
            MisaApplication.token = token;
            if (!(token == null || token.length() == 0)) {
                Intrinsics.checkParameterIsNotNull("CACHE_APP_TOKEN", "key");
                // On the store path any exception, including an unset prefsShared, is logged and
                // swallowed. The remove path below throws UninitializedPropertyAccessException
                // instead.
                try {
                    SharedPreferences prefsShared = AppPreferences.prefsShared;
                    if (prefsShared != null) {
                        SharedPreferences.Editor editor = prefsShared.edit();
                        editor.putString("CACHE_APP_TOKEN", token);
                        editor.apply();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        Log.e("AppPreferences", message);
                    }
                    return;
                }
                throw null;
            }
            Intrinsics.checkParameterIsNotNull("CACHE_APP_TOKEN", "key");
            SharedPreferences prefsShared = AppPreferences.prefsShared;
            if (prefsShared == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
                throw null;
            }
            SharedPreferences.Editor edit = prefsShared.edit();
            edit.remove("CACHE_APP_TOKEN");
            edit.apply();
        }

        public final void setContextResponse(ContextAmsResponse contextResponse) {
            // session and sessionKey are written together here.
            MisaApplication.session = contextResponse;
            MisaApplication.sessionKey = ContextFormatter.format(MisaApplication.session);
        }
    }

    public static MisaApplication getInstance() {
        return Companion.getInstance();
    }

    public static void setToken(String token) {
        Companion.setAppToken(token);
    }

    public static ContextAmsResponse getSession() {
        return session;
    }

    public static void setSession(ContextAmsResponse session) {
        Companion.setContextResponse(session);
    }

    public static ArrayList<AllocationObject> getLocationItems() {
        return locationItems;
    }

    public static void setLocationItems(ArrayList<AllocationObject> items) {
        Companion.setAllocationObjects(items);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LifecycleOwner lifecycleOwner = ProcessLifecycleOwner.get();
        Intrinsics.checkExpressionValueIsNotNull(lifecycleOwner, "ProcessLifecycleOwner.get()");
        // Registers the observer whose ON_START and ON_STOP handlers below receive process-level
        // events.
        lifecycleOwner.getLifecycle().addObserver(this);
        // Must precede restoreFromCache, which reads preferences through getInstance.
        mInstance = this;
        try {
            MultiDex.install(this);
            Intrinsics.checkParameterIsNotNull(this, "application");
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Intrinsics.checkExpressionValueIsNotNull(defaultSharedPreferences, "PreferenceManager.getDef\u2026dPreferences(application)");
            // Must precede restoreFromCache, which throws if prefsShared is unset.
            AppPreferences.prefsShared = defaultSharedPreferences;
            Companion.restoreFromCache(Companion);
            Boolean bool = BuildConfig.CATCH_APP_EXCEPTION;
            Intrinsics.checkExpressionValueIsNotNull(bool, "BuildConfig.CATCH_APP_EXCEPTION");
            if (bool.booleanValue()) {
                // Restart from the splash screen after an uncaught exception
                Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                    @Override
                    public final void uncaughtException(Thread thread, Throwable throwable) {
                        try {
                            Intent intent = new Intent(MisaApplication.this, SplashActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from an
                            // application context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MisaApplication.this.startActivity(intent);
                            // System.exit ends the process once the splash activity is requested;
                            // the RuntimeException after it runs only if exit returns.
                            System.exit(0);
                            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            Context instance = mInstance;
            if (instance != null) {
                SharedPreferences languagePreferences = instance.getSharedPreferences("PREF_LANGUAGE_NAME", 0);
                String str = languagePreferences != null ? languagePreferences.getString("CACHE_LANGUAGE", "vi") : null;
                // A missing or empty CACHE_LANGUAGE falls back to "vi".
                Locale locale = new Locale(str != null && str.length() != 0 ? str : "vi");
                Resources resources = instance.getResources();
                if (resources != null) {
                    Configuration configuration = resources.getConfiguration();
                    if (configuration != null) {
                        configuration.setLocale(locale);
                        // updateConfiguration applies the locale to the application's resources.
                        instance.getResources().updateConfiguration(configuration, null);
                    }
                }
                SharedPreferences sharedPreferences = getSharedPreferences("PREF_LANGUAGE_NAME", 0);
                // The theme flag defaults to false when unset.
                isDarkTheme = sharedPreferences != null ? sharedPreferences.getBoolean("CACHE_THEME", false) : false;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mInstance");
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
                return;
            } catch (Exception ex) {
                String message2 = ex.getMessage();
                if (message2 == null) {
                    message2 = "";
                }
                Log.e("Error Exception", message2);
                return;
            }
        }
        throw null;
    }

    /**
     * Both lifecycle callbacks are empty, so the process start and stop events reach them but
     * change nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onAppBackgrounded() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onAppForegrounded() {
    }
}
