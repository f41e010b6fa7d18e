package vn.com.cyretro.amisasset.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import app.api.ApiClient;
import testsupport.Jobs;
import vn.com.cyretro.amisasset.MisaApplication;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's launcher activity in Robolectric from a plain main(): JUnitCore drives
 * RobolectricTestRunner over the nested class, no test class or Surefire involved.
 * The stand-in server (stubserver.StubServer) runs in-process and the app's services point at it. The splash
 * is printed, then, once its delay has routed on, the screen the user ends up on (the login form; or, with
 * -Dlaunch.user=an.nguyen, the main shell: that user signs in against the stand-in server first, the client is
 * reset to its first state, and the app restores the cached token, context and environment as a new process does).
 * Run: mvn -q test-compile exec:exec@launch [-Dlaunch.user=an.nguyen]
 */
public final class LaunchApp {
    private LaunchApp() {}

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launcher.class, "launch"));
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launcher {
        @Test
        public void launch() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Intent main = new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
            if (info == null) throw new IllegalStateException("no launcher activity in the manifest");
            Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            System.out.println("application: " + app.getClass().getName());
            String user = System.getProperty("launch.user", "");
            String server = user.isEmpty() ? Jobs.server() : Jobs.signIn(user);
            System.out.println("stand-in server: " + server);
            if (System.getProperty("store.url") == null) System.setProperty("store.url", server);
            if (!user.isEmpty()) {
                Jobs.resetClient();
                MisaApplication.Companion.restoreFromCache(MisaApplication.Companion);
                System.out.println("restored environment: " + ApiClient.baseUrl);
                System.out.println("cached token of " + user + ": " + MisaApplication.token);
            }
            System.out.println("launcher activity: " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            dump(activity.findViewById(android.R.id.content), 0);
            Activity splash = activity;
            Jobs.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            Intent next = shadowOf(splash).getNextStartedActivity();
            cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("routed to: " + cls.getName());
            activity = Robolectric.buildActivity(cls, next).setup().get();
            long settle = System.currentTimeMillis() + 3000;
            Jobs.waitFor(() -> System.currentTimeMillis() > settle);
            dump(activity.findViewById(android.R.id.content), 0);
        }

        /** Prints the view tree as the user sees it: hidden (gone or invisible) views are left out. */
        private static void dump(View v, int depth) {
            if (v.getVisibility() != View.VISIBLE) return;
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                line.append(String.format(" #0x%08x", v.getId()));
                try { line.append(' ').append(v.getResources().getResourceEntryName(v.getId())); } catch (RuntimeException ignored) { }
            }
            if (v instanceof TextView) line.append(" \"").append(((TextView) v).getText()).append('"');
            System.out.println(line);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
