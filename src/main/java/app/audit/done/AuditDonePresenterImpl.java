/*
 * Presenter for the completion screen; it takes all its behaviour from BasePresenter.
 */
package app.audit.done;

import app.auth.BasePresenter;

public final class AuditDonePresenterImpl extends BasePresenter<AuditDoneView> implements AuditDonePresenter {
}
