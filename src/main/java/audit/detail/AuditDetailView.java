/*
 * View contract fed by the audit detail callbacks: full audit rows, single-asset rows, and
 * removing the loading footer.
 */
package audit.detail;

import app.allocation.process.AssetItem;
import app.allocation.process.DetailAuditResponse;
import app.auth.BaseView;

public interface AuditDetailView extends BaseView {
    void showAudit(DetailAuditResponse detailAuditResponse);

    void showAssetDetail(AssetItem assetItem);

    void refreshAdapter();
}
