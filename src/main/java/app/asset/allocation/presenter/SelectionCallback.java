package app.asset.allocation.presenter;

import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import y0.p.c.Intrinsics;

/**
 * Pairs the usage history with the asset the loader asked for.
 */
public final class SelectionCallback implements PagedView {
    public final AllocPresenterImpl.AssetDetailLoader loader;
    public final AllocView view;

    @Override
    public void showData(Object result) {
        BaseListResponse response = (BaseListResponse) result;
        // A null response gives a null list, not an empty one.
        view.showAllocations(loader.asset, response != null ? response.pageData : null);
    }

    public SelectionCallback(AllocPresenterImpl.AssetDetailLoader loader, AllocView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void showLoading() {
        u0.j.a.c.e0.d.a(view, false, 1, null);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void showMessage(String msg) {
        if (msg != null && msg.length() != 0) {
            u0.j.a.c.e0.d.a(view, msg, 0, 2, null);
        }
        // Here showMessage also ends the screen's loading state through AllocView.hideLoading,
        // which is separate from this callback's hideLoading.
        view.hideLoading();
    }

    @Override
    public void showError(Throwable e, MessageView dialogData) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        u0.j.a.c.e0.d.a(this, e, dialogData);
    }

    @Override
    public void onFinished(boolean flag, MessageView dialogData) {
        u0.j.a.c.e0.d.a(flag, dialogData);
    }

    @Override
    public void hideLoading() {
        view.hideKeyboard();
    }
}
