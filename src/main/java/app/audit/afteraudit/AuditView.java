/*
 * View contract for the after-audit screen; AuditCallback calls navigateNext when the completion
 * request delivers data.
 */
package app.audit.afteraudit;

import app.auth.BaseView;

public interface AuditView extends BaseView {
    void navigateNext();
}
