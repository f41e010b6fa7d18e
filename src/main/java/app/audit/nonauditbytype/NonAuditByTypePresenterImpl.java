/*
 * Loads the unaudited assets for the current audit and location, reading both from static fields
 * of the audit activity. The result is routed to a NonAuditListCallback bound to the same view,
 * which forwards it to showItems.
 */
package app.audit.nonauditbytype;

import app.allocation.process.AuditResponse;
import app.auth.AuthManager;
import app.auth.BasePresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.screen.AuditActivity;

public final class NonAuditByTypePresenterImpl extends BasePresenter<NonAuditByTypeView> implements NonAuditByTypePresenter {

    @Override
    public void loadData() {
        withView(new Function1<NonAuditByTypeView, Unit>() {
            @Override
            public Unit invoke(NonAuditByTypeView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                AuditResponse auditData = AuditActivity.auditData;
                AuditResponse locationData = AuditActivity.locationData;
                AuthManager.INSTANCE.observeIfOnline(
                        view,
                        getRepository().getAssetsNotAudited(auditData != null ? auditData.auditId : null, locationData != null ? locationData.locationId : null),
                        new NonAuditListCallback(view), true);
                return Unit.INSTANCE;
            }
        });
    }

}
