package app.asset.allocation;

import app.allocation.process.CountRequestAllocationResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import y0.p.c.Intrinsics;

/**
 * Routes the count request's outcome: success goes to the listener, loading and errors are passed
 * on, and the other events are ignored.
 */
public final class UsageSelectionCallback implements PagedView {

    @Override
    public void onStart() {
    }

    @Override
    public void onLoading(boolean isLoading, MessageView messageView) {
        u0.j.a.c.e0.d.a(isLoading, messageView);
    }

    @Override
    public void onError(Throwable e, MessageView messageView) {
        Intrinsics.d(e, "e");
        u0.j.a.c.e0.d.a(this, e, messageView);
    }


    @Override
    public void onComplete() {
    }

    @Override
    public void onErrorCode(int code) {
    }

    @Override
    public void onErrorMessage(String message) {
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the request yields a CountRequestAllocationResponse.
        CountRequestAllocationResponse response = (CountRequestAllocationResponse) obj;

        this.listener.onUsageSelected(response);
    }

    public UsageSelectionCallback(ChooseObjectUsageListener listener) {
        this.listener = listener;
    }

    public final ChooseObjectUsageListener listener;
}
