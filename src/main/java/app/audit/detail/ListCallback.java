/*
 * Passes an audit-list page response to DetailView. It reads pageData from a BaseListResponse and
 * hands it to showItems, and it shows non-empty messages. Loading state is ignored, and errors and
 * results are left to PagedView's defaults.
 */
package app.audit.detail;

import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;


public final class ListCallback implements PagedView {
    public final DetailView view;

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessageRes(int messageId) {
    }

    public ListCallback(DetailView detailView) {
        this.view = detailView;
    }

    @Override
    public void showData(Object data) {
        // The cast expects getAuditsByUser to deliver a BaseListResponse, and any other type
        // throws ClassCastException. A null payload passes the cast and gives showItems null.
        BaseListResponse response = (BaseListResponse) data;
        this.view.showItems(response != null ? response.pageData : null);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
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
