/*
 * Adapts the PagedView callbacks to an AllocationMvpView for a single allocation-norm request.
 * Delivered data is cast to AllocationNormDetail and shown. Non-empty messages go to the view.
 * Errors and results use the PagedView default handling, and the loading hooks do nothing.
 */
package app.allocation.detail;

import app.allocation.process.AllocationNormDetail;
import app.auth.MessageView;
import app.mvp.PagedView;


import kotlin.jvm.internal.Intrinsics;

public final class AllocationItemCallback implements PagedView {
    public final AllocationMvpView view;

    @Override
    public void showData(Object obj) {
        // The cast throws ClassCastException if any other type is delivered; a null passes
        // straight through to showResult.
        AllocationNormDetail item = (AllocationNormDetail) obj;
        this.view.showResult(item);
    }

    public AllocationItemCallback(AllocationMvpView allocationMvpView) {
        this.view = allocationMvpView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessageRes(int i) {
    }

    @Override
    public void showMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            this.view.showMessage(str, 0);
        }
    }

    @Override
    public void showError(Throwable th, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        PagedView.super.showError(th, messageView);
    }

    @Override
    public void showResult(boolean z, MessageView messageView) {
        PagedView.super.showResult(z, messageView);
    }

    @Override
    public void hideLoading() {
    }
}
