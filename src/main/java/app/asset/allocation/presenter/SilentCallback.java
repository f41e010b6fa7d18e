package app.asset.allocation.presenter;

import app.allocation.process.AssetItem;
import app.auth.MessageView;
import app.mvp.PagedView;

import y0.p.c.Intrinsics;

/**
 * A successful result changes nothing on screen. Only messages and errors reach the user.
 */
public final class SilentCallback implements PagedView {
    public final AllocView view;

    public SilentCallback(AllocView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
        u0.j.a.c.e0.d.a(view, false, 1, null);
    }

    @Override
    public void onProgress(int progress) {}

    @Override
    public void showData(Object result) {
        // ignore
        AssetItem asset = (AssetItem) result;
    }

    @Override
    public void showMessage(String msg) {
        // Null or empty messages are skipped.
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
