/*
 * Presenter contract: load a new record by detail id, or an audited asset by its asset code.
 */
package audit.detail;

import app.auth.Presenter;

public interface AuditDetailPresenter extends Presenter<AuditDetailView> {
    void showQuantity(Integer num);

    void showDetail(String str);
}
