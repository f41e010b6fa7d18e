package app.audit.detail2;

import app.allocation.process.AssetItem;
import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import u0.j.a.c.e0.d;

import y0.p.c.Intrinsics;

/**
 * Passes a page-load response to the view. A null response passes null items and a null total, not
 * an empty list with 0.
 */
public final class AuditDetailCallback implements PagedView {
    public final AuditDetailView view;

    @Override
    public void showData(Object data) {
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
        Intrinsics.d(e, "e");
        d.a(this, e, messageView);
    }

    @Override
    public void showResult(boolean result, MessageView messageView) {
        d.a(result, messageView);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        // The list is emptied with total 0 before any message is shown, so a null or empty message
        // still clears it.
        this.view.showItems(new ArrayList<AssetItem>(), 0);
        if (message == null || message.length() == 0) {
            return;
        }
        d.a(this.view, message, 0, 2, null);
    }
}
