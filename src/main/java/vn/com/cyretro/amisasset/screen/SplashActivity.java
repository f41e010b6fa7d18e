/*
 * Shows a splash screen and, 1200 ms after it becomes visible, opens MainActivity in a new task
 * when a token is stored, or logs out when none is. onStart schedules the delayed NavigateAction
 * and onStop marks the screen as hidden, so the action does nothing if it fires while the app is
 * in the background. The next onStart then schedules a fresh delay.
 */
package vn.com.cyretro.amisasset.screen;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base2.BaseActivity;
import app.util.AppUtils;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.MisaApplication;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.main.MainActivity;

public final class SplashActivity extends BaseActivity {

    public boolean isInBackground = true;
    public Disposable delayTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreen(MisaApplication.isDarkTheme, false);
        setWindowBackground(R.drawable.bg_window_white);
    }

    //region =================== Override Methods ===================

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onBackPressed() {
        // Back is ignored so the splash cannot be dismissed before navigation.
        return;
    }

    @Override
    public void onStart() {
        super.onStart();
        Disposable previousTask = this.delayTask;
        // Disposing the earlier delay keeps a stop and restart from queueing two navigations.
        if (previousTask != null) {
            previousTask.dispose();
        }
        this.isInBackground = false;
        this.delayTask = BaseActivity.subscribeWithDelay$default(this, 1200L, null, new NavigateAction(), 2, null);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.isInBackground = true;
    }

    //endregion

    //region =================== Local Classes ===================

    private final class NavigateAction extends Lambda<Unit> implements Function0<Unit> {

        NavigateAction() {
            super(0);
        }

        @Override
        public Unit invoke() {
            if (isInBackground) {
                return Unit.INSTANCE;
            }
            CharSequence token = MisaApplication.token;
            // A null or empty token counts as signed out.
            if (token == null || token.length() == 0) {
                AppUtils.INSTANCE.logout(SplashActivity.this);
                return Unit.INSTANCE;
            }
            BaseActivity context = SplashActivity.this;
            Intent intent = new Intent(context, MainActivity.class);
            // NEW_TASK with CLEAR_TASK removes the splash and anything below it, so back from the
            // main screen does not return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.getNavigator2().startScreen(intent);
            return Unit.INSTANCE;
        }
    }

    //endregion
}
