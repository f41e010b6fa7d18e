package audit.detail;

import app.allocation.process.AuditInfo;
import app.api.AssetService;
import app.auth.BasePresenter;
import app.ui.RequestManager;

import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each load builds its request inside the action given to withView, using the view that withView
 * supplies.
 */
public final class AuditDetailPresenterImpl extends BasePresenter<AuditDetailView> implements AuditDetailPresenter {
    @Override // audit.detail.AuditDetailPresenter
    public void showQuantity(Integer num) {
        final class ShowQuantityAction extends Lambda implements Function1<AuditDetailView, Unit> {
            @Override
            public Unit invoke(AuditDetailView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // Loads by detail id. The result goes through AuditDataCallback to
                // showAssetDetail.
                RequestManager.execute$default(RequestManager.INSTANCE, view, AuditDetailPresenterImpl.this.getApiService().getAssetDetail(num), new AuditDataCallback(view), false, 8);
                return Unit.INSTANCE;
            }

            public ShowQuantityAction() {
                super(1);
            }
        }
        withView(new ShowQuantityAction());
    }

    @Override // audit.detail.AuditDetailPresenter
    public void showDetail(String str) {
        final class ShowDetailAction extends Lambda implements Function1<AuditDetailView, Unit> {
            @Override
            public Unit invoke(AuditDetailView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                RequestManager requestManager = RequestManager.INSTANCE;
                AssetService assetService = AuditDetailPresenterImpl.this.getApiService();
                // The audit id and scope reference id are read from AuditActivity when the action
                // runs, not when showDetail was called. Either is null if unset.
                AuditInfo currentAudit = AuditActivity.currentAudit;
                Integer auditId = currentAudit != null ? currentAudit.id : null;
                AuditInfo currentScope = AuditActivity.currentScope;
                RequestManager.execute$default(requestManager, view, assetService.getAuditDetail(auditId, currentScope != null ? currentScope.referenceId : null, str), new AuditDetailCallback(view), false, 8);
                return Unit.INSTANCE;
            }

            public ShowDetailAction() {
                super(1);
            }
        }
        withView(new ShowDetailAction());
    }
}
