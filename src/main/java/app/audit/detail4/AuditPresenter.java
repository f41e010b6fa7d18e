/*
 * Loads a detail screen's locations: loadAuditItems wraps its ids in a callback that withView runs
 * against the attached view. That callback picks the top-level or child-location query and hands
 * it to the auth manager together with an AuditListCallback, which routes the data to the view's
 * showItems.
 */
package app.audit.detail4;

import app.auth.AuthManager;
import app.auth.BasePresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditPresenter extends BasePresenter<AuditListView> implements AuditPresenterContract {

    /**
     * Captures the ids given to loadAuditItems so the query can be built once a view is supplied.
     */
    static final class AuditItemsLoadCallback extends Lambda<Unit> implements Function1<AuditListView, Unit> {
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
        public Unit invoke(AuditListView obj) {
            AuditListView auditListView = (AuditListView) obj;
            Intrinsics.checkParameterIsNotNull(auditListView, "view");
            AuthManager authManager = AuthManager.INSTANCE;
            // A null childId selects the top-level locations of the audit; otherwise the child
            // locations under that id are requested, and the results reach the view through a new
            // AuditListCallback.
            authManager.observeIfOnline(auditListView, this.childId == null ? this.presenter.getRepository().getLocationsByAuditId(this.auditId) : this.presenter.getRepository().getChildLocationsByAuditId(this.auditId, this.childId), new AuditListCallback(auditListView), true);
            return Unit.INSTANCE;
        }
    }

    @Override
    public void loadAuditItems(Integer auditId, Integer locationId) {
        withView(new AuditItemsLoadCallback(this, auditId, locationId));
    }
}
