/*
 * Adapts the loading result callbacks to the detail screen: data is cast to a list and passed to
 * showItems, non-empty messages are shown, loading calls do nothing and errors and results use the
 * interface's default handling.
 */
package app.audit.detail4;

import app.auth.MessageView;
import app.mvp.PagedView;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AuditListCallback implements PagedView {
    public final AuditListView view;

    public AuditListCallback(AuditListView auditListView) {
        this.view = auditListView;
    }

    /**
     * No loading indicator here, since the detail screen shows its own loading state in the
     * in-audit adapter.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void showMessageRes(int i) {
    }

    /**
     * The payload is assumed to be an ArrayList of audit items; anything else fails the cast.
     */
    @Override
    public void showData(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.view.showItems(arrayList);
    }

    /**
     * Null or empty messages are dropped rather than shown.
     */
    @Override
    public void showMessage(String str) {
        if (!(str == null || str.length() == 0)) {
            this.view.showMessage(str, 0);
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
    }
}
