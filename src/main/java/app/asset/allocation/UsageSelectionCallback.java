/*
 * Receives the result of the count request started by ChooseObjectAllocPresenter and passes it on
 * to the listener view. The loading and message hooks do nothing, while showResult and showError
 * defer to PagedView's default methods.
 */
package app.asset.allocation;

import app.allocation.process.CountRequestAllocationResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

public final class UsageSelectionCallback implements PagedView {

    @Override
    public void showLoading() {
    }

    @Override
    public void showResult(boolean isLoading, MessageView messageView) {
        PagedView.super.showResult(isLoading, messageView);
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, messageView);
    }


    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessageRes(int code) {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void showData(Object obj) {
        // The cast assumes the request yields a CountRequestAllocationResponse. A null passes
        // through, and SelectObjectAllocFragment treats it as zero totals.
        CountRequestAllocationResponse response = (CountRequestAllocationResponse) obj;

        this.listener.onUsageSelected(response);
    }

    public UsageSelectionCallback(ChooseObjectUsageListener listener) {
        this.listener = listener;
    }

    public final ChooseObjectUsageListener listener;
}
