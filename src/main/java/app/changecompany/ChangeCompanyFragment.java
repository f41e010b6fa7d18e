/*
 * Shows the companies from the cached login data as a list, lets the user switch to another
 * company, and sends the login outcome to the right screen. onViewCreated reads the cached tenant
 * and login data from shared preferences, marks the current company, and wires the adapter's click
 * callback to the presenter's loginWithTenant. The login reports back through showNextScreen,
 * which pushes a TwoFactorFragment, through openMainScreen, which caches the chosen tenant and
 * starts MainActivity, or through showNoPermission. selectedCompany is the state shared by these
 * steps: a click sets it before the login starts, and both navigation methods read it.
 */
package app.changecompany;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.process.ApiResponse;
import app.allocation.process.CompanyItem;
import app.allocation.process.LoginData;
import app.allocation.process.TenantInfo;
import app.auth.Presenter;
import app.changecompany.adapter.CompanyAdapter;
import app.net.type.AppPreferences;
import androidx.fragment.app.FragmentResultListener;
import com.google.gson.GsonBuilder;
import app.ui.base.MvpFragment;
import app.ui.base2.BaseActivity;
import app.ui.ids.ResourceIds;
import app.util2.FormatUtils;
import auth.twofactor.TwoFactorFragment;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

/**
 * Implements ChangeCompanyView so that the presenter and LoginCallback can drive navigation and
 * error display from here.
 */
public final class ChangeCompanyFragment extends MvpFragment
  implements ChangeCompanyView {
  /**
   * Built in onViewCreated and null until then.
   */
  public CompanyAdapter companyAdapter;

  /**
   * The company last tapped that differs from the cached tenant, or null if there has been no such
   * tap. showNextScreen passes it to the two-factor screen and openMainScreen caches it.
   */
  public TenantInfo selectedCompany;

  /**
   * Lazily created map from view id to the looked-up View. findView fills it and clearViewCache
   * empties it.
   */
  public HashMap viewCache25;

  @Override
  public Presenter createPresenter() {
    // The click callback in onViewCreated casts the presenter to CompanyPresenter, which this
    // class implements.
    return new ChangeCompanyPresenter();
  }

  @Override
  public void showNextScreen(ApiResponse<LoginData> data) {
    BaseActivity hostActivity = this.requireHostActivity();
    TenantInfo selected = this.selectedCompany;
    Fragment fragment = new TwoFactorFragment();
    fragment.setArguments(TwoFactorFragment.companion.createArguments(data, selected, true));
    BaseActivity.showFragment$default(hostActivity, fragment, true, 0, null, 12, null);
  }

  @Override
  public void openMainScreen() {
    TenantInfo selected = this.selectedCompany;
    if (selected != null) {
      String tenantJson = FormatUtils.toJson(selected);
      Intrinsics.checkParameterIsNotNull("CACHE_TENANT", "key");
      // Any failure while writing is caught and logged, but only when it has a message. This
      // includes the uninitialized-preferences error thrown just below, so navigation to the main
      // screen goes ahead regardless.
      try {
        SharedPreferences prefs = AppPreferences.prefsShared;
        if (prefs == null) {
          Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
          throw null;
        }
        SharedPreferences.Editor editor = prefs.edit();
        Intrinsics.checkExpressionValueIsNotNull(editor, "prefsEditor");
        editor.putString("CACHE_TENANT", tenantJson);
        // apply updates the in-memory preferences at once and writes to disk later, so the new
        // tenant is readable before MainActivity starts.
        editor.apply();
      } catch (Exception e) {
        String message = e.getMessage();
        if (message != null) {
          Log.e("AppPreferences", message);
        }
      }
    }
    BaseActivity hostActivity = this.requireHostActivity();
    Intrinsics.checkParameterIsNotNull(hostActivity, "context");
    Intent intent = new Intent(hostActivity, MainActivity.class);
    // NEW_TASK | CLEAR_TASK: the main screen replaces the whole back stack
    intent.setFlags(268468224);
    if (hostActivity instanceof BaseActivity) {
      hostActivity.getScreenNavigator().startScreen(intent);
    } else {
      hostActivity.startActivity(intent);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, bundle);
    Intrinsics.checkParameterIsNotNull("CACHE_TENANT", "key");
    SharedPreferences prefs = AppPreferences.prefsShared;
    if (prefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
      throw null;
    }
    // A missing, empty or malformed CACHE_TENANT value gives a null currentTenant. Lenient Gson
    // tolerates slightly malformed JSON before the catch turns an error into null.
    String tenantJson = prefs.getString("CACHE_TENANT", null);
    TenantInfo currentTenant;
    if (tenantJson != null) {
      Object parsed;
      if (tenantJson.length() != 0) {
        try {
          GsonBuilder builder = new GsonBuilder();
          builder.setLenient();
          parsed = builder.create().fromJson(tenantJson, TenantInfo.class);
        } catch (Exception e) {
          parsed = null;
        }
      } else {
        parsed = null;
      }
      currentTenant = (TenantInfo) parsed;
    } else {
      currentTenant = null;
    }

    Intrinsics.checkParameterIsNotNull("CACHE_LOGIN_DATA", "key");
    SharedPreferences loginPrefs = AppPreferences.prefsShared;
    if (loginPrefs == null) {
      Intrinsics.throwUninitializedPropertyAccessException("prefsShared");
      throw null;
    }
    // Parsed by the same rules as the tenant: with no usable CACHE_LOGIN_DATA, the list below
    // starts empty.
    String loginJson = loginPrefs.getString("CACHE_LOGIN_DATA", null);
    LoginData loginData;
    if (loginJson != null) {
      Object parsed;
      if (loginJson.length() != 0) {
        try {
          GsonBuilder builder = new GsonBuilder();
          builder.setLenient();
          parsed = builder.create().fromJson(loginJson, LoginData.class);
        } catch (Exception e) {
          parsed = null;
        }
      } else {
        parsed = null;
      }
      loginData = (LoginData) parsed;
    } else {
      loginData = null;
    }

    ArrayList<CompanyItem> companies;
    // Marks exactly the companies whose code equals the cached tenant's code; with tenant code A
    // and companies A and B, only A shows as selected. With no cached tenant, a company whose code
    // is null compares equal to null and is marked selected. Null entries are skipped.
    if (loginData != null && (companies = loginData.companies) != null) {
      for (CompanyItem company : companies) {
        if (company != null) {
          company.selected = Intrinsics.areEqual(company.companyCode, currentTenant != null ? currentTenant.code : null);
        }
      }
    } else {
      companies = new ArrayList<>();
    }

    // The click callback compares against this snapshot taken at view creation, not against
    // selectedCompany. So tapping the same other company twice starts two logins.
    final TenantInfo tenant = currentTenant;
    this.companyAdapter = new CompanyAdapter(this.requireHostActivity(), companies, new Function1<CompanyItem, Unit>() {
      @Override
      public Unit invoke(CompanyItem company) {
        String code = company != null ? company.companyCode : null;
        // Only a company other than the current tenant triggers a new login
        if (!Intrinsics.areEqual(code, tenant != null ? tenant.code : null)) {
          // Builds a fresh TenantInfo from the tapped company's id and code before the login
          // starts, because showNextScreen and openMainScreen read selectedCompany when the login
          // reports back.
          ChangeCompanyFragment.this.selectedCompany = new TenantInfo(null, company != null ? company.companyId : null, company != null ? company.companyCode : null, 1);
          TenantInfo selected = ChangeCompanyFragment.this.selectedCompany;
          ((CompanyPresenter) ChangeCompanyFragment.this.requirePresenter()).loginWithTenant(selected);
        }
        return Unit.INSTANCE;
      }
    });
    RecyclerView recyclerView = (RecyclerView) this.findView(ResourceIds.rvCompanies);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvCompanies");
    CompanyAdapter adapter = this.companyAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapter");
      throw null;
    }
    recyclerView.setAdapter(adapter);
    ((RecyclerView) this.findView(ResourceIds.rvCompanies)).setHasFixedSize(true);
    // The result key is this class's simple name. Any fragment that sets a result under that key
    // with KEY_DATA true sends the user to the main screen. The listener is tied to this
    // fragment's lifecycle.
    String simpleName = ChangeCompanyFragment.class.getSimpleName();
    Intrinsics.checkExpressionValueIsNotNull(simpleName, "this::class.java.simpleName");
    requireHostActivity().getSupportFragmentManager().setFragmentResultListener(simpleName, this, new FragmentResultListener() {
      @Override
      public void onFragmentResult(String requestKey, Bundle result) {
        Intrinsics.checkParameterIsNotNull(requestKey, "requestKey");
        Intrinsics.checkParameterIsNotNull(result, "bundle");
        if (result.getBoolean("KEY_DATA", false)) {
          openMainScreen();
        }
        return;
      }
    });
  }

  @Override
  public View findView(int id) {
    if (this.viewCache25 == null) {
      this.viewCache25 = new HashMap();
    }
    View view = (View) this.viewCache25.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(id);
      this.viewCache25.put(id, view);
    }
    return view;
  }

  @Override
  public void showNoPermission() {
    String message = this.getString(R.string.no_permission_ams_application);
    Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_permission_ams_application)");
    showError(message, 0);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_change_company;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache here stops findView from handing out views of a destroyed layout once the
    // fragment's view is recreated.
    this.clearViewCache();
  }

  @Override
  public void clearViewCache() {
    HashMap cache = this.viewCache25;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Together with getTitleRes and hasHeader, configures the header: a back-arrow left icon that
   * onLeftIconClick handles, and the change-company title.
   */
  @Override
  public int getLeftIconRes() {
    return R.drawable.ic_nav_back;
  }

  @Override
  public int getTitleRes() {
    return R.string.change_company_title;
  }

  @Override
  public boolean hasHeader() {
    return true;
  }

  @Override
  public void onLeftIconClick() {
    this.requireHostActivity().onBackPressed();
  }
}
