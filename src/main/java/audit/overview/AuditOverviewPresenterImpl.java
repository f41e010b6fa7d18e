/*
 * Loads both halves of the post-audit summary. loadData passes LoadDataAction to withView, and
 * when the action is invoked with a view it starts two requests keyed by the audit id from
 * AuditActivity.auditData and the location id from AuditActivity.locationData. Statistics go to
 * ChangesCallback and completed-audit info to TotalCallback, which forward the first list element
 * to showChanges and showTotal respectively.
 */
package audit.overview;

import app.allocation.process.AuditResponse;
import app.api.AssetService;
import app.auth.AuthManager;
import app.auth.BasePresenter;

import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Load dữ liệu cho màn sau kiểm kê
 */
public final class AuditOverviewPresenterImpl extends BasePresenter<AuditOverviewView> implements AuditOverviewPresenter {
    @Override
    public void loadData() {

        withView(new AuditOverviewPresenterImpl.LoadDataAction());
    }

    private final class LoadDataAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AuditOverviewView, kotlin.Unit> {

        public LoadDataAction() {
            super(1);
        }

        @Override
        public kotlin.Unit invoke(AuditOverviewView o) {
            AuditResponse locationData;
            AuditOverviewView view = (AuditOverviewView) o;
            Intrinsics.checkParameterIsNotNull(view, "view");

            // Mặt nạ 8: tham số boolean lấy giá trị mặc định
            AuthManager authManager = AuthManager.INSTANCE;
            AssetService assetService = AuditOverviewPresenterImpl.this.getRepository();
            AuditResponse auditData = AuditActivity.auditData;
            // A null auditData or locationData yields a null id, which is passed to the service as
            // it is instead of skipping the request.
            Integer auditId = auditData != null ? auditData.auditId : null;
            AuditResponse auditData2 = AuditActivity.locationData;
            authManager.fetchWithCallback(view, assetService.getAuditStatistics(auditId, auditData2 != null ? auditData2.locationId : null),
                    new ChangesCallback(view), true);

            AuthManager authManager2 = AuthManager.INSTANCE;
            AssetService assetService2 = AuditOverviewPresenterImpl.this.getRepository();
            AuditResponse auditData3 = AuditActivity.auditData;
            Integer auditId2 = auditData3 != null ? auditData3.auditId : null;
            locationData = AuditActivity.locationData;
            // The second request is started right after the first, without depending on the first
            // one's result, and it is bound to its own callback.
            authManager2.fetchWithCallback(view, assetService2.getCompletedAuditInfo(auditId2, locationData != null ? locationData.locationId : null),
                    new TotalCallback(view), true);
            return kotlin.Unit.INSTANCE;
        }
    }

}
