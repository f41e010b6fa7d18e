/*
 * View contract for the completion screen; it adds nothing beyond BaseView.
 */
package app.audit.done;

import app.auth.BaseView;

public interface AuditDoneView extends BaseView {
}
