/*
 * Adapts paged-request results to an AuditListView, passing only a BaseListResponse's page items
 * to showItems. showMessage clears the list first and shows the message only if it is non-empty.
 * Loading calls are ignored, and errors and results use PagedView's defaults.
 */
package app.audit.detail3;

import app.allocation.process.AssetItem;
import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class AuditListCallback implements PagedView {
    public final AuditListView view;

    @Override
    public void showData(Object data) {
        // data must be a BaseListResponse or null; null gives showItems(null).
        BaseListResponse baseListResponse = (BaseListResponse) data;
        this.view.showItems(baseListResponse != null ? baseListResponse.pageData : null);
    }

    public AuditListCallback(AuditListView auditListView) {
        this.view = auditListView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessageRes(int messageRes) {
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, messageView);
    }

    @Override
    public void showResult(boolean result, MessageView messageView) {
        PagedView.super.showResult(result, messageView);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // The list is cleared before the empty-message check, so even a null message resets it.
        this.view.showItems(new ArrayList<AssetItem>());
        if (message == null || message.length() == 0) {
            return;
        }
        this.view.showMessage(message, 0);
    }
}
