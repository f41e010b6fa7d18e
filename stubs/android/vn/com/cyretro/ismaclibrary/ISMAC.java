// Stand-in for the maker's iSMAC SDK (vn.com.cyretro.ismaclibrary): usage tracking and notification service, not rebuilt; keeps the unread count and opens a message's detail full screen.
package vn.com.cyretro.ismaclibrary;

import android.content.Context;
import android.content.Intent;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;

public final class ISMAC {
    private static final String PREFS = "ismac";
    private static final String KEY_TOTAL = "total_notification";
    /** The application context the SDK was last handed, for the calls that take none. */
    private static Context appContext;

    private ISMAC() {
    }

    public static void sendView(Context context, UserISMAC user, Object extra, String appCode) {
    }

    public static void getNotificationFromiSMAC(Context context, UserISMAC user, Object extra, String appCode) {
    }

    /** Opens the message's detail as the notification tap does, full screen, with the force-read flag. */
    public static void getContentDetailAndShowFullScreen(String detailUri) {
        if (appContext == null) return;
        Intent intent = new Intent(appContext, NotificationDetail.class);
        intent.putExtra("DETAILURI", detailUri);
        intent.putExtra("ISFORCEREAD", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public static String GetPackageName(Context context) {
        appContext = context.getApplicationContext();
        return context.getPackageName();
    }

    public static int GetTotalNotification(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_TOTAL, 0);
    }

    public static void SetTotalNotification(Context context, int total) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_TOTAL, total).apply();
    }
}
