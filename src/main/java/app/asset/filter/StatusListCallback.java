package app.asset.filter;

import java.util.ArrayList;

import app.auth.ApiError;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the status list request. On success it stores the list on the presenter before
 * showing it, so later loads reuse it.
 */
public final class StatusListCallback implements PagedView {
    public final AssetFilterPresenter.StatusLoadAction action;
    public final AssetFilterView view;

    @Override
    public void onSuccess(Object o) {
        ArrayList list = (ArrayList) o;
        action.presenter.statuses = list;
        view.showStatuses(list);
    }

    public StatusListCallback(AssetFilterPresenter.StatusLoadAction statusLoadAction, AssetFilterView assetFilterView) {
        this.action = statusLoadAction;
        this.view = assetFilterView;
    }

    @Override
    public void onComplete() {
        u0.j.a.c.e0.d.a(view, false, 1, null);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void onMessage(String message) {
        // Null or empty messages are dropped instead of shown.
        if (message != null && message.length() != 0) {
            u0.j.a.c.e0.d.a(view, message, 0, 2, null);
        }
    }

    @Override
    public void onError(Throwable e, ApiError error) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        u0.j.a.c.e0.d.a(this, e, error);
    }

    @Override
    public void onFailure(boolean handled, ApiError error) {
        u0.j.a.c.e0.d.a(handled, error);
    }

    @Override
    public void onStart() {
        view.showLoading();
    }
}
