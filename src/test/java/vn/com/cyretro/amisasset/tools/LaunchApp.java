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

/**
 * Starts the app's launcher activity in Robolectric from a plain main(): JUnitCore drives
 * RobolectricTestRunner over the nested class, no test class or Surefire involved.
 * Run: mvn -q test-compile exec:exec@launch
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
            System.out.println("launcher activity: " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, main).setup().get();
            dump(activity.findViewById(android.R.id.content), 0);
        }

        private static void dump(View v, int depth) {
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
