/*
 * Guards the resource numbers that are written into the code: every static int field of
 * ResourceIds and Dimens must equal the R field of the same name. A layout inflation under a plain
 * Application confirms that the app's resources load.
 */
package app.ui.ids;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;
import app.resources.dimen.Dimens;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import vn.com.cyretro.amisasset.R;

/** Runs on a plain Application: it checks resources only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceIdsTest {

    /** Each numeric id the code holds is the id aapt gives the resource of the same name. */
    @Test
    public void pinnedIdsMatchR() throws Exception {
        assertSameValues(ResourceIds.class, R.id.class);
        assertSameValues(Dimens.class, R.dimen.class);
    }

    /**
     * Only static int fields are compared; other fields are skipped. If R has no field with that
     * name, getField throws NoSuchFieldException and the test fails. The field name serves as the
     * assertion message.
     */
    private static void assertSameValues(Class<?> pinned, Class<?> r) throws Exception {
        for (Field f : pinned.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                assertEquals(f.getName(), f.getInt(null), r.getField(f.getName()).getInt(null));
            }
        }
    }

    @Test
    public void appResourcesLoad() {
        // The splash layout is inflated with no parent. Its root is cast to ViewGroup and its
        // first child to TextView.
        View splash = View.inflate(RuntimeEnvironment.getApplication(), R.layout.activity_splash, null);
        assertEquals("AMIS Asset", ((TextView) ((android.view.ViewGroup) splash).getChildAt(0)).getText().toString());
    }
}
