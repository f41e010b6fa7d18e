/*
 * Loads one page of audit assets for an AuditListView. loadAudits requires a filter, and the
 * action it passes to withView builds the request and attaches an AuditListCallback through
 * AuthManager.observeIfOnline.
 */
package app.audit.detail3;

import app.api.AssetService;
import app.audit.filter.AuditFilter;
import app.auth.BasePresenter;
import app.auth.AuthManager;
import app.util2.FormatUtils;

import vn.com.cyretro.amisasset.data.params.PagingParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditListPresenter extends BasePresenter<AuditListView> implements AuditListContract {
    @Override
    public void loadAudits(final int page, final Integer auditId, final Integer locationId, final AuditFilter currentFilter) {
        Intrinsics.checkParameterIsNotNull(currentFilter, "currentFilter");
        // Requests the assets of the audit and location once a view is attached
        final class LoadAuditsAction extends Lambda<Unit> implements Function1<AuditListView, Unit> {
            public Unit invoke(AuditListView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                AssetService repository = AuditListPresenter.this.getRepository();
                Integer pageIndex = page;
                // auditId 12 and locationId 3 become {"AuditID":12,"LocationID":3}; a null id
                // appears as null in the text.
                String auditParam = new StringBuilder("{\"AuditID\":").append(auditId).append(",\"LocationID\":").append(locationId).append('}')
                        .toString();
                // Only hasCondition() decides here, and keySearch is not tested separately, so any
                // filter for which hasCondition() is false sends an empty string.
                String filterJson = currentFilter.hasCondition() ? FormatUtils.toJson(currentFilter) : "";
                AuthManager.INSTANCE.observeIfOnline(view,
                        repository.getAuditAssetsByAuditAndLocation(new PagingParam(pageIndex, null, "0", filterJson, null, auditParam, 18, null)),
                        new AuditListCallback(view), true);
                return Unit.INSTANCE;
            }

            public LoadAuditsAction() {
                super(1);
            }
        }
        withView(new LoadAuditsAction());
    }
}
