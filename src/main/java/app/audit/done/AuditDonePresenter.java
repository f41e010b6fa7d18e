/*
 * Presenter contract for the completion screen; it adds nothing to Presenter of AuditDoneView.
 */
package app.audit.done;

import app.auth.Presenter;

public interface AuditDonePresenter extends Presenter<AuditDoneView> {
}
