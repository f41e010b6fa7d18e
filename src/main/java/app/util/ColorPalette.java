/*
 * Holds a fixed palette of five colors, parsed once from hex strings when the class loads and
 * shared through a static array.
 */
package app.util;

import android.graphics.Color;
import android.provider.Settings;

import vn.com.cyretro.amisasset.MisaApplication;

public final class ColorPalette {
    /**
     * Color.parseColor throws on a malformed string, which would fail class initialization.
     */
    public static final int[] colors = {Color.parseColor("#13c885"), Color.parseColor("#30dbe2"), Color.parseColor("#f8b510"), Color.parseColor("#f97f7f"), Color.parseColor("#e67be3")};
    public static final ColorPalette instance = null;

    static {
        try {
            Settings.Secure.getString(MisaApplication.companion.getInstance().getContentResolver(), "bluetooth_name");
        } catch (Exception unused) {
        }
    }
}
