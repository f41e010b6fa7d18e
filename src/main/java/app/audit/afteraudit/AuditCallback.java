package app.audit.afteraudit;

import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

import u0.j.a.c.e0.d;

/**
 * Callback for completing an audit. Success moves the view to the next screen.
 */
public final class AuditCallback implements PagedView<Object> {
    public final AuditView view;

    public AuditCallback(AuditView auditView) {
        this.view = auditView;
    }

    @Override
    public void showLoading() {
        d.a(this.view, false, 1, null);
    }

    @Override
    public void showMessageRes(int messageId) {
    }

    @Override
    public void onSuccess(Object data) {
        this.view.navigateNext();
    }

    @Override
    public void hideLoading() {
        // Hiding loading here only hides the keyboard.
        this.view.hideKeyboard();
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are not shown.
        if (!(message == null || message.length() == 0)) {
            d.a(this.view, message, 0, 2, null);
        }
    }

    @Override
    public void showError(Throwable e, MessageView anchor) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        d.a(this, e, anchor);
    }

    @Override
    public void showResult(boolean isSuccess, MessageView anchor) {
        d.a(isSuccess, anchor);
    }
}
