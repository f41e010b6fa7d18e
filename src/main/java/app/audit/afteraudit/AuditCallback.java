/*
 * Passes the results of the audit-completion request to the AuditView. Loading state goes to the
 * view's loading calls, and any delivered data triggers navigateNext regardless of its content.
 * Non-empty messages are shown, and errors and results use PagedView's default handling.
 */
package app.audit.afteraudit;

import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;


public final class AuditCallback implements PagedView {
    public final AuditView view;

    public AuditCallback(AuditView auditView) {
        this.view = auditView;
    }

    @Override
    public void showLoading() {
        this.view.showLoading(true);
    }

    @Override
    public void showMessageRes(int messageId) {
    }

    @Override
    public void showData(Object data) {
        // The payload is ignored; the arrival of data alone counts as completion.
        this.view.navigateNext();
    }

    @Override
    public void hideLoading() {
        // Hiding loading here only dismisses the loading dialog.
        this.view.dismissLoading();
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped.
        if (!(message == null || message.length() == 0)) {
            this.view.showMessage(message, 0);
        }
    }

    @Override
    public void showError(Throwable e, MessageView anchor) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, anchor);
    }

    @Override
    public void showResult(boolean isSuccess, MessageView anchor) {
        PagedView.super.showResult(isSuccess, anchor);
    }
}
