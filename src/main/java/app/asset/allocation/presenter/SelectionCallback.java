/*
 * Handles the usage-history response for AssetDetailLoader. It sends the loader's asset and the
 * response's pageData to showAllocations, and forwards loading state and messages to the view.
 */
package app.asset.allocation.presenter;

import app.allocation.process.BaseListResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionCallback implements PagedView {
    public final AllocPresenterImpl.AssetDetailLoader loader;
    public final AllocView view;

    @Override
    public void showData(Object result) {
        BaseListResponse response = (BaseListResponse) result;
        // A null response sends a null list to showAllocations, together with the asset.
        view.showAllocations(loader.asset, response != null ? response.pageData : null);
    }

    public SelectionCallback(AllocPresenterImpl.AssetDetailLoader loader, AllocView view) {
        this.loader = loader;
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showLoading(true);
    }

    @Override
    public void showMessageRes(int progress) {}

    @Override
    public void showMessage(String msg) {
        if (msg != null && msg.length() != 0) {
            view.showError(msg, 0);
        }
        // Unlike the other callbacks, a message also calls AllocView.hideLoading, even when the
        // message is empty.
        view.hideLoading();
    }

    @Override
    public void showError(Throwable e, MessageView dialogData) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, dialogData);
    }

    @Override
    public void showResult(boolean flag, MessageView dialogData) {
        PagedView.super.showResult(flag, dialogData);
    }

    @Override
    public void hideLoading() {
        view.dismissLoading();
    }
}
