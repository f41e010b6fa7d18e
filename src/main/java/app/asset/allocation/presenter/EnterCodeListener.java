package app.asset.allocation.presenter;

import app.mvp.PagedView;
import app.auth.MessageView;

import y0.p.c.Intrinsics;

/**
 * listener for the code-entry flow; onResponse and showMessageRes ignore their input, so only
 * loading, messages, errors and results reach the view
 */
public final class EnterCodeListener implements PagedView<Object> {
    public final AllocView $view;

    @Override
    public void onResponse(Object data) {
    }

    public EnterCodeListener(AllocView $receiver) {
        this.$view = $receiver;
    }

    @Override
    public void showLoading() {
        u0.j.a.c.e0.d.a(this.$view, false, 1, null);
    }

    @Override
    public void hideLoading() {
        this.$view.hideKeyboard();
    }

    @Override
    public void showMessage(String msg) {
        String str = msg;
        // a null or empty message is dropped, so no blank text is ever shown
        if (!(str == null || str.length() == 0)) {
            u0.j.a.c.e0.d.a(this.$view, msg, 0, 2, null);
        }
    }

    @Override
    public void showMessageRes(int resId) {
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.d(e, "e");
        u0.j.a.c.e0.d.a(this, e, messageView);
    }

    @Override
    public void showResult(boolean success, MessageView message) {
        u0.j.a.c.e0.d.a(success, message);
    }
}
