package app.unit.picker;

import app.auth.MessageView;
import app.mvp.PagedView;
import y0.p.c.Intrinsics;

/**
 * Result callbacks for fetchUnits. Any successful result just dismisses the view; the payload is
 * not read.
 */
public final class UnitCallbackAdapter implements PagedView<Object> {
    public final UnitView view;

    public UnitCallbackAdapter(UnitView unitView) {
        this.view = unitView;
    }

    @Override
    public void showLoading() {
        u0.j.a.c.e0.d.a(this.view, false, 1, null);
    }

    @Override
    public void showMessageRes(int i) {
    }

    @Override
    public void showData(Object obj) {
        this.view.dismissView();
    }

    @Override
    public void showMessage(String str) {
        // Null or empty messages are dropped rather than shown.
        if (!(str == null || str.length() == 0)) {
            u0.j.a.c.e0.d.a(this.view, str, 0, 2, null);
        }
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.d(e, "e");
        u0.j.a.c.e0.d.a(this, e, messageView);
    }

    @Override
    public void showResult(boolean z, MessageView messageView) {
        u0.j.a.c.e0.d.a(z, messageView);
    }

    @Override
    public void hideLoading() {
        // The end of loading only hides the keyboard.
        this.view.hideKeyboard();
    }
}
