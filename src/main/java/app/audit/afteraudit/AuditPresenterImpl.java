/*
 * Sends the audit-completion request for the after-audit screen. loadAuditData hands a local
 * action to withView, and that action receives the AuditView. The action builds a request from the
 * audit id and location id that AuditActivity holds statically. It then observes the repository's
 * completeAudit call through AuthManager, routing the outcome to an AuditCallback around the same
 * view.
 */
package app.audit.afteraudit;

import app.allocation.process.AuditResponse;
import app.auth.AuthManager;
import app.auth.BasePresenter;

import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditPresenterImpl extends BasePresenter<AuditView> implements AuditPresenter {
    @Override
    public void loadAuditData() {
        // As a local inner class, the action can reach this presenter's getRepository.
        final class CompleteAuditAction extends Lambda<Unit> implements Function1<AuditView, Unit> {
            CompleteAuditAction() {
                super(1);
            }

            @Override
            public Unit invoke(AuditView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                AuditResponse auditData = AuditActivity.auditData;
                AuditResponse locationData = AuditActivity.locationData;
                // only the audit id and the location id are set, the mask marks the rest as defaults
                AuditResponse request = new AuditResponse(null, auditData != null ? auditData.auditId : null, null, null, null, null, null, null,
                        locationData != null ? locationData.locationId : null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, 67108605);
                // Either id is null when the matching AuditActivity field is null; the request is
                // built and sent anyway.
                AuthManager.INSTANCE.observeIfOnline(view, getRepository().completeAudit(request), new AuditCallback(view), true);
                return Unit.INSTANCE;
            }
        }
        withView(new CompleteAuditAction());
    }
}
