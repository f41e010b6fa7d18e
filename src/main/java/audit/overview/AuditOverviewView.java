package audit.overview;

import app.allocation.process.AuditResponse;
import app.allocation.process.AuditStaticalResponse;
import app.auth.BaseView;

/**
 * Giao diện tương tác màn sau kiểm kê
 */
public interface AuditOverviewView extends BaseView {

    /**
     * data may be null when the response list is null.
     */
    void showChanges(AuditStaticalResponse data);

    /**
     * data may be null when the response list is null.
     */
    void showTotal(AuditResponse data);
}
