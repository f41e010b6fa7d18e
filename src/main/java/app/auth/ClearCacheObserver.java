/*
 * Passes a response's data to a paged view and removes its own request from AuthManager's shared
 * pending list once a result or error arrives. The request is read from the Ref holder when each
 * callback runs, so whatever the holder contains at that moment is what gets removed.
 */
package app.auth;

import app.mvp.PagedView;
import app.net.response.BaseResponse;

import io.reactivex.observers.DisposableObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClearCacheObserver extends DisposableObserver {
    public final PagedView<Object> callback;
    public final Ref.ObjectRef pendingRef;

    public ClearCacheObserver(Ref.ObjectRef pendingRef, PagedView pagedView) {

        this.pendingRef = pendingRef;
        this.callback = pagedView;
    }

    @Override
    public void onError(Throwable e) {
        Intrinsics.checkParameterIsNotNull(e, "e");

        if (this.callback != null) {
            this.callback.hideLoading();
        }

        // The holder may still be empty; removal is skipped then.
        ObservableRequest request = (ObservableRequest) this.pendingRef.element;
        if (request != null) {
            AuthManager.pendingRequests.remove(request);
        }
    }

    @Override
    public void onNext(Object t) {
        BaseResponse response = (BaseResponse) t;

        ObservableRequest request = (ObservableRequest) this.pendingRef.element;
        if (request != null) {
            AuthManager.pendingRequests.remove(request);
        }

        PagedView callback = this.callback;
        if (callback != null) {
            callback.showData(response.data);
        }
    }

    @Override
    public void onComplete() {
        // Completion only hides the loading indicator; the data was already delivered in onNext.
        if (this.callback != null) {
            this.callback.hideLoading();
        }
    }
}
