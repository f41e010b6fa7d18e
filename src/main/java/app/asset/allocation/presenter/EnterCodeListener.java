/*
 * Adapts the paged-result callback to an allocation view for the code-entry flow. Loading state
 * and non-empty text messages are forwarded to that view, while errors and results go to the
 * interface's default handling.
 */
package app.asset.allocation.presenter;

import app.mvp.PagedView;
import app.auth.MessageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * listener for the code-entry flow; showData and showMessageRes ignore their input, so only
 * loading, messages, errors and results reach the view
 */
public final class EnterCodeListener implements PagedView<Object> {
    /**
     * Every forwarding call goes to this view, set once in the constructor.
     */
    public final AllocView $view;

    @Override
    public void showData(Object data) {
    }

    public EnterCodeListener(AllocView $receiver) {
        this.$view = $receiver;
    }

    @Override
    public void showLoading() {
        this.$view.showLoading(true);
    }

    @Override
    public void hideLoading() {
        this.$view.dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        String str = msg;
        // Null or empty messages are dropped, so the view is never asked to show a blank error.
        if (!(str == null || str.length() == 0)) {
            this.$view.showError(msg, 0);
        }
    }

    @Override
    public void showMessageRes(int resId) {
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        // A null throwable throws here, before the default handler runs.
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, messageView);
    }

    @Override
    public void showResult(boolean success, MessageView message) {
        PagedView.super.showResult(success, message);
    }
}
