/*
 * Presenter contract for the after-audit screen; loadAuditData sends the audit-completion request
 * for the current view.
 */
package app.audit.afteraudit;

import app.auth.Presenter;

public interface AuditPresenter extends Presenter<AuditView> {
    void loadAuditData();
}
