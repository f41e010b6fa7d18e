/*
 * Forwards responses of the allocation-norm request to an AllocationNormView. Data is cast to
 * AllocationNormDetail and shown, and non-empty messages are shown on the view. Loading and
 * resource-message callbacks do nothing, while errors and results use PagedView's defaults.
 */
package app.allocation.norm;

import app.allocation.process.AllocationNormDetail;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

public final class AllocationNormCallback implements PagedView {
    public final AllocationNormView view;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessageRes(int messageRes) {
    }

    public AllocationNormCallback(AllocationNormView view) {
        this.view = view;
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped, so the view never gets a blank message.
        if (!(message == null || message.length() == 0)) {
            this.view.showMessage(message, 0);
        }
    }

    @Override
    public void showError(Throwable error, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(error, "e");
        PagedView.super.showError(error, messageView);
    }

    @Override
    public void showResult(boolean result, MessageView messageView) {
        PagedView.super.showResult(result, messageView);
    }

    @Override
    public void showData(Object data) {
        // A null response reaches the view as null, and a value of another type throws
        // ClassCastException.
        this.view.showAllocationNorm((AllocationNormDetail) data);
    }
}
