/*
 * Turns the result of the external-audit submission into view calls: loading start and end show
 * and dismiss the loading dialog, success closes the view without reading the payload, and
 * non-empty messages are shown as errors.
 */
package app.unit.picker;

import app.auth.MessageView;
import app.mvp.PagedView;
import kotlin.jvm.internal.Intrinsics;

public final class UnitCallbackAdapter implements PagedView<Object> {
    public final UnitView view;

    public UnitCallbackAdapter(UnitView unitView) {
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
     * The returned payload is ignored; any successful result just closes the view.
     */
    @Override
    public void showData(Object obj) {
        this.view.dismissView();
    }

    /**
     * Null or empty messages are dropped; others go to showError instead of a plain message.
     */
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
        // The end of loading only dismisses the loading dialog.
        this.view.dismissLoading();
    }
}
