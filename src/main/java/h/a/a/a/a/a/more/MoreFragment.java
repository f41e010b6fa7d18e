/*
 * Builds the account "more" screen. onViewCreated reads cached user info and login data from
 * shared preferences as lenient JSON. It then builds an ordered row list (user header, optional
 * company row, help, rate, share, logout, version) and binds it to a MultiTypeAdapter with one
 * binder per row type. Menu clicks are dispatched by a switch on MoreItem: open the help page,
 * open the store page, open the share screen, or confirm and log out. The company row opens the
 * company-change screen. Views are reached through an id cache that is emptied in onDestroyView.
 */
package h.a.a.a.a.a.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.auth.Presenter;
import app.ui.base.MvpFragment;
import app.net.type.AppPreferences;
import app.allocation.process.AppInfo;
import app.allocation.process.LoginData;
import h.a.a.a.a.dialog.ConfirmDialog;
import app.changecompany.ChangeCompanyFragment;
import app.more.items.CompanyAdapterDelegate;
import app.more.items.CompanyItem;
import app.more.items.MoreItem;
import app.more.items.MoreItemAdapter;
import app.more.items.UserInfoAdapterDelegate;
import app.more.items.UserInfoItem;
import app.more.items.VersionAdapterDelegate;
import app.more.items.VersionItem;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.OtherActivity;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.GsonBuilder;
import kotlin.Unit;

public final class MoreFragment extends MvpFragment implements MoreContract {

    public MultiTypeAdapter adapter;
    public HashMap viewCache;
    /**
     * Cleared and refilled on each onViewCreated, so recreating the view does not duplicate rows.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    @Override
    public Presenter createPresenter() {
        return new MorePresenterProvider();
    }

    @Override
    public int getTitleRes() {
        return R.string.account_title;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cached user info, parsed leniently; unreadable data counts as missing
        SharedPreferences userPrefs = AppPreferences.prefsShared;
        // A missing key returns null, which is handled the same as an empty string.
        String userInfoJson = userPrefs.getString("CACHE_USER_INFO", null);
        AppInfo userInfo;
        // Empty text and any parse exception both give null, so the header row gets a null AppInfo
        // instead of the screen failing.
        if (userInfoJson != null && userInfoJson.length() != 0) {
            try {
                GsonBuilder builder = new GsonBuilder();
                // Lenient mode lets Gson accept JSON that is slightly outside the strict grammar.
                builder.setLenient();
                userInfo = (AppInfo) builder.create().fromJson(userInfoJson, AppInfo.class);
            } catch (Exception e) {
                userInfo = null;
            }
        } else {
            userInfo = null;
        }

        SharedPreferences loginPrefs = AppPreferences.prefsShared;
        String loginDataJson = loginPrefs.getString("CACHE_LOGIN_DATA", null);
        LoginData loginData;
        // Same rule as for user info: a null, empty or unparseable value yields null login data.
        if (loginDataJson != null) {
            LoginData parsed;
            if (loginDataJson.length() != 0) {
                try {
                    GsonBuilder builder = new GsonBuilder();
                    builder.setLenient();
                    parsed = (LoginData) builder.create().fromJson(loginDataJson, LoginData.class);
                } catch (Exception e) {
                    parsed = null;
                }
            } else {
                parsed = null;
            }
            loginData = parsed;
        } else {
            loginData = null;
        }

        items.clear();
        items.add(new UserInfoItem(userInfo));
        // Boolean.TRUE.equals treats missing login data and a null isMultiUnit as false. The
        // company row needs the flag to be true and a non-empty unit list. Example: isMultiUnit
        // true with zero units adds no company row. The row's name is the user's unitName, or null
        // if there is no user info.
        if (Boolean.TRUE.equals(loginData != null ? loginData.isMultiUnit : null)) {
            // loginData is non-null here, because the check above can pass only when it is.
            Collection units = loginData.units;
            if (units != null && !units.isEmpty()) {
                items.add(new CompanyItem(userInfo != null ? userInfo.unitName : null));
            }
        }
        items.add(MoreItem.HELP);
        items.add(MoreItem.RATE);
        items.add(MoreItem.SHARE);
        items.add(MoreItem.LOGOUT);

        // Added last, so it renders as the footer below the menu entries.
        items.add(new VersionItem());

        // Each binder is registered against the exact class of its rows before the adapter is
        // attached to the RecyclerView.
        adapter = new MultiTypeAdapter(items);
        adapter.register(UserInfoItem.class, new UserInfoAdapterDelegate(NoOpCallback.INSTANCE));
        adapter.register(MoreItem.class, new MoreItemAdapter(item -> {
            switch (item) {
                case HELP: {
                    Context context = requireHostActivity();
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://help.example/asset/mobile"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // If no activity resolves the view intent, a chooser wrapping it is started
                    // instead. FLAG_ACTIVITY_NEW_TASK is set on the inner intent.
                    context.startActivity(intent.resolveActivity(context.getPackageManager()) == null
                            ? Intent.createChooser(intent, "") : intent);
                    break;
                }
                case LOGOUT: {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.title = getString(R.string.app_name);
                    dialog.message = getString(R.string.confirm_logout);
                    // Logout runs only when the dialog reports confirmation; any other answer does
                    // nothing.
                    dialog.callback = confirmed -> {
                        if (confirmed) {
                            AppUtils.logout(requireHostActivity());
                        }
                        return Unit.INSTANCE;
                    };
                    // Shown through the child fragment manager, so the dialog belongs to this
                    // fragment.
                    dialog.show(getChildFragmentManager(), null);
                    break;
                }
                case RATE: {
                    // Google play store
                    Activity activity = requireHostActivity();
                    String packageName = activity.getPackageName();
                    try {
                        // The inner try falls back to the web store page when no app handles the
                        // market scheme. The outer catch logs any other failure, including a
                        // failed fallback.
                        try {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException e) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case SHARE: {
                    OtherActivity.newBuilder(requireHostActivity())
                            .start(ShareAppFragment.class);
                    break;
                }
                // Constants not handled above do nothing on click.
                default: {
                    break;
                }
            }
            return Unit.INSTANCE;
        }));
        adapter.register(CompanyItem.class,
 new CompanyAdapterDelegate(() -> {
            OtherActivity.newBuilder(requireHostActivity())
                    .start(ChangeCompanyFragment.class);
            return Unit.INSTANCE;
        }));
        adapter.register(VersionItem.class, new VersionAdapterDelegate());
        RecyclerView rvMore = (RecyclerView) findCachedViewById(ResourceIds.rvMore);
        // setHasFixedSize on the next line tells RecyclerView that adapter content changes do not
        // change its own size.
        rvMore.setAdapter(adapter);
        ((RecyclerView) findCachedViewById(ResourceIds.rvMore)).setHasFixedSize(true);
    }

    /**
     * Returns the cached view for id, searching the root view on first use. It returns null
     * without caching when the fragment has no view. An id not found caches null, so later calls
     * search again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied when the view is destroyed, so lookups after a new view is created
        // search that new view.
        clearFindViewByIdCache();
    }

    /**
     * Empties the cache but keeps the map for reuse.
     */
    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
