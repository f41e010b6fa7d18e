/*
 * Robolectric tests of FileDownloadWorker, run with WorkManager executors that do the work on the
 * calling thread. A file the StubServer serves downloads to the same bytes and posts a success
 * notification whose tap intent names the file. An empty URL or name fails and posts nothing. A
 * URL the server answers with an error fails, posts a failure notification without a tap intent
 * and leaves no file in the app's Download folder. download() enqueues the request with the two
 * input keys and reads the WorkInfo until it is finished.
 */
package vn.com.cyretro.ms_downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.Jobs;

/** The file download worker, enqueued through WorkManager (initialised for the run, running work at once) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloadJobTest {
    /**
     * Channel id the worker must create and post on; kept exactly as the worker spells it.
     */
    private static final String CHANNEL = "vn.com.cyretro.msdowloader.channel_id";
    private Context app;
    private WorkManager workManager;
    private NotificationManager notifications;
    private String url;

    @Before
    public void setUp() throws Exception {
        // Base URL of the StubServer; file URLs are built under it.
        url = Jobs.server();
        app = RuntimeEnvironment.getApplication();
        // Work runs at once, in this process as the default one (after some test classes the app info names no process).
        Configuration config = new Configuration.Builder().setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(Application.getProcessName()).build();
        // setDelegate swaps in this instance for the whole process, so WorkManager.getInstance
        // below returns it and no earlier, default-initialised instance is used.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        workManager = WorkManager.getInstance(app);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Enqueues the worker as the README shows and waits until it has finished. */
    private WorkInfo download(String fileUrl, String fileName) throws Exception {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(FileDownloadWorker.class)
                .setInputData(new Data.Builder().putString("KEY_FILE_URL", fileUrl).putString("KEY_FILE_NAME", fileName).build())
                .build();
        workManager.enqueue(request);
        // isFinished covers SUCCEEDED, FAILED and CANCELLED, so failing downloads return too
        // instead of waiting forever.
        Jobs.waitFor(() -> info(request).getState().isFinished());
        return info(request);
    }

    private WorkInfo info(OneTimeWorkRequest request) {
        try {
            // Blocks on the future; checked exceptions are wrapped in AssertionError so the method
            // can be called inside the waitFor lambda.
            return workManager.getWorkInfoById(request.getId()).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void downloadsAFileAndNotifiesOnItsChannel() throws Exception {
        String fileUrl = url + "/files/huong-dan-kiem-ke.txt";
        WorkInfo done = download(fileUrl, "huong-dan-kiem-ke.txt");
        assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
        // The worker reports where it saved the file as a path in KEY_FILE_URI.
        File file = new File(done.getOutputData().getString("KEY_FILE_URI"));
        // The relative path resolves against the working directory, so this must run from the
        // project root, where the StubServer's data files are.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/huong-dan-kiem-ke.txt")), Files.readAllBytes(file.toPath()));
        assertNotNull(notifications.getNotificationChannel(CHANNEL));
        // The notification id is fileUrl.hashCode(), so each URL has its own notification and a
        // retry of the same URL replaces it.
        Notification finished = shadowOf(notifications).getNotification(fileUrl.hashCode());
        assertEquals(CHANNEL, finished.getChannelId());
        assertEquals("tải huong-dan-kiem-ke.txt thành công", finished.extras.getString(Notification.EXTRA_TITLE));
        // A tap opens the file through the app's file provider.
        assertEquals(file.getName(), shadowOf(finished.contentIntent).getSavedIntent().getData().getLastPathSegment());
    }

    @Test
    public void emptyNameOrUrlFailsWithoutNotification() throws Exception {
        assertEquals(WorkInfo.State.FAILED, download("", "huong-dan-kiem-ke.txt").getState());
        assertEquals(WorkInfo.State.FAILED, download(url + "/files/huong-dan-kiem-ke.txt", "").getState());
        // size 0 shows that neither failure posted a notification.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void serverErrorFailsAndNotifiesTheFailure() throws Exception {
        String fileUrl = url + "/files/khong-co.txt";
        assertEquals(WorkInfo.State.FAILED, download(fileUrl, "khong-co.txt").getState());
        Notification failed = shadowOf(notifications).getNotification(fileUrl.hashCode());
        assertEquals("Tải khong-co.txt thất bại", failed.extras.getString(Notification.EXTRA_TITLE));
        // Unlike the success notification, a failure carries no content intent, so tapping it
        // opens nothing.
        assertNull(failed.contentIntent);
        // The Download folder under external files is where a successful run would have saved the
        // file, so no partial file stays behind.
        assertFalse(new File(app.getExternalFilesDir("Download"), "khong-co.txt").exists());
    }
}
