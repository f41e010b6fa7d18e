/*
 * Implements the presenter by wrapping each request in an action passed to withView. Each action
 * fetches an observable from the repository and hands it to AuthManager.observeIfOnline together
 * with a callback that routes the outcome back to the view. showQuantity fetches an external asset
 * by detail id and ends in showAssetDetail. showDetail fetches asset info scoped by the current
 * audit and location and ends in showAudit.
 */
package audit.detail;

import app.allocation.process.AuditResponse;
import app.api.AssetService;
import app.auth.BasePresenter;
import app.auth.AuthManager;

import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditDetailPresenterImpl extends BasePresenter<AuditDetailView> implements AuditDetailPresenter {
    @Override // audit.detail.AuditDetailPresenter
    public void showQuantity(Integer num) {
        final class ShowQuantityAction extends Lambda<Unit> implements Function1<AuditDetailView, Unit> {
            @Override
            public Unit invoke(AuditDetailView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // AuditDataCallback casts the result to AssetItem, so this endpoint's payload must
                // be one.
                AuthManager.INSTANCE.observeIfOnline(view, AuditDetailPresenterImpl.this.getRepository().getAuditExternalAsset(num), new AuditDataCallback(view), true);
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
        final class ShowDetailAction extends Lambda<Unit> implements Function1<AuditDetailView, Unit> {
            @Override
            public Unit invoke(AuditDetailView view) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                AssetService assetService = AuditDetailPresenterImpl.this.getRepository();
                // The audit and location ids come from static fields on AuditActivity, read when
                // the action runs; a null holder passes a null id to the request.
                AuditResponse currentAudit = AuditActivity.auditData;
                Integer auditId = currentAudit != null ? currentAudit.auditId : null;
                AuditResponse currentScope = AuditActivity.locationData;
                // AuditDetailCallback expects a DetailAuditResponse from this request.
                AuthManager.INSTANCE.observeIfOnline(view, assetService.getAuditAssetInfo(auditId, currentScope != null ? currentScope.locationId : null, str), new AuditDetailCallback(view), true);
                return Unit.INSTANCE;
            }

            public ShowDetailAction() {
                super(1);
            }
        }
        withView(new ShowDetailAction());
    }
}
