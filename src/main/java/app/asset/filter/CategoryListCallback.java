/*
 * Receives the user organization request started by CategoryLoadAction and relays loading state,
 * messages and data to the filter view. Data is stored in the presenter's categories before it is
 * shown, so later loads reuse it unless it is empty.
 */
package app.asset.filter;

import java.util.ArrayList;

import app.auth.MessageView;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryListCallback implements PagedView {
    public final AssetFilterPresenter.CategoryLoadAction action;
    public final AssetFilterView view;

    @Override
    public void showData(Object o) {
        // A result that is not an ArrayList fails this cast.
        ArrayList list = (ArrayList) o;
        action.presenter.categories = list;
        view.showCategories(list);
    }

    public CategoryListCallback(AssetFilterPresenter.CategoryLoadAction categoryLoadAction, AssetFilterView assetFilterView) {
        this.action = categoryLoadAction;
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
