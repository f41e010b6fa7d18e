package app.asset.filter;

import java.util.ArrayList;

import app.auth.ApiError;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback for the category request. On success it stores the list on the presenter before showing
 * it, so later loads skip the request.
 */
public final class CategoryListCallback implements PagedView {
    public final AssetFilterPresenter.CategoryLoadAction action;
    public final AssetFilterView view;

    @Override
    public void onSuccess(Object o) {
        ArrayList list = (ArrayList) o;
        action.presenter.categories = list;
        view.showCategories(list);
    }

    public CategoryListCallback(AssetFilterPresenter.CategoryLoadAction categoryLoadAction, AssetFilterView assetFilterView) {
        this.action = categoryLoadAction;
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
