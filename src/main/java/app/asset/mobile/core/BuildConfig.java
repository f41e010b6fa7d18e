package app.asset.mobile.core;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "vn.com.cyretro.amisasset";
    public static final String VERSION_NAME = "0.3";
    public static final Boolean CATCH_APP_EXCEPTION = false;
}
