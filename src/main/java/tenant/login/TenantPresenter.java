/*
 * Presenter for the tenant step. submitLogin cancels any request still running, then hands
 * withView a LoginHandler that receives the view, starts AuthManager.refreshLogin and keeps the
 * Disposable it returns. Results come back through a TenantLoginCallback built from this handler
 * and the view.
 */
package tenant.login;

import app.auth.BasePresenter;
import app.auth.AuthManager;
import app.allocation.process.TenantInfo;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TenantPresenter extends BasePresenter<TenantListView> implements TenantView {

    @Override
    public void submitLogin(TenantInfo param) {
        Intrinsics.checkParameterIsNotNull(param, "param");
        // Disposing first stops an earlier request from delivering its result once a newer one has
        // been submitted.
        if (subscription != null)
            subscription.dispose();

        withView(new LoginHandler(param));
    }

    final class LoginHandler extends Lambda<Unit> implements Function1<TenantListView, Unit> {
        final TenantInfo param;

        LoginHandler(TenantInfo param) {
            super(1);
            this.param = param;
        }

        @Override
        public Unit invoke(TenantListView tenantListView) {
            Intrinsics.checkParameterIsNotNull(tenantListView, "it");
            subscription = AuthManager.INSTANCE.refreshLogin(
tenantListView, param, new TenantLoginCallback(this, tenantListView));
            return Unit.INSTANCE;
        }
    }

    public Disposable subscription;
}
