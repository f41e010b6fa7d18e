package app.auth;

import app.mvp.PagedView;
import app.net.response.BaseResponse;

import w0.a.q.a;

import y0.p.c.h_2;
import y0.p.c.q;

/**
 * Removes its request from AuthManager.pendingRequests on error and on success, but not on
 * completion alone.
 */
public final class ClearCacheObserver extends a {
    public final PagedView<Object> callback;
    public final q pendingRef;

    public ClearCacheObserver(q pendingRef, PagedView pagedView) {

        this.pendingRef = pendingRef;
        this.callback = pagedView;
    }

    @Override
    public void a(Throwable e) {
        h_2.d(e, "e");

        if (this.callback != null) {
            this.callback.hideLoading();
        }

        ObservableRequest request = (ObservableRequest) this.pendingRef.e;
        if (request != null) {
            AuthManager.pendingRequests.remove(request);
        }
    }

    @Override
    public void b(Object t) {
        BaseResponse response = (BaseResponse) t;

        // Removed before showData, so the request is gone even if the view throws.
        ObservableRequest request = (ObservableRequest) this.pendingRef.e;
        if (request != null) {
            AuthManager.pendingRequests.remove(request);
        }

        PagedView callback = this.callback;
        if (callback != null) {
            callback.showData(response.data);
        }
    }

    @Override
    public void a() {
        if (this.callback != null) {
            this.callback.hideLoading();
        }
    }
}
