/*
 * Adds a presenter lifecycle on top of BaseActivity. onCreate finishes the base setup, builds the
 * presenter through createPresenter and attaches this activity as its view. onDestroy detaches the
 * presenter and removes it from EventBus before the base cleanup runs. A back press while the
 * loading dialog is showing first tells the presenter to clear its disposables.
 */
package app.ui.base2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import app.auth.BaseView;
import app.auth.Presenter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMvpActivity<V, P extends Presenter<V>> extends BaseActivity implements BaseView {
    /**
     * Assigned in onCreate; the lifecycle methods below throw UninitializedPropertyAccessException
     * when they find it null.
     */
    public P presenter;

    /** Called once in onCreate: each subclass makes its own type of presenter. */
    public abstract P createPresenter();

    @Override
    public void onBackPressed() {
        // The loading dialog is read from BaseActivity; the presenter's clearDisposables runs only
        // while the dialog is visible, then normal back handling follows.
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            P p = this.presenter;
            if (p == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            }
            p.clearDisposables();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate goes first so the layout, navigator and permissions exist before the
        // presenter is attached to the view.
        super.onCreate(bundle);
        try {
            this.presenter = createPresenter();
            P p = this.presenter;
            if (p != null) {
                // The cast to V is unchecked, so a subclass must itself implement V; a mismatch
                // shows up only when the presenter uses the view.
                p.attachView((V) this);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
            throw null;
        } catch (Exception e) {
            Intrinsics.checkParameterIsNotNull(e, "e");
            try {
                e.printStackTrace();
                String message = e.getMessage();
                if (message == null) {
                    message = "";
                }
                Log.e("Error", message);
            } catch (Exception e2) {
                String message2 = e2.getMessage();
                Log.e("Error Exception", message2 != null ? message2 : "");
            }
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is detached and unregistered before super.onDestroy. Without a presenter
        // the method throws here and BaseActivity's cleanup does not run.
        P p = this.presenter;
        if (p != null) {
            p.detachView();
            org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
            P p2 = this.presenter;
            if (p2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                throw null;
            } else if (eventBus.isRegistered(p2)) {
                org.greenrobot.eventbus.EventBus eventBus2 = org.greenrobot.eventbus.EventBus.getDefault();
                P p3 = this.presenter;
                if (p3 != null) {
                    eventBus2.unregister(p3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
                    throw null;
                }
            }
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
    }
}
