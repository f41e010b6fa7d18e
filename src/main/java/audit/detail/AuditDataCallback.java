/*
 * Routes the result of the new-record request to an AuditDetailView. A loaded AssetItem goes to
 * showAssetDetail, and a message is shown only when non-empty, after which refreshAdapter drops
 * the loading footer. Errors and results fall back to the PagedView default handling, and loading
 * indicators and resource-id messages are ignored.
 */
package audit.detail;

import app.allocation.process.AssetItem;
import app.mvp.PagedView;
import app.auth.MessageView;

import kotlin.jvm.internal.Intrinsics;

public final class AuditDataCallback implements PagedView {
    public AuditDataCallback(AuditDetailView auditDetailView) {
        this.view = auditDetailView;
    }

    @Override // app.mvp.PagedView
    public void hideLoading() {
    }

    @Override // app.mvp.PagedView
    public void showLoading() {
    }

    @Override // app.mvp.PagedView
    public void showMessageRes(int i) {
    }

    @Override // app.mvp.PagedView
    public void showData(Object obj) {
        // The payload must be an AssetItem; any other type throws ClassCastException here.
        AssetItem assetItem = (AssetItem) obj;
        this.view.showAssetDetail(assetItem);
    }

    @Override // app.mvp.PagedView
    public void showMessage(String str) {
        if (str != null && str.length() != 0) {
            this.view.showMessage(str, 0);
        }
        // This runs even for a null or empty message, so the loading footer is cleared whenever a
        // message arrives.
        this.view.refreshAdapter();
    }

    @Override // app.mvp.PagedView
    public void showError(Throwable th, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        PagedView.super.showError(th, messageView);
    }

    @Override // app.mvp.PagedView
    public void showResult(boolean z, MessageView messageView) {
        PagedView.super.showResult(z, messageView);
    }

    public final AuditDetailView view;
}
