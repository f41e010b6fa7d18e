/*
 * Shows a LoginFragment in a full-screen activity. onCreate applies the application's dark-theme
 * flag and a white window background, then passes a new fragment to the base class's showFragment
 * helper. The constructor sets the layout id, and getContainerId names the frame for fragments.
 */
package vn.com.cyretro.amisasset.screen.login;

import android.os.Bundle;

import app.login.LoginFragment;
import app.ui.base2.BaseActivity;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;

public final class LoginActivity extends BaseActivity {
    public final int layoutId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MisaApplication.Companion companion = MisaApplication.companion;
        this.setFullscreen(MisaApplication.isDarkTheme, false);
        this.setWindowBackground(Integer.valueOf(R.drawable.bg_window_white));
        BaseActivity.showFragment$default(this, new LoginFragment(), false, 0, null, 8, null);
    }

    @Override
    public int getContainerId() {
        return R.id.flLoginActivity;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public LoginActivity() {
        this.layoutId = R.layout.activity_login;
    }
}
