/*
 * Receives the results of the asset-type fetch started by LoadItemsAction. The loaded list is
 * stored in the presenter, so later loads can skip the fetch, and is passed to the view. Loading
 * and message events are forwarded to the same view.
 */
package app.select.dialog;

import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

public final class ItemsLoadCallback implements PagedView {
    public final SelectListPresenterImpl.LoadItemsAction owner;
    public final SelectListView view;

    @Override
    public void showData(Object data) {
        // Assumes the fetched payload is an ArrayList. Any other type fails the cast.
        ArrayList assets = (ArrayList) data;
        this.owner.presenter.items = assets;
        this.view.showItems(assets);
    }

    public ItemsLoadCallback(SelectListPresenterImpl.LoadItemsAction owner, SelectListView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void showLoading() {
        this.view.showLoading(true);
    }

    @Override
    public void showMessageRes(int resId) {
    }

    @Override
    public void showMessage(String message) {
        boolean isEmpty = message == null || message.length() == 0;

        // Null or empty messages are not shown to the user.
        if (!isEmpty) {
            this.view.showMessage(message, 0);
        }
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        PagedView.super.showError(e, messageView);
    }

    @Override
    public void showResult(boolean response, MessageView messageView) {
        PagedView.super.showResult(response, messageView);
    }

    @Override
    public void hideLoading() {
        this.view.dismissLoading();
    }
}
