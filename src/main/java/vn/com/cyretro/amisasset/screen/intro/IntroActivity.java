package vn.com.cyretro.amisasset.screen.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import u0.j.a.c.e0.d;

import unnamed.IntroClickAction;

import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.ui.intro.IntroPageChangeListener;
import app.ui.intro.IntroSliderAdapter;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

import w0.a.e;
import w0.a.i;
import w0.a.p.e.b.n;

import y0.p.c.Intrinsics;

public final class IntroActivity extends BaseActivity {
    /**
     * Replaced on every startAutoScroll call; onPause and the next startAutoScroll both act on the
     * value held here.
     */
    public w0.a.m.b timerDisposable;
    public HashMap viewCache;
    public ArrayList<String> pageTitles = new ArrayList<>();

    // Moves the pager to the next page every 5 seconds, wrapping back to the first page.
    public final void startAutoScroll() {
        // The field is overwritten at the end of this method, so an earlier timer is handled here
        // first. onResume calls this on every resume.
        w0.a.m.b disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.g();
        }
        TimeUnit unit = TimeUnit.MILLISECONDS;
        i scheduler = w0.a.r.a.a_4;
        w0.a.p.b.b.a(unit, "unit is null");
        w0.a.p.b.b.a(scheduler, "scheduler is null");
        // Both 5000 ms values pass through Math.max(0, ...), so a negative value would become 0.
        e ticks = new n(Math.max(0L, 5000L), Math.max(0L, 5000L), unit, scheduler).b(w0.a.r.a.b_3).a(w0.a.l.a.a.a());
        w0.a.o.c onTick = new w0.a.o.c() {
            @Override
            public void a(Object tick) {
                ViewPager viewPager = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                Intrinsics.a(viewPager, "viewPager");
                ViewPager target;
                int nextItem;
                // With 4 titles, pages 0 to 2 move forward one page and page 3 returns to 0. With
                // no titles the bound is -1, so every tick sets page 0.
                if (viewPager.getCurrentItem() < IntroActivity.this.pageTitles.size() - 1) {
                    target = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                    Intrinsics.a(target, "viewPager");
                    ViewPager current = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                    Intrinsics.a(current, "viewPager");
                    nextItem = current.getCurrentItem() + 1;
                } else {
                    target = (ViewPager)IntroActivity.this.getCachedView(ResourceIds.viewPager);
                    Intrinsics.a(target, "viewPager");
                    nextItem = 0;
                }

                target.setCurrentItem(nextItem);
            }
        };
        ErrorConsumer onError = ErrorConsumer.INSTANCE;
        this.timerDisposable = ticks.a(onTick, onError, w0.a.p.b.a.c, w0.a.p.b.a.d_3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MisaApplication.Companion companion = MisaApplication.companion;
        this.setFullscreen(MisaApplication.fullscreen, false);
        this.setWindowBackground(Integer.valueOf(R.drawable.bg_window_white));

        ArrayList<String> pageContents = new ArrayList<>();

        ViewPager viewPager = (ViewPager)this.getCachedView(ResourceIds.viewPager);
        Intrinsics.a(viewPager, "viewPager");
        viewPager.setAdapter(new IntroSliderAdapter(this, this.pageTitles, pageContents));
        viewPager = (ViewPager)this.getCachedView(ResourceIds.viewPager);
        Intrinsics.a(viewPager, "viewPager");
        // ViewPager raises a limit below 1 to 1, so an empty title list still keeps one
        // neighbouring page.
        viewPager.setOffscreenPageLimit(this.pageTitles.size());
        ((DotsIndicator)this.getCachedView(ResourceIds.dotsIndicator)).setViewPager((ViewPager)this.getCachedView(ResourceIds.viewPager));
        ((ViewPager)this.getCachedView(ResourceIds.viewPager)).a(new IntroPageChangeListener(this));
        TextView tvLogin = (TextView)this.getCachedView(ResourceIds.tvLogin);
        Intrinsics.a(tvLogin, "tvLogin");
        d.a(tvLogin, new IntroClickAction(0, this));
        TextView tvLoginFree = (TextView)this.getCachedView(ResourceIds.tvLoginFree);
        Intrinsics.a(tvLoginFree, "tvLoginFree");
        d.a(tvLoginFree, new IntroClickAction(1, this));
    }

    public static final void access$startAutoScroll(IntroActivity activity) {
        activity.startAutoScroll();
    }

    @Override
    public int getContainerId() {
        // 0 is never assigned as an Android resource id. The pages live in the ViewPager, not in a
        // fragment container.
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    public void onPause() {
        // Paired with onResume, which calls startAutoScroll again after super.onResume.
        w0.a.m.b disposable = this.timerDisposable;
        if (disposable != null) {
            disposable.g();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startAutoScroll();
    }

    /**
     * Looks up a view once and keeps it by id. The map is created on first use. A null lookup is
     * stored too, but it reads back as null and is searched again.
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
