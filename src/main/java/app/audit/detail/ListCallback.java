package app.audit.detail;

import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

import u0.j.a.c.e0.d;

/**
 * Hands a loaded page to the view. Loading and resource-message callbacks are ignored.
 */
public final class ListCallback implements PagedView<Object> {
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
    public void onSuccess(Object data) {
        BaseListResponse response = (BaseListResponse) data;
        // A null response passes null to showItems, so the view must accept a missing list.
        this.view.showItems(response != null ? response.pageData : null);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped and not shown.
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
