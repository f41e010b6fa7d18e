package app.unit.picker;

import app.auth.MessageView;
import app.mvp.PagedView;
import java.util.ArrayList;
import y0.p.c.Intrinsics;

/**
 * Result callbacks for fetchAllUnits. The loaded list is kept on the presenter, reached through
 * the restore callback.
 */
public final class UnitListCallback implements PagedView {
    public final UnitPresenter.UnitRestoreCallback restoreCallback;
    public final UnitView view;

    public UnitListCallback(UnitPresenter.UnitRestoreCallback unitRestoreCallback, UnitView unitView) {
        this.restoreCallback = unitRestoreCallback;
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
        ArrayList arrayList = (ArrayList) obj;
        // The list is stored before it is displayed, so a later restoreUnits shows this list
        // without fetching again.
        this.restoreCallback.presenter.selectedUnits = arrayList;
        this.view.showUnits(arrayList);
    }

    @Override
    public void showMessage(String str) {
        // Null or empty messages are ignored.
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
        this.view.hideKeyboard();
    }
}
