/*
 * Adapts the PagedView callbacks to an AllocationView. Loaded data goes straight to
 * showAllocations, any text message replaces the list with an empty one, and the loading and
 * resource-message callbacks do nothing.
 */
package app.allocation;

import java.util.ArrayList;

import app.mvp.PagedView;
import app.auth.MessageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes the loaded allocation objects on to the view; a failure message shows an empty list.
 */
public final class ResultCallback implements PagedView {
    public final AllocationView view;

    public ResultCallback(AllocationView allocationView) {
        this.view = allocationView;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(Throwable throwable, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(throwable, "e");
        PagedView.super.showError(throwable, messageView);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessage(String message) {
        // The message text is not used: whatever it says, the view gets an empty list and still
        // builds its empty tree.
        this.view.showAllocations(new ArrayList<>());
    }

    @Override
    public void showMessageRes(int resId) {
    }

    @Override
    public void showResult(boolean success, MessageView messageView) {
        PagedView.super.showResult(success, messageView);
    }

    @Override
    public void showData(Object result) {
        // Unchecked cast: a result that is not an ArrayList throws ClassCastException. A null
        // result is passed on as null, which showAllocations ignores.
        ArrayList list = (ArrayList) result;
        this.view.showAllocations(list);
    }
}
