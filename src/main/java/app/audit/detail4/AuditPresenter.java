package app.audit.detail4;

import app.auth.AuthManager;
import app.auth.BasePresenter;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Loads audit items for AuditListView. The request is built inside withView.
 */
public final class AuditPresenter extends BasePresenter<AuditListView> implements AuditPresenterContract {

    static final class AuditItemsLoadCallback extends Lambda implements Function1<AuditListView, Unit> {
        final Integer auditId;
        final Integer childId;
        final AuditPresenter presenter;

        AuditItemsLoadCallback(AuditPresenter auditPresenter, Integer auditId, Integer childId) {
            super(1);
            this.presenter = auditPresenter;
            this.auditId = auditId;
            this.childId = childId;
        }

        @Override
        public Object a(Object obj) {
            AuditListView auditListView = (AuditListView) obj;
            Intrinsics.d(auditListView, "view");
            AuthManager authManager = AuthManager.INSTANCE;
            // A null child id loads the whole audit. Otherwise only that location's items within
            // the audit are loaded. A null auditId is passed on as is.
            AuthManager.observeWithDefaults(authManager, auditListView, this.childId == null ? this.presenter.getRepository().fetchAuditItems(this.auditId) : this.presenter.getRepository().fetchLocationAuditItems(this.auditId, this.childId), new AuditListCallback(auditListView), false, 8);
            return Unit.a;
        }
    }

    @Override
    public void loadAuditItems(Integer auditId, Integer locationId) {
        // locationId is stored as childId, which picks the request kind.
        withView(new AuditItemsLoadCallback(this, auditId, locationId));
    }
}
