/*
 * Delivers the fetched unit list to the view and also stores it in the presenter's selectedUnits,
 * so a later restoreUnits can show it without fetching again. Loading start and end show and
 * dismiss the loading dialog, and non-empty messages are shown as errors.
 */
package app.unit.picker;

import app.auth.MessageView;
import app.mvp.PagedView;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class UnitListCallback implements PagedView {
    /**
     * Kept only to reach the presenter whose selectedUnits cache this callback fills.
     */
    public final UnitPresenter.UnitRestoreCallback restoreCallback;
    public final UnitView view;

    public UnitListCallback(UnitPresenter.UnitRestoreCallback unitRestoreCallback, UnitView unitView) {
        this.restoreCallback = unitRestoreCallback;
        this.view = unitView;
    }

    @Override
    public void showLoading() {
        this.view.showLoading(true);
    }

    @Override
    public void showMessageRes(int i) {
    }

    /**
     * The payload is cast to an ArrayList and cached before it is shown, so a restore that runs
     * after this sees a non-empty cache and skips the network.
     */
    @Override
    public void showData(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.restoreCallback.presenter.selectedUnits = arrayList;
        this.view.showUnits(arrayList);
    }

    @Override
    public void showMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            this.view.showError(str, 0);
        }
    }

    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, messageView);
    }

    @Override
    public void showResult(boolean z, MessageView messageView) {
        PagedView.super.showResult(z, messageView);
    }

    @Override
    public void hideLoading() {
        this.view.dismissLoading();
    }
}
