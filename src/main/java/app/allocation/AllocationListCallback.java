/*
 * Forwards responses of a paged request to an AllocationView as an allocation tree. Data arrives
 * as a BaseListResponse whose pageData list is shown, and a message shows an empty tree instead.
 * Loading and resource-message callbacks do nothing. Errors and results go to PagedView's
 * defaults.
 */
package app.allocation;

import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AllocationListCallback implements PagedView {
    public final AllocationView view;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessageRes(int messageRes) {
    }

    public AllocationListCallback(AllocationView view) {
        this.view = view;
    }

    @Override
    public void showMessage(String message) {
        // On a message the tree is shown empty
        this.view.showAllocationTree(new ArrayList<>());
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
        BaseListResponse baseListResponse = (BaseListResponse) data;
        // A null response passes null, not an empty list, to showAllocationTree. A value of any
        // type other than BaseListResponse fails the cast.
        this.view.showAllocationTree(baseListResponse != null ? baseListResponse.pageData : null);
    }
}
