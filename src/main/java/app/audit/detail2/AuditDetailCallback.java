/*
 * Adapts paged-request results to an AuditDetailView: showData unpacks a BaseListResponse into its
 * page items and total, and showMessage empties the list before it optionally shows the message.
 * Loading and resource-message calls are ignored, while errors and results go to PagedView's
 * default handling.
 */
package app.audit.detail2;

import app.allocation.process.AssetItem;
import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class AuditDetailCallback implements PagedView {
    public final AuditDetailView view;

    @Override
    public void showData(Object data) {
        // data must be a BaseListResponse or null; null gives showItems(null, null).
        BaseListResponse baseListResponse = (BaseListResponse) data;
        this.view.showItems(baseListResponse != null ? baseListResponse.pageData : null, baseListResponse != null ? baseListResponse.total : null);
    }

    public AuditDetailCallback(AuditDetailView auditDetailView) {
        this.view = auditDetailView;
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
        // The list is reset with total 0 even when the message is empty, so this path always
        // clears the list.
        this.view.showItems(new ArrayList<AssetItem>(), 0);
        if (message == null || message.length() == 0) {
            return;
        }
        this.view.showMessage(message, 0);
    }
}
