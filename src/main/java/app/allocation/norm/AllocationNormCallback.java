package app.allocation.norm;

import app.allocation.process.AllocationNormDetail;
import app.auth.MessageView;
import app.mvp.PagedView;
import u0.j.a.c.e0.d;

import y0.p.c.Intrinsics;

/**
 * Delivers one norm detail to the view.
 */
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
        // Empty or null messages are dropped. Unlike the asset callback, the view's content is
        // left unchanged.
        if (!(message == null || message.length() == 0)) {
            d.a(this.view, message, 0, 2, (Object) null);
        }
    }

    @Override
    public void showError(Throwable error, MessageView messageView) {
        Intrinsics.d(error, "e");
        d.a(this, error, messageView);
    }

    @Override
    public void showResult(boolean result, MessageView messageView) {
        d.a(result, messageView);
    }

    @Override
    public void showData(Object data) {
        // A null response reaches the view as a null detail, since casting null does not throw.
        this.view.showAllocationNorm((AllocationNormDetail) data);
    }
}
