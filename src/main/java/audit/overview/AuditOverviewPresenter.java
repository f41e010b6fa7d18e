package audit.overview;

import app.auth.Presenter;

/**
 * Load dữ liệu cho màn sau kiểm kê
 */
public interface AuditOverviewPresenter extends Presenter<AuditOverviewView> {
    /**
     * Called once the adapter is attached. Results arrive through showChanges and showTotal.
     */
    void loadData();
}
