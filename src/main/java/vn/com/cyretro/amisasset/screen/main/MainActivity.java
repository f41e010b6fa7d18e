/*
 * Runs the main tabbed screen. onCreate attaches a NavClickHandler, indexed 0 to 4, to four footer
 * items and a Lottie scan button. It then clicks the overview item in code, starts a background
 * version check and requests notifications. selectTab clears all four footer items, highlights the
 * one for the given tab and switches the status-bar style. onBackPressed pops a fragment back
 * stack when there is one; otherwise it asks for a second press within 2 seconds to finish.
 * VersionCheckTask reads the store page off the main thread, compares the version it finds with
 * the installed versionName on the main thread, and shows a NotifyVersionDialog when the store
 * version is newer.
 */
package vn.com.cyretro.amisasset.screen.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


import com.airbnb.lottie.LottieAnimationView;

import app.notify.DefaultPresenter;
import app.notify.MainView;
import app.notify.NotifyVersionDialog;
import app.notify.UpdateLevel;
import app.data.model.MainTab;
import app.ui.base2.BaseMvpActivity;
import app.util.ScreenNavigator;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;

import unnamed.NavClickHandler;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.footeritems.FooterItemView;
import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;

import app.ui.ids.ResourceIds;
import mobile.ui.view.common.extensions.ClickUtils;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseMvpActivity<MainView, DefaultPresenter> implements MainView {
    /**
     * Set by the first back press on an empty back stack and cleared 2000 ms later; a second press
     * while it is true finishes the activity.
     */
    public boolean backPressedOnce;
    public HashMap viewCache;
    public final int layoutId;

    @Override
    public DefaultPresenter createPresenter() {
        return new DefaultPresenter();
    }

    /**
     * Ordinal 0 highlights the overview item, sets a light status bar and a status-bar window
     * background. Ordinals 1, 3 and 4 highlight asset, task and more with a dark status bar.
     * Ordinal 2 or any higher one returns with every item unselected and the status bar unchanged.
     */
    public static final void selectTab(MainActivity activity, MainTab tab) {
        ((FooterItemView)activity.getCachedView(ResourceIds.fivOverview)).applyState(false, true);
        ((FooterItemView)activity.getCachedView(ResourceIds.fivAsset)).applyState(false, true);
        ((FooterItemView)activity.getCachedView(ResourceIds.fivTask)).applyState(false, true);
        ((FooterItemView)activity.getCachedView(ResourceIds.fivMore)).applyState(false, true);
        int ordinal = tab.ordinal();
        if (ordinal != 0) {
            int selectedId;
            if (ordinal != 1) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return;
                    }
                    selectedId = ResourceIds.fivMore;
                } else {
                    selectedId = ResourceIds.fivTask;
                }
            } else {
                selectedId = ResourceIds.fivAsset;
            }

            ((FooterItemView)activity.getCachedView(selectedId)).applyState(true, true);
            activity.setDarkStatusBar();
        } else {
            ((FooterItemView)activity.getCachedView(ResourceIds.fivOverview)).applyState(true, true);
            activity.setLightStatusBar();
            activity.setWindowBackground(Integer.valueOf(R.drawable.bg_background_status_bar));
        }

    }

    @Override
    public boolean isSwipeEnabled() {
        // Returns false for the base class's swipe flag on this screen.
        return false;
    }

    @Override
    public void onBackPressed() {
        try {
            // The navigator's current fragment supplies its child fragment manager; with no
            // fragment, the support manager of the navigator's activity is used, and with neither
            // the manager is null.
            ScreenNavigator navigator = this.getNavigator2();
            Fragment fragment = navigator.getFragment();
            FragmentManager childFragmentManager;
            if (fragment == null || (childFragmentManager = fragment.getChildFragmentManager()) == null) {
                FragmentActivity activity = navigator.getActivity();
                if (activity != null) {
                    childFragmentManager = activity.getSupportFragmentManager();
                } else {
                    childFragmentManager = null;
                }
            }

            // Pops the child back stack first; only an empty back stack leads to the exit prompt.
            int popped;
            // With two entries the top one is popped and the press ends there. A null manager also
            // leaves popped at 1, so that press does nothing at all.
            checkBackStack: {
                if (childFragmentManager != null) {
                    int backStack = childFragmentManager.getBackStackEntryCount();
                    if (backStack == 0) {
                        popped = 0;
                        break checkBackStack;
                    }
                }
                if (childFragmentManager != null) {
                    childFragmentManager.popBackStack();
                }
                popped = 1;
            }

            if (popped != 0) {
                return;
            }

            // A second press inside the 2-second window closes the activity.
            if (this.backPressedOnce) {
                this.finish();
                return;
            }

            String message = this.getString(R.string.click_to_exit_app);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.click_to_exit_app)");
            android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show();
            // The Handler is created on the main thread, so the flag is reset there 2000 ms later.
            this.backPressedOnce = true;
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    MainActivity.this.backPressedOnce = false;
                }
            }, 2000L);
        } catch (Exception e) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setFullscreen(false, false);
        ((LottieAnimationView)this.getCachedView(ResourceIds.lavLottieAnimationViewOne)).setAnimation("scanbutton.json");
        FooterItemView footerItem = (FooterItemView)this.getCachedView(ResourceIds.fivOverview);
        Intrinsics.checkExpressionValueIsNotNull(footerItem, "fivOverview");
        // The NavClickHandler indices follow the order overview 0, asset 1, scan button 2, task 3,
        // more 4.
        ClickUtils.onClick(footerItem, new NavClickHandler(0, this));
        footerItem = (FooterItemView)this.getCachedView(ResourceIds.fivAsset);
        Intrinsics.checkExpressionValueIsNotNull(footerItem, "fivAsset");
        ClickUtils.onClick(footerItem, new NavClickHandler(1, this));
        LottieAnimationView scanButton = (LottieAnimationView)this.getCachedView(ResourceIds.lavLottieAnimationViewOne);
        Intrinsics.checkExpressionValueIsNotNull(scanButton, "lavLottieAnimationViewOne");
        ClickUtils.onClick(scanButton, new NavClickHandler(2, this));
        footerItem = (FooterItemView)this.getCachedView(ResourceIds.fivTask);
        Intrinsics.checkExpressionValueIsNotNull(footerItem, "fivTask");
        ClickUtils.onClick(footerItem, new NavClickHandler(3, this));
        footerItem = (FooterItemView)this.getCachedView(ResourceIds.fivMore);
        Intrinsics.checkExpressionValueIsNotNull(footerItem, "fivMore");
        ClickUtils.onClick(footerItem, new NavClickHandler(4, this));
        ((FooterItemView)this.getCachedView(ResourceIds.fivOverview)).callOnClick();
        // The callOnClick just above runs the overview item's handler as if tapped, before the
        // version check is started.
        FragmentManager manager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
        (new MainActivity.VersionCheckTask(manager)).execute(new Void[0]);
        // Arguments are passed as fixed values: a user object with a locale tag, no extra data,
        // and an app code.
        ISMAC.getNotificationFromiSMAC(this, new UserISMAC(0, 1, "vi-VN"), null, "AMS_MOBILE");
    }

    @Override
    public int getContainerId() {
        return R.id.flMainActivity;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public MainActivity() {
        // The layout is fixed at construction and returned by getLayoutId.
        this.layoutId = R.layout.activity_main;
    }

    /**
     * Memoizes findViewById per id in a lazily created map; a stored null is looked up again on
     * the next call.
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

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, where the
     * dialog is shown through the FragmentManager given to the constructor.
     */
    public static final class VersionCheckTask extends AsyncTask<Void, Void, String[]> {
        public FragmentManager fragmentManager;

        // Reads the latest version and its release notes from the app's Play Store page.
        @Override
        public String[] doInBackground(Void... voids) {
            Intrinsics.checkParameterIsNotNull(voids, "voids");
            // Stays null on any failure, and a null result makes onPostExecute do nothing.
            String[] result = null;

            try {
                String[] versionInfo = new String[2];
                // The store.url system property can replace the base URL; the query names this
                // package and asks for the page in English.
                org.jsoup.Connection connection = Jsoup.connect(System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=" + MisaApplication.companion.getInstance().getPackageName() + "&hl=en");
                connection.timeout(30000);
                Validate.notNull("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6", "User agent must not be null");
                connection.header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                Validate.notNull("http://www.google.com", "Referrer must not be null");
                connection.header("Referer", "http://www.google.com");
                org.jsoup.nodes.Document document = connection.get();
                org.jsoup.nodes.Element body = document.body();
                Validate.notEmpty("hAyfc");
                // Takes the fourth element with that class (index 3), then its second child and
                // two first children, and reads only that node's own text. A missing element
                // throws, and the catch leaves the result null.
                String latestVersion = Collector.collect(new Evaluator.Class("hAyfc"), body).get(3).child(1).child(0).child(0).ownText();
                Intrinsics.checkExpressionValueIsNotNull(latestVersion, "Jsoup\n                  \u2026ild(0).child(0).ownText()");
                // A second request fetches the same page again, this time for the release notes.
                connection = Jsoup.connect(System.getProperty("store.url", "https://play.google.com") + "/store/apps/details?id=" + MisaApplication.companion.getInstance().getPackageName() + "&hl=en");
                connection.timeout(30000);
                Validate.notNull("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6", "User agent must not be null");
                connection.header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                Validate.notNull("http://www.google.com", "Referrer must not be null");
                connection.header("Referer", "http://www.google.com");
                document = connection.get();
                body = document.body();
                Validate.notEmpty("DWPxHb");
                // Takes the second element with that class and turns its first child into an HTML
                // string, which onPostExecute converts to plain text.
                String releaseNotes = Collector.collect(new Evaluator.Class("DWPxHb"), body).get(1).child(0).toString();
                Intrinsics.checkExpressionValueIsNotNull(releaseNotes, "Jsoup\n                  \u2026\")[1].child(0).toString()");
                versionInfo[0] = latestVersion;
                versionInfo[1] = releaseNotes;
                result = versionInfo;
            } catch (Exception e) {
            }

            return result;
        }

        @Override
        public void onPostExecute(String[] newVersion) {
            if (newVersion != null) {
                try {
                    // Installed version of this package. A lookup failure, or a parse error thrown
                    // by isNewer, is swallowed by the catch below.
                    String versionName = MisaApplication.companion.getInstance().getPackageManager().getPackageInfo(MisaApplication.companion.getInstance().getPackageName(), 0).versionName;
                    CharSequence latestVersion = newVersion[0];
                    boolean isEmpty;
                    // A null or empty store version skips the dialog.
                    if (latestVersion != null && latestVersion.length() != 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }

                    if (!isEmpty) {

                        // Versions compare as versions: installed "1.9" against store "1.10" shows the dialog.
                        if (isNewer(versionName, String.valueOf(newVersion[0]))) {
                            // Html.fromHtml turns the release-notes markup into plain text for the
                            // dialog.
                            String content = Html.fromHtml(newVersion[1]).toString();
                            String version = String.valueOf(newVersion[0]);
                            UpdateLevel onUpdateClick = UpdateLevel.INSTANCE;
                            Intrinsics.checkParameterIsNotNull(content, "content");
                            NotifyVersionDialog dialog = new NotifyVersionDialog();
                            Intrinsics.checkParameterIsNotNull(content, "<set-?>");
                            dialog.content = content;
                            dialog.version = version;
                            dialog.onUpdateClick = onUpdateClick;
                            // The dialog is shown with an empty tag through the manager captured
                            // when the task was created.
                            dialog.show(this.fragmentManager, "");
                        }
                    }
                } catch (Exception e) {
                }
            }

        }

        /** True when latest is above installed, part by part as numbers ("1.10" above "1.9"); a missing part or version counts as 0. */
        static boolean isNewer(String installed, String latest) {
            // Installed "2.1" against latest "2.1.0" compares 2 with 2, 1 with 1 and 0 with 0, so
            // the result is false. A part such as "1-beta" makes parseInt throw, and the caller's
            // catch absorbs that.
            String[] a = installed == null ? new String[0] : installed.trim().split("\\."), b = latest.trim().split("\\.");
            for (int i = 0; i < Math.max(a.length, b.length); i++) {
                int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
                // The first unequal part decides; equal versions fall through to false.
                if (x != y) return x < y;
            }
            return false;
        }

        public VersionCheckTask(FragmentManager fragmentManager) {
            Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
            this.fragmentManager = fragmentManager;
        }
    }
}
