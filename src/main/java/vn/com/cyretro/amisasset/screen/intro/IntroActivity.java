/*
 * Runs an intro slideshow with automatic paging. onCreate loads two string arrays, gives them to a
 * ViewPager adapter, and wires a dots indicator, a page-change listener and two click actions on
 * text views. onResume starts an RxJava interval that moves the pager every 5 seconds, and onPause
 * disposes it. The timer's Disposable lives in one field, so each start and each pause disposes
 * the previous subscription first. pageTitles is shared by the adapter and the tick handler, which
 * reads its size to decide when to wrap; views come through getCachedView, which memoizes
 * findViewById per id.
 */
package vn.com.cyretro.amisasset.screen.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import mobile.ui.view.common.extensions.ClickUtils;

import unnamed.IntroClickAction;

import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.ui.intro.IntroPageChangeListener;
import app.ui.intro.IntroSliderAdapter;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

import kotlin.jvm.internal.Intrinsics;

public final class IntroActivity extends BaseActivity {
    /**
     * Current auto-scroll subscription; null until the first onResume, and onPause disposes it but
     * does not clear the field.
     */
    public Disposable timerDisposable;
    /**
     * Map from view id to View for getCachedView; created on the first lookup.
     */
    public HashMap viewCache;
    /**
     * Filled once in onCreate; its size gives the last page index for wrapping and the offscreen
     * page limit.
     */
    public ArrayList<String> pageTitles = new ArrayList<>();

    // Moves the pager to the next page every 5 seconds, wrapping back to the first page.
    public final void startAutoScroll() {
        // Disposing any earlier subscription keeps one timer at most when startAutoScroll is
        // called again.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // The first tick comes after 5000 ms and then every 5000 ms, and Math.max turns a negative
        // period into 0. Ticks are delivered on the main thread because the handler changes views.
        Observable ticks = Observable.interval(Math.max(0L, 5000L), Math.max(0L, 5000L), unit, scheduler).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        Consumer onTick = new Consumer() {
            @Override
            public void accept(Object tick) {
                ViewPager viewPager = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
                ViewPager target;
                int nextItem;
                // With 3 titles, pages 0 and 1 move to the next index and page 2 (size - 1) wraps
                // to 0. With no titles, size - 1 is -1, so every tick sets page 0.
                if (viewPager.getCurrentItem() < IntroActivity.this.pageTitles.size() - 1) {
                    target = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                    Intrinsics.checkExpressionValueIsNotNull(target, "viewPager");
                    ViewPager current = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                    Intrinsics.checkExpressionValueIsNotNull(current, "viewPager");
                    nextItem = current.getCurrentItem() + 1;
                } else {
                    target = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                    Intrinsics.checkExpressionValueIsNotNull(target, "viewPager");
                    nextItem = 0;
                }

                target.setCurrentItem(nextItem);
            }
        };
        // An error ends the subscription silently, and paging stays stopped until the next
        // startAutoScroll.
        ErrorConsumer onError = ErrorConsumer.INSTANCE;
        this.timerDisposable = ticks.subscribe(onTick, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MisaApplication.Companion companion = MisaApplication.companion;
        // Passes the application-wide dark-theme flag.
        this.setFullscreen(MisaApplication.isDarkTheme, false);
        this.setWindowBackground(Integer.valueOf(R.drawable.bg_window_white));

        ArrayList<String> pageContents = new ArrayList<>();
        // Titles go into the field so the timer can read their count; contents stay local and
        // reach only the adapter.
        Collections.addAll(this.pageTitles, this.getResources().getStringArray(R.array.intro_animations));
        Collections.addAll(pageContents, this.getResources().getStringArray(R.array.intro_contents));

        ViewPager viewPager = (ViewPager)this.getCachedView(ResourceIds.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        viewPager.setAdapter(new IntroSliderAdapter(this, this.pageTitles, pageContents));
        viewPager = (ViewPager)this.getCachedView(ResourceIds.viewPager);
        Intrinsics.checkExpressionValueIsNotNull(viewPager, "viewPager");
        // The limit equals the page count, so no page is kept out of memory when it goes off
        // screen.
        viewPager.setOffscreenPageLimit(this.pageTitles.size());
        ((DotsIndicator)this.getCachedView(ResourceIds.dotsIndicator)).setViewPager((ViewPager)this.getCachedView(ResourceIds.viewPager));
        ((ViewPager)this.getCachedView(ResourceIds.viewPager)).addOnPageChangeListener(new IntroPageChangeListener(this));
        TextView tvLogin = (TextView)this.getCachedView(ResourceIds.tvLogin);
        Intrinsics.checkExpressionValueIsNotNull(tvLogin, "tvLogin");
        // Each label gets its own IntroClickAction, told apart by the first constructor argument.
        ClickUtils.onClick(tvLogin, new IntroClickAction(0, this));
        TextView tvLoginFree = (TextView)this.getCachedView(ResourceIds.tvLoginFree);
        Intrinsics.checkExpressionValueIsNotNull(tvLoginFree, "tvLoginFree");
        ClickUtils.onClick(tvLoginFree, new IntroClickAction(1, this));
    }

    /**
     * Static bridge that runs startAutoScroll on the given activity from outside the class.
     */
    public static final void access$startAutoScroll(IntroActivity activity) {
        activity.startAutoScroll();
    }

    @Override
    public int getContainerId() {
        // No fragment container id is supplied for this screen.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void onPause() {
        // Stops ticks while the screen is not in front; onResume builds a fresh timer.
        Disposable disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting here counts the 5-second delay again from each resume.
        this.startAutoScroll();
    }

    /**
     * Memoizes findViewById per id. A null result is also stored, but a stored null reads back as
     * null, so the lookup is retried on every call.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(i);
        View result = cached;
        if (cached == null) {
            cached = this.findViewById(i);
            result = cached;
            this.viewCache.put(i, cached);
        }

        return result;
    }
}
