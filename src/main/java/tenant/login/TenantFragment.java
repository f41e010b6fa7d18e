/*
 * Login step where the user picks one tenant from the list returned by an earlier login and
 * confirms it. newInstance stores the LoginData as JSON in the arguments. onViewCreated parses it
 * back, preselects the first tenant and wires a TenantAdapter whose taps move selectedTenant. The
 * continue button builds a TenantInfo from the stored user name, the password and the chosen
 * tenant id, and sends it to the presenter. The presenter answers through openMainScreen or
 * showNoPermission.
 */
package tenant.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.ids.ResourceIds;
import app.auth.Presenter;
import app.ui.base2.BaseActivity;
import app.ui.base.MvpFragment;
import app.allocation.process.LoginData;
import app.allocation.process.Tenant;
import app.allocation.process.TenantInfo;
import app.allocation.process.UserAccount;
import app.util2.FormatUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.os.BundleKt;
import app.util2.DebouncedClickListener;
import com.google.gson.GsonBuilder;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

public final class TenantFragment extends MvpFragment implements TenantListView {

    @Override
    public Presenter createPresenter() {
        // Later fetched with requirePresenter and cast to TenantView, which TenantPresenter
        // implements.
        return new TenantPresenter();
    }

    @Override
    public void showNoPermission() {
        final String message = getString(R.string.no_permission_ams_application);
        Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_permission_ams_application)");
        showError(message, 0);
    }

    @Override
    public void openMainScreen() {
        BaseActivity context = requireHostActivity();
        Intrinsics.checkParameterIsNotNull(context, "context");
        final Intent intent = new Intent(context, MainActivity.class);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK (0x10000000 + 0x8000).
        // The task's existing activities are removed, so back from the main screen does not return
        // here.
        intent.setFlags(268468224);
        // A BaseActivity starts the screen through its screen navigator; any other context starts
        // the activity directly.
        if (context instanceof BaseActivity) {
            context.getScreenNavigator().startScreen(intent);
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        LoginData loginData = null;
        String json;
        // Missing arguments, a missing key or an empty string all leave loginData null.
        if (bundle != null && (json = bundle.getString("KEY_DATA")) != null) {
            Object object = null;
            if (json.length() != 0) {
                try {
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Lenient parsing accepts loosely formed JSON. Any parse failure is swallowed
                    // and also gives null.
                    gsonBuilder.setLenient();
                    object = gsonBuilder.create().fromJson(json, LoginData.class);
                } catch (Exception ignored) {
                    object = null;
                }
            }
            loginData = (LoginData) object;
        }
        tenantInfo = loginData;
        //Khởi tạo bị chọn đầu tiên
        ArrayList<Tenant> tenants;
        Tenant obj;
        // The first tenant is preselected only when the list exists and its first element is
        // non-null. Otherwise nothing is selected, and continuing sends a null tenant id.
        if (loginData != null && (tenants = loginData.tenants) != null && (obj = CollectionsKt.getOrNull(tenants, 0)) != null) {
            obj.selected = true;
        } else {
            obj = null;
        }
        selectedTenant = obj;

        // Moves the selection: it clears the flag on the previously selected tenant, sets it on
        // the tapped one and redraws the list, so the flags stay in step with selectedTenant.
        final class TenantSelectHandler extends Lambda<Unit> implements Function1<Tenant, Unit> {
            TenantSelectHandler() {
                super(1);
            }

            @Override
            public Unit invoke(final Tenant tenant) {
                // check selected
                final Tenant tenant2 = selectedTenant;
                if (tenant2 != null) {
                    tenant2.selected = false;
                }
                // set new selected
                if (tenant != null) {
                    tenant.selected = true;
                }
                selectedTenant = tenant;
                // refresh view
                final TenantAdapter adapter = TenantFragment.this.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }

        // A missing LoginData gives the adapter a null list.
        adapter = new TenantAdapter(
            requireHostActivity(),
            tenantInfo != null ? tenantInfo.tenants : null,
            new TenantSelectHandler()
        );
        final RecyclerView rcvData = (RecyclerView) findView(ResourceIds.rcvData);
        Intrinsics.checkExpressionValueIsNotNull(rcvData, "rcvData");
        rcvData.setAdapter(this.adapter);

        final RecyclerView rcvData2 = (RecyclerView) findView(ResourceIds.rcvData);
        rcvData2.setHasFixedSize(true);

        final TextView btnContinue = (TextView) findView(ResourceIds.btnContinue);
        Intrinsics.checkExpressionValueIsNotNull(btnContinue, "btnContinue");
        btnContinue.setOnClickListener(new DebouncedClickListener(btnContinue, new ContinueClickHandler()));
    }

    public TenantAdapter adapter;

    /**
     * Tenant đang được người dùng lựa chọn
     */
    public Tenant selectedTenant;

    /**
     * Thông tin tài khoản cùng danh sách công ty đăng nhập
     */
    public LoginData tenantInfo;

    /**
     * Stores the login data as JSON under "KEY_DATA" so it is kept in the fragment arguments. Null
     * data stores a null string, which onViewCreated reads as no data.
     */
    public static final TenantFragment newInstance(LoginData tenantInfo) {
        TenantFragment fragment = new TenantFragment();
        Pair[] arguments =
            new Pair[]{
                new Pair<>(
                    "KEY_DATA",
                    tenantInfo != null
                        ? FormatUtils.toJson(tenantInfo)
                        : null)
            };

        fragment.setArguments(BundleKt.bundleOf(arguments));
        return fragment;
    }

    /**
     * Returns null before the view exists. The cache is cleared in onDestroyView so that lookups
     * never return views from an old hierarchy.
     */
    @Override
    public View findView(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tenant;
    }

    public HashMap cachedViews;

    /**
     * Thực hiện gửi thông tin lên API
     */
    public static final void submitTenantLogin(TenantFragment tenantLogin) {
        // Values are read at tap time. Any missing level gives null for that part of the
        // TenantInfo instead of failing here.
        TenantView presenter = (TenantView) tenantLogin.requirePresenter();
        LoginData loginData = tenantLogin.tenantInfo;
        UserAccount user;
        String userName;
        if (loginData != null && (user = loginData.user) != null) {
            userName = user.userName;
        } else {
            userName = null;
        }
        LoginData loginData2 = tenantLogin.tenantInfo;
        String password = loginData2 != null ? loginData2.password : null;
        Tenant selected = tenantLogin.selectedTenant;
        String tenantId = selected != null ? selected.tenantId : null;
        presenter.submitLogin(new TenantInfo(userName, password, tenantId));
    }

    /**
     * Action for the continue button, which hands the enclosing fragment to submitTenantLogin.
     */
    private final class ContinueClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
        ContinueClickHandler() {
            super(1);
        }

        @Override
        public Unit invoke(View view) {
            Intrinsics.checkParameterIsNotNull(view, "it");
            TenantFragment.submitTenantLogin(TenantFragment.this);
            return Unit.INSTANCE;
        }
    }
}
