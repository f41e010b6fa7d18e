package app.allocation.detail;

import app.allocation.process.AllocationNormDetail;
import app.auth.MessageView;
import app.mvp.PagedView;

import u0.j.a.c.e0.d;

import y0.p.c.Intrinsics;

/**
 * Delivers a single allocation norm detail to the view.
 */
public final class AllocationItemCallback implements PagedView {
    public final AllocationMvpView view;

    @Override
    public void onSuccess(Object obj) {
        AllocationNormDetail item = (AllocationNormDetail) obj;
        // A null result is passed to the view unchanged.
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
        // Empty or null messages are skipped and the view keeps its current content.
        if (!(str == null || str.length() == 0)) {
            d.a(this.view, str, 0, 2, null);
        }
    }

    @Override
    public void showError(Throwable th, MessageView messageView) {
        Intrinsics.d(th, "e");
        d.a(this, th, messageView);
    }

    @Override
    public void showResult(boolean z, MessageView messageView) {
        d.a(z, messageView);
    }

    @Override
    public void hideLoading() {
    }
}
