/*
 * Adapts request outcomes to the unaudited-assets screen. A successful result is cast to a list
 * and shown, while a message outcome shows the text and then an empty list.
 */
package app.audit.nonauditbytype;

import java.util.ArrayList;

import app.auth.MessageView;
import app.mvp.PagedView;

import kotlin.jvm.internal.Intrinsics;

public final class NonAuditListCallback implements PagedView {

    public final NonAuditByTypeView view;

    public NonAuditListCallback(NonAuditByTypeView view) {
        this.view = view;
    }

    @Override
    public void showLoading() {
    }


    @Override
    public void hideLoading() {
    }


    @Override
    public void showMessage(String str) {
        // Null or empty text is not shown, but the empty list is still pushed, so the description
        // count reads zero.
        if (!(str == null || str.length() == 0)) {
            view.showMessage(str, 0);
        }
        view.showItems(new ArrayList());
    }

    @Override
    public void showMessageRes(int i) {
    }

    @Override
    public void showError(Throwable th, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        PagedView.super.showError(th, messageView);
    }

    @Override
    public void showData(Object result) {
        // The result must be an ArrayList. Any other type throws ClassCastException here.
        ArrayList arrayList = (ArrayList) result;
        view.showItems(arrayList);
    }

    @Override
    public void showResult(boolean z, MessageView messageView) {
        PagedView.super.showResult(z, messageView);
    }
}
