package app.asset.allocation.presenter;

import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import y0.p.c.Intrinsics;

/**
 * Passes a loaded list to showSuggestions.
 */
public final class ListCallback implements PagedView {
    public final AllocView view;

    @Override
    public void showData(Object result) {
        // The result must be an ArrayList or null. Any other type throws ClassCastException here.
        ArrayList list = (ArrayList) result;
        view.showSuggestions(list);
    }

    public ListCallback(AllocView view) {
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
        // Null or empty messages are not shown.
        if (msg != null && msg.length() != 0) {
            u0.j.a.c.e0.d.a(view, msg, 0, 2, null);
        }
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
