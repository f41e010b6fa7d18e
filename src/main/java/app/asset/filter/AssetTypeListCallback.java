package app.asset.filter;

import java.util.ArrayList;

import app.auth.ApiError;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the asset type request. On success it stores the list on the presenter before
 * showing it, so later loads skip the request.
 */
public final class AssetTypeListCallback implements PagedView {
    public final AssetFilterPresenter.AssetTypeLoadAction action;
    public final AssetFilterView view;

    @Override
    public void onSuccess(Object o) {
        ArrayList list = (ArrayList) o;
        action.presenter.assetTypes = list;
        view.showAssetTypes(list);
    }

    public AssetTypeListCallback(AssetFilterPresenter.AssetTypeLoadAction assetTypeLoadAction, AssetFilterView assetFilterView) {
        this.action = assetTypeLoadAction;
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
