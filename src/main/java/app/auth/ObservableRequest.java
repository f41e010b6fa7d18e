/*
 * Holds an observable of BaseResponse together with an optional screen and paged view;
 * ClearCacheObserver removes such a holder from AuthManager's pending list.
 */
package app.auth;

import app.mvp.PagedView;
import app.net.response.BaseResponse;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ObservableRequest<D> {
    public MessageView view;
    public Observable<BaseResponse<D>> observable;
    public PagedView<D> callback;

    public ObservableRequest(Observable<BaseResponse<D>> observable, MessageView messageView, PagedView<D> pagedView, int mask) {
        // Bit 2 of mask drops the given screen and bit 4 the paged view, leaving null; e.g. mask 6
        // keeps only the observable.
        messageView = (mask & 2) != 0 ? null : messageView;
        pagedView = (mask & 4) != 0 ? null : pagedView;
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        this.observable = observable;
        this.view = messageView;
        this.callback = pagedView;

    }

    public ObservableRequest(Observable<BaseResponse<D>> observable, MessageView view, PagedView<D> callback) {
        Intrinsics.checkParameterIsNotNull(observable, "observable");
        this.observable = observable;
        this.view = view;
        this.callback = callback;
    }

}
