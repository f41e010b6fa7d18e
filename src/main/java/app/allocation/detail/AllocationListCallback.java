/*
 * Routes the callbacks of the allocated-list request to an AllocationMvpView. The delivered object
 * is treated as a list of allocated items for showItems. Messages are forwarded only when they are
 * non-empty, and errors and results use the PagedView defaults.
 */
package app.allocation.detail;

import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;


import kotlin.jvm.internal.Intrinsics;

public final class AllocationListCallback implements PagedView {
    public final AllocationMvpView view;

    @Override
    public void showData(Object obj) {
        ArrayList list = (ArrayList) obj;
        this.view.showItems(list);
    }

    public AllocationListCallback(AllocationMvpView allocationMvpView) {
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
        // A null or empty message is dropped, so the view never receives a blank message from this
        // callback.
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
