/*
 * Receives push data messages and turns the data map into a notification entity. It then either
 * opens the detail full screen through ISMAC or posts a system notification. onMessageReceived
 * parses the payload and chooses the path; showNotification builds the notification with a tap
 * action to NotificationDetail, posts it and briefly wakes the screen. The unread total kept by
 * ISMAC is raised only on the notification path. Exceptions in either method are caught and
 * printed, so they do not propagate to the messaging service.
 */
package vn.com.cyretro.amisasset.push;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.internal.Excluder;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;


import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationDetail;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;

public class FcmListenerService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            // Messages with an empty data map are ignored.
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> data = remoteMessage.getData();
                Gson gs = new Gson();
                // Gson writes the map as a JSON object of string values, which JSONObject then
                // reads back by key.
                String strJson = gs.toJson(data);
                if (strJson != null) {
                    boolean convertSuccess = false;
                    NotificationEntity notificationEntity = new NotificationEntity();
                    try{
                        // getString throws when a key is absent, so Title, SubContent, DetailUri
                        // and IsForceRead must all be present; a single missing key drops the
                        // whole message without a log line.
                        JSONObject objRoot = new JSONObject(strJson);
                        notificationEntity.setTitle(objRoot.getString("Title"));
                        notificationEntity.setSubContent(objRoot.getString("SubContent"));
                        notificationEntity.setDetailUri(objRoot.getString("DetailUri"));
                        // Boolean.parseBoolean gives true only for the text true in any letter
                        // case; a value such as 1 or yes gives false.
                        notificationEntity.setForceRead(Boolean.parseBoolean(String.valueOf(objRoot.getString("IsForceRead"))));
                        convertSuccess = true;
                    }catch (Exception ex){}
                    if (convertSuccess){
                        boolean isForeground = false;
                        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> runningProcesses = null;
                        if (am != null){
                            runningProcesses = am.getRunningAppProcesses();
                        }
                        String PackageName = ISMAC.GetPackageName(this);
                        if (runningProcesses != null){
                            for(int i = 0; i < runningProcesses.size(); i++){
                                // Importance 100 is the value of
                                // RunningAppProcessInfo.IMPORTANCE_FOREGROUND; the process name is
                                // matched to the package name regardless of case, and the first
                                // match ends the loop.
                                if (runningProcesses.get(i).importance == 100 && runningProcesses.get(i).processName.equalsIgnoreCase(PackageName)){
                                    isForeground = true;
                                    break;
                                }
                            }
                        }
                        // A forced message while the app is in the foreground opens the detail
                        // directly; it posts no notification and leaves the unread total
                        // unchanged.
                        if (isForeground && notificationEntity.isForceRead()){
                            ISMAC.getContentDetailAndShowFullScreen(notificationEntity.getDetailUri());
                        }
                        else{
                            showNotification(notificationEntity);
                            // The stored total goes up by one for each notification posted here.
                            int count = ISMAC.GetTotalNotification(this);
                            ISMAC.SetTotalNotification(this, count + 1);
                        }
                    }
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String s) {


    }

    public final void showNotification(NotificationEntity notificationEntity){
        try{
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Tapping the notification opens NotificationDetail with the title, detail URI and
            // force-read flag under the keys TITLE, DETAILURI and ISFORCEREAD.
            Intent intent = new Intent(this, NotificationDetail.class);
            intent.putExtra("TITLE", notificationEntity.getTitle());
            intent.putExtra("DETAILURI", notificationEntity.getDetailUri());
            intent.putExtra("ISFORCEREAD", notificationEntity.isForceRead());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // With request code 0 and FLAG_UPDATE_CURRENT, each new message reuses the same
            // pending intent and overwrites its extras; FLAG_IMMUTABLE is required when targeting
            // Android 12 and later.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String channelId = "Channel_SME";
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder mBuilder;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                String channelName = "SME Mobile";
                // The channel is created on every call; creating a channel whose id already exists
                // does not change its importance.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                if (manager != null) {
                    manager.createNotificationChannel(notificationChannel);
                }
                mBuilder = new NotificationCompat.Builder(this, channelId);
            } else {
                // Android versions before 8 have no channels, so no channel id is passed.
                mBuilder = new NotificationCompat.Builder(this, (String) null);
            }
            mBuilder.setSmallIcon(R.drawable.ic_push_notification);
            mBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            mBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            mBuilder.setContentTitle(notificationEntity.getTitle());
            NotificationCompat.BigTextStyle inboxStyle1 = new NotificationCompat.BigTextStyle();
            // The expanded text repeats the title, while the collapsed text set below is
            // SubContent.
            inboxStyle1.bigText(notificationEntity.getTitle());
            mBuilder.setStyle(inboxStyle1);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            mBuilder.setSound(defaultSoundUri);
            mBuilder.setContentText(notificationEntity.getSubContent());
            mBuilder.setContentIntent(pendingIntent);
            mBuilder.setAutoCancel(true);
            if (notificationManager != null) {
                // The fixed id 1 makes each new notification replace the one before, so at most
                // one is shown even while the unread total keeps growing.
                notificationManager.notify(1, mBuilder.build());
            }
            PowerManager pm = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (pm != null){
                PowerManager.WakeLock wakeLock = pm.newWakeLock((PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE), "TAG");
                // Timed acquire wakes the screen; the lock is released at once and ON_AFTER_RELEASE
                // leaves the screen on only for the normal user-activity timeout.
                wakeLock.acquire(10*60*1000L /*10 minutes*/);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

}
