/*
 * Runs one file download as a background WorkManager job and mirrors its state in a notification.
 * doWork reads the URL, file name, headers, SSL flag and timeouts from the input data. It makes
 * sure the notification channel exists and posts a start notification. It then calls
 * FileDownloader.download with a listener that redraws that notification with percent progress.
 * Every notification uses the same channel id and an id taken from fileUrl.hashCode(), so each one
 * replaces the one before. The job ends with a finish notification and, on success, returns the
 * saved path under KEY_FILE_URI.
 */
package vn.com.cyretro.ms_downloader

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import gc.DownloadListener
import gc.FileDownloader
import java.io.File
import java.util.LinkedHashMap
import kotlinx.coroutines.yield
import org.json.JSONArray
import org.json.JSONObject

/**
 * The worker keeps context as a property so the notification helpers below can build notifications
 * and intents with it.
 */
class FileDownloadWorker(
    val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        try {
            val fileUrl: String = inputData.getString("KEY_FILE_URL") ?: ""
            val fileHeader:String = inputData.getString("KEY_FILE_HEADER") ?: "[]"
            // Each element of KEY_FILE_HEADER is itself a JSON string holding an object with "key"
            // and "value", so it is read with getString and parsed a second time. A missing field
            // throws JSONException, and the catch turns that into failure. For a duplicate key the
            // later value wins.
            val headerJson: JSONArray = JSONArray(fileHeader)
            val headers = LinkedHashMap<String, String?>()
            for (i in 0 until headerJson.length()) {
                val header = JSONObject(headerJson.getString(i))
                headers[header.getString("key")] = header.getString("value")
            }
            // Safe casts mean a missing or wrongly typed entry falls back to a default: no SSL
            // bypass, a 30000 ms connect timeout, and a null read timeout passed through
            // unchanged.
            val ignoreSsl = inputData.keyValueMap["KEY_IGNORE_SSL"] as? Boolean ?: false
            val connectTimeout: Int = inputData.keyValueMap["KEY_CONNECT_TIMEOUT"] as? Int ?: 30000
            val readTimeout:Int? = inputData.keyValueMap["KEY_READ_TIMEOUT"] as? Int
            val fileName: String = inputData.getString(("KEY_FILE_NAME")) ?: ""
            when {
                // Both the URL and the file name default to "", so an absent input fails here
                // before any notification is shown.
                fileName.isEmpty() || fileUrl.isEmpty() -> {
                    return Result.failure()
                }
            }
            // On API 26 and later a notification is not shown without its channel. Creating a
            // channel whose id already exists does not fail, so this runs on every job.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "vn.com.cyretro.msdowloader.channel_id",
                    "Download file",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description = ""
                val notificationManager: NotificationManager? =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                notificationManager?.createNotificationChannel(channel)
            }
            // Two jobs for the same URL get the same id and so share one notification.
            val notificationId = fileUrl.hashCode();
            showStartNotification(fileName, notificationId)
            // The call returns the saved file's path, or null when the download did not succeed.
            // The listener only logs and updates the notification.
            val file: String? = FileDownloader.download(
                context,
                fileName,
                fileUrl,
                headers,
                ignoreSsl,
                connectTimeout,
                readTimeout,
                object : DownloadListener {
                    override fun onProgressUpdate(percent: Int, timeMs: Long) {
                        // The notification is rebuilt on each update under the same id, replacing
                        // the indeterminate start bar with a bar out of 100. For example, percent
                        // 42 fills 42 of 100.
                        val builder = NotificationCompat.Builder(context, "vn.com.cyretro.msdowloader.channel_id")
                            .setContentTitle("Đang tải $fileName")
                            .setSmallIcon(android.R.drawable.stat_sys_download)
                            .setOngoing(true)
                            .setSilent(true)
                            .setProgress(100, percent, false)
                        NotificationManagerCompat.from(context).notify(fileUrl.hashCode(), builder.build())
                        Log.d("MSDownloader", "Progress: $percent% in: $timeMs ms")
                    }

                    override fun onDownloadFinish(file: File?) {
                        Log.d("MSDownloader", "onDownload finish: " + file?.path)
                    }

                    override fun onDownloadFail(totalTimeMs: Long) {
                        Log.e("MSDownloader", "fail in: $totalTimeMs ms")
                    }

                    override fun flush() {
                        Log.d("MSDownloader", "download url temporary files cleaned")
                    }

                })
            Log.d("MSDownloader", "file: $file")
            // yield to check this coroutine is canceled or not
            yield()
            return if (file != null) {
                showFinishNotification(File(file).name, file, fileUrl.hashCode())
                val output: Data = workDataOf("KEY_FILE_URI" to file)
               Result.success(output)
            } else {
                // On failure the requested file name is shown; on success the name comes from the
                // returned path.
                showFinishNotification(fileName, null, fileUrl.hashCode())
                Result.failure()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return Result.failure()
        }
    }

    /**
     * Posts the final notification. When path is non-null, tapping it opens the file in a viewer
     * chosen by the MIME type.
     */
    fun showFinishNotification(fileName: String, path: String?, notificationId: Int) {
       try {
           Log.d("MSDownloader", "show finish download $fileName")
           val pendingIntent: PendingIntent? = if (path != null) {
               val type = FileDownloader.getMimeType(path)

               val intent = Intent(Intent.ACTION_VIEW)
               intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
               intent.addCategory(Intent.CATEGORY_DEFAULT)
               val uriPath: Uri
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                   val authority = "${context.packageName}.provider.ms_downloader"
                   uriPath = FileProvider.getUriForFile(context, authority, File(path))
               } else {
                   uriPath = Uri.fromFile(File(path))
               }

               intent.setDataAndType(uriPath, type)
               // Request code 0 is shared by every finish notification, and FLAG_CANCEL_CURRENT
               // replaces the earlier intent. API 31 and later also require a mutability flag.
               var intentFlag = PendingIntent.FLAG_CANCEL_CURRENT
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                   intentFlag = intentFlag.or(PendingIntent.FLAG_IMMUTABLE)
               }
               PendingIntent.getActivity(context, 0, intent, intentFlag)
           } else null;
           val msgNotification = if (path != null) "tải $fileName thành công" else "Tải $fileName thất bại"
           val builder = NotificationCompat.Builder(context, "vn.com.cyretro.msdowloader.channel_id")
               .setContentTitle(msgNotification)
               .setSmallIcon(android.R.drawable.stat_sys_download_done)
               .setOngoing(false)
               .setAutoCancel(true)
               .setSilent(false)
               .setContentIntent(pendingIntent).setProgress(0, 0, false)

           val notificationManagerCompat = NotificationManagerCompat.from(context)
           // Cancelling first removes the ongoing progress notification, so the non-ongoing,
           // non-silent result is posted fresh.
           notificationManagerCompat.cancel(null, notificationId)
           NotificationManagerCompat.from(context).notify(notificationId, builder.build())
       } catch (ex: Exception) {
           ex.printStackTrace()
       }
    }

    /**
     * Shows an indeterminate bar until the first progress callback redraws it under the same id.
     */
    fun showStartNotification(fileName: String, notificationId: Int) {
       try {
           Log.d("MSDownloader", "show start download $fileName")
           val builder = NotificationCompat.Builder(context, "vn.com.cyretro.msdowloader.channel_id")
               .setContentTitle("Đang tải $fileName")
               .setSmallIcon(android.R.drawable.stat_sys_download)
               .setOngoing(true)
               .setSilent(true)
               .setProgress(0, 0, true)
           NotificationManagerCompat.from(context).notify(notificationId, builder.build())
       }catch (ex: Exception) {
           ex.printStackTrace()
       }
    }


}
