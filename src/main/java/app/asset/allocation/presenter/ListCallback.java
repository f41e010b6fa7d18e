/*
 * Passes the audit-asset list result to showSuggestions, and forwards loading state and non-empty
 * messages to the same AllocView.
 */
package app.asset.allocation.presenter;

import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ListCallback implements PagedView {
    public final AllocView view;

    @Override
    public void showData(Object result) {
        // The result is cast to ArrayList and passed on as is. A null result reaches
        // showSuggestions as null.
        ArrayList list = (ArrayList) result;
        view.showSuggestions(list);
    }

    public ListCallback(AllocView view) {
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
        // An empty or null message shows nothing, and the list currently shown is left unchanged.
        if (msg != null && msg.length() != 0) {
            view.showError(msg, 0);
        }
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
