/*
 * Callback that ignores loading, data and messages, used by DetailPresenterImpl.showDetail, where
 * nothing on the list view changes. Errors and results still reach PagedView's default handling.
 */
package app.audit.detail;

import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;


public final class EmptyCallback implements PagedView {
    @Override
    public void showLoading() {
    }

    @Override
    public void showData(Object data) {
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
        PagedView.super.showError(e, anchor);
    }

    @Override
    public void showResult(boolean isSuccess, MessageView anchor) {
        PagedView.super.showResult(isSuccess, anchor);
    }
}
