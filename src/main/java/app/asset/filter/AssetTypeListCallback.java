/*
 * Receives the management unit request started by AssetTypeLoadAction and relays its progress,
 * messages and data to the filter view. The loaded list is cached in the presenter's assetTypes
 * before it is shown, which stops later loads from requesting again unless the list is empty.
 */
package app.asset.filter;

import java.util.ArrayList;

import app.auth.MessageView;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

public final class AssetTypeListCallback implements PagedView {
    public final AssetFilterPresenter.AssetTypeLoadAction action;
    public final AssetFilterView view;

    @Override
    public void showData(Object o) {
        // The result must be an ArrayList; any other type fails the cast.
        ArrayList list = (ArrayList) o;
        action.presenter.assetTypes = list;
        view.showAssetTypes(list);
    }

    public AssetTypeListCallback(AssetFilterPresenter.AssetTypeLoadAction assetTypeLoadAction, AssetFilterView assetFilterView) {
        this.action = assetTypeLoadAction;
        this.view = assetFilterView;
    }

    @Override
    public void showLoading() {
        view.showLoading(true);
    }

    @Override
    public void showMessageRes(int progress) {}

    @Override
    public void showMessage(String message) {
        // Null or empty messages are dropped; others are shown as errors with 0 as the second
        // argument.
        if (message != null && message.length() != 0) {
            view.showError(message, 0);
        }
    }

    @Override
    public void showError(Throwable e, MessageView error) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, error);
    }

    @Override
    public void showResult(boolean handled, MessageView error) {
        PagedView.super.showResult(handled, error);
    }

    @Override
    public void hideLoading() {
        view.dismissLoading();
    }
}
