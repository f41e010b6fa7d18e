// Stand-in for the maker's iSMAC SDK (vn.com.cyretro.ismaclibrary): usage tracking and notification service, not rebuilt; only keeps the unread count.
package vn.com.cyretro.ismaclibrary;

import android.content.Context;

public final class ISMAC {
    private static final String PREFS = "ismac";
    private static final String KEY_TOTAL = "total_notification";

    private ISMAC() {
    }

    public static void sendView(Context context, UserISMAC user, Object extra, String appCode) {
    }

    public static void getNotificationFromiSMAC(Context context, UserISMAC user, Object extra, String appCode) {
    }

    public static void getContentDetailAndShowFullScreen(String detailUri) {
    }

    public static String GetPackageName(Context context) {
        return context.getPackageName();
    }

    public static int GetTotalNotification(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TOTAL, 0);
    }

    public static void SetTotalNotification(Context context, int total) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TOTAL, total).apply();
    }
}
