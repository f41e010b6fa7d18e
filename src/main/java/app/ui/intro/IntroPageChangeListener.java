/*
 * Listens to the intro ViewPager: it pauses and restarts the activity's auto-scroll timer around
 * user scrolling, and changes the tvLoginFree label depending on the selected page. It reads and
 * controls timer state that lives in IntroActivity.
 */
package app.ui.intro;

import android.app.Activity;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.ids.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.intro.IntroActivity;

public final class IntroPageChangeListener
implements ViewPager.OnPageChangeListener {
    public final IntroActivity activity;

    @Override
    public void onPageScrolled(int n, float f, int n2) {
    }

    /**
     * Zero restarts auto-scroll. Any other value calls dispose() on the current timerDisposable, if one
     * is set.
     */
    @Override
    public void onPageScrollStateChanged(int n) {
        // 0 is ViewPager.SCROLL_STATE_IDLE, so the timer restarts once scrolling settles. Dragging
        // and settling stop it, so auto-scroll does not fight the user.
        if (n == 0) {
            IntroActivity.access$startAutoScroll(this.activity);
        } else {
            io.reactivex.disposables.Disposable timerDisposable = this.activity.timerDisposable;
            if (timerDisposable != null) {
                timerDisposable.dispose();
            }
        }
    }

    @Override
    public void onPageSelected(int n) {
        TextView textView;
        Activity introActivity;
        int n2;
        // Page 0 shows the try_now text; every later page shows register.
        if (n == 0) {
            textView = (TextView)this.activity.getCachedView(ResourceIds.tvLoginFree);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvLoginFree");
            introActivity = this.activity;
            n2 = R.string.try_now;
        } else {
            textView = (TextView)this.activity.getCachedView(ResourceIds.tvLoginFree);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvLoginFree");
            introActivity = this.activity;
            n2 = R.string.register;
        }
        textView.setText((CharSequence)introActivity.getString(n2));
    }

    public IntroPageChangeListener(IntroActivity introActivity) {
        this.activity = introActivity;
    }
}
