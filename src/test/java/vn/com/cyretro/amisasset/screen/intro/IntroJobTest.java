/*
 * Checks the intro activity's slide pager, its page timer and its two buttons. RxJava's
 * computation scheduler is replaced by a TestScheduler, so the timer fires only when tick advances
 * it, and io work runs at once on the calling thread. tick also drives the pager's scroll to its
 * end by hand, which lets the timer restart for the next page. The handlers are reset after the
 * test so that other tests get real schedulers.
 */
package vn.com.cyretro.amisasset.screen.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import app.ui.ids.ResourceIds;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import vn.com.cyretro.amisasset.screen.login.LoginActivity;

/** Intro slides: the pages with their dots and timer; "log in" opens the login form, "register" the browser. */
@RunWith(RobolectricTestRunner.class)
public class IntroJobTest {
    /**
     * Virtual clock: its time moves only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private ViewPager pager;

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    private void tick(long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // The page scroll ends in two frames (run by hand here): its last step, then its end, which restarts the timer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        // A final idle runs whatever the end of the scroll posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slidesAdvanceAndLoginAndRegisterButtons() {
        // The handlers must be set before the activity is built, because the timer is scheduled
        // during setup.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        IntroActivity intro = controller.get();
        pager = (ViewPager) intro.getCachedView(ResourceIds.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        TextView register = (TextView) intro.getCachedView(ResourceIds.tvLoginFree);
        // Every 5 s the next page; past the last one the first again
        tick(5);
        assertEquals(1, pager.getCurrentItem());
        // The register label depends on the page: page 1 shows one text and page 0 another.
        assertEquals("Register", register.getText().toString());
        // From page 1, three 5 s steps go to 2, to 3, and then back to 0, since there are 4 pages.
        tick(5);
        tick(5);
        tick(5);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("Try it now", register.getText().toString());

        register.performClick();
        Intent browser = shadowOf(intro).getNextStartedActivity();
        // The link may arrive wrapped in a chooser, so the inner intent is unwrapped before it is
        // checked.
        Intent view = Intent.ACTION_CHOOSER.equals(browser.getAction()) ? browser.getParcelableExtra(Intent.EXTRA_INTENT) : browser;
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://id.vendor.example/account/register", view.getDataString());
        intro.getCachedView(ResourceIds.tvLogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        // Pausing the activity must dispose the timer subscription.
        controller.pause();
        assertTrue(intro.timerDisposable.isDisposed());
    }
}
