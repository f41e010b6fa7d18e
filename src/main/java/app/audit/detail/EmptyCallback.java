package app.audit.detail;

import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

import u0.j.a.c.e0.d;

/**
 * Callback for requests whose result is not used. Success, loading and messages are ignored; only
 * errors and results are passed on.
 */
public final class EmptyCallback implements PagedView<Object> {
    @Override
    public void showLoading() {
    }

    @Override
    public void onSuccess(Object data) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessageRes(int messageId) {
    }

    @Override
    public void showMessage(String message) {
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
