package vn.com.cyretro.amisasset.screen.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import app.ui.ids.ResourceIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import vn.com.cyretro.amisasset.screen.login.LoginActivity;

/** Intro slides: the pager with its dots and timer; "log in" opens the login form, "register" the browser. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobTest {
    @Test
    public void loginAndRegisterButtons() {
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity intro = controller.get();
        ViewPager pager = (ViewPager) intro.getCachedView(ResourceIds.viewPager);
        assertEquals(intro.pageTitles.size(), pager.getAdapter().getCount());
        assertTrue(intro.timerDisposable != null && !intro.timerDisposable.isDisposed());
        intro.getCachedView(ResourceIds.tvLoginFree).performClick();
        Intent browser = shadowOf(intro).getNextStartedActivity();
        Intent view = Intent.ACTION_CHOOSER.equals(browser.getAction()) ? browser.getParcelableExtra(Intent.EXTRA_INTENT) : browser;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://id.vendor.example/account/register", view.getDataString());
        intro.getCachedView(ResourceIds.tvLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        controller.pause();
        assertTrue(intro.timerDisposable.isDisposed());
    }
}
