package app.select.dialog;

import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

/**
 * Receives the asset-type load result for LoadItemsAction and forwards status to the view.
 */
public final class ItemsLoadCallback implements PagedView {
    public final SelectListPresenterImpl.LoadItemsAction owner;
    public final SelectListView view;

    @Override
    public void onSuccess(Object data) {
        ArrayList assets = (ArrayList) data;
        // Storing the result lets the next loadItems serve it from memory.
        this.owner.presenter.items = assets;
        this.view.showItems(assets);
    }

    public ItemsLoadCallback(SelectListPresenterImpl.LoadItemsAction owner, SelectListView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void showLoading() {
        u0.j.a.c.e0.d.a(this.view, false, 1, null);
    }

    @Override
    public void showMessageRes(int resId) {
    }

    @Override
    public void showMessage(String message) {
        // Null or empty messages are not shown.
        boolean isEmpty = message == null || message.length() == 0;

        if (!isEmpty) {
            u0.j.a.c.e0.d.a(this.view, message, 0, 2, null);
        }
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        u0.j.a.c.e0.d.a(this, e, messageView);
    }

    @Override
    public void showResult(boolean response, MessageView messageView) {
        u0.j.a.c.e0.d.a(response, messageView);
    }

    @Override
    public void hideLoading() {
        this.view.hideKeyboard();
    }
}
