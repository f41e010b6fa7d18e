/*
 * Feeds FCM data messages into the push service built by Robolectric. It checks what reaches the
 * notification manager, the started-activity queue and the stored unread count. setUp zeroes the
 * counter and marks the process as cached, so each test sets the foreground state before calling
 * onMessageReceived. A full message in the background becomes a notification whose tap opens the
 * notification detail. A force-read message while the app is in front opens that detail directly.
 * A message without IsForceRead produces nothing.
 */
package vn.com.cyretro.amisasset.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;

/** Push messages: FcmListenerService turns a data message into a notification, or opens a must-read one at once. */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {
    private Application app;
    private NotificationManager notifications;
    private FcmListenerService service;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The unread counter is kept in app storage, so it is reset for every test.
        ISMAC.SetTotalNotification(app, 0);
        inForeground(false);
        service = Robolectric.setupService(FcmListenerService.class);
    }

    private void inForeground(boolean foreground) {
        // A single running process for the app's package, whose importance is what the service's
        // foreground check sees.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
    }

    /** A data message as FCM delivers it. */
    private static RemoteMessage message(String... keysAndValues) {
        Bundle data = new Bundle();
        // Arguments are read as key and value pairs; an odd count would index past the end for the
        // last key.
        for (int i = 0; i < keysAndValues.length; i += 2) data.putString(keysAndValues[i], keysAndValues[i + 1]);
        return new RemoteMessage(data);
    }

    @Test
    public void aMessageShowsANotificationThatOpensTheApp() {
        service.onMessageReceived(message("Title", "Cấp phát tài sản", "SubContent", "TS0003 đã được cấp phát cho bạn",
                "DetailUri", "notification/42", "IsForceRead", "true"));
        // Notification id 1 is where the service posts it.
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("Channel_SME", shown.getChannelId());
        assertEquals("Cấp phát tài sản", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("TS0003 đã được cấp phát cho bạn", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap intent must be immutable, as current Android requires a mutability flag on every
        // PendingIntent.
        assertTrue(shown.contentIntent.isImmutable());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(NotificationDetail.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification/42", tap.getStringExtra("DETAILURI"));
        // A shown notification raises the counter from 0 to 1.
        assertEquals(1, ISMAC.GetTotalNotification(app));
    }

    @Test
    public void aMustReadMessageWhileTheAppIsInFrontOpensFullScreen() {
        // With the app in front, the force-read flag sends the message straight to the detail
        // screen.
        inForeground(true);
        service.onMessageReceived(message("Title", "Kiểm kê", "SubContent", "Đợt kiểm kê mới", "DetailUri", "notification/43", "IsForceRead", "True"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals("notification/43", opened.getStringExtra("DETAILURI"));
        // No notification is posted and the counter stays at 0 when the message is opened at once.
        assertEquals(0, shadowOf(notifications).size());
        assertEquals(0, ISMAC.GetTotalNotification(app));
    }

    @Test
    public void aMessageLackingAFieldShowsNothing() {
        // IsForceRead is left out; the other three fields alone are not enough to show anything.
        service.onMessageReceived(message("Title", "Cấp phát tài sản", "SubContent", "TS0003", "DetailUri", "notification/44"));
        assertEquals(0, shadowOf(notifications).size());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, ISMAC.GetTotalNotification(app));
    }
}
