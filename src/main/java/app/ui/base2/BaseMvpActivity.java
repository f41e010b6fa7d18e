package app.ui.base2;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;

import app.auth.BaseView;
import app.auth.Presenter;
import app.notify.DefaultPresenter;

import y0.p.c.h_2;

/**
 * Adds a presenter that is attached to this view in onCreate and detached in onDestroy.
 */
public abstract class BaseMvpActivity<V, P extends Presenter<V>> extends BaseActivity implements BaseView {
    public P presenter;

    @Override
    public void onBackPressed() {
        // While the loading dialog is showing, back first calls clearDisposables on the presenter;
        // a null presenter throws here.
        ProgressDialog progressDialog = this.loadingDialog;
        if (progressDialog != null && progressDialog.isShowing()) {
            P p = this.presenter;
            if (p == null) {
                h_2.b("mPresenter");
                throw null;
            }
            p.clearDisposables();
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // The cast to P is unchecked, so a subclass with a narrower presenter type fails only
            // where it uses the presenter as that type.
            this.presenter = (P) new DefaultPresenter();
            P p = this.presenter;
            if (p != null) {
                p.attachView(this);
                return;
            }
            h_2.b("mPresenter");
            throw null;
        } catch (Exception e) {
            h_2.d(e, "e");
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
        // A null presenter, for example after a failed onCreate, throws before super.onDestroy, so
        // BaseActivity's cleanup does not run.
        P p = this.presenter;
        if (p != null) {
            p.detachView();
            b1.a.a.c eventBus = b1.a.a.c.b();
            P p2 = this.presenter;
            if (p2 == null) {
                h_2.b("mPresenter");
                throw null;
            } else if (eventBus.a(p2)) {
                b1.a.a.c eventBus2 = b1.a.a.c.b();
                P p3 = this.presenter;
                if (p3 != null) {
                    eventBus2.d(p3);
                } else {
                    h_2.b("mPresenter");
                    throw null;
                }
            }
            super.onDestroy();
            return;
        }
        h_2.b("mPresenter");
        throw null;
    }
}
