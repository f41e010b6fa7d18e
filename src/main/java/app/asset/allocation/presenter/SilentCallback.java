/*
 * Handles the delete-audit-asset response. It forwards loading state and non-empty messages to the
 * view, and showData does not pass the result on.
 */
package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;
import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

public final class SilentCallback implements PagedView {
    public final AllocView view;

    public SilentCallback(AllocView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        view.showLoading(true);
    }

    @Override
    public void showMessageRes(int progress) {}

    @Override
    public void showData(Object result) {
        // ignore
        AssetItem asset = (AssetItem) result;
    }

    @Override
    public void showMessage(String msg) {
        // Only a non-empty message reaches the view as an error.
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
