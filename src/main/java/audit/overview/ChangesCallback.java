/*
 * Adapts the statistics request to the overview view. showData passes the first element of the
 * returned list to showChanges, or null when the list is null or empty. showMessage first resets
 * the rows with an all-null AuditStaticalResponse, then shows the message only if it is non-empty.
 * The loading hooks do nothing, and error and result handling use PagedView's defaults.
 */
package audit.overview;

import app.allocation.process.AuditStaticalResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bind sự kiện load dữ liệu vào màn hình phần thay đổi
 */
public final class ChangesCallback implements PagedView {

    public final AuditOverviewView view;

    public ChangesCallback(AuditOverviewView view) {
        this.view = view;
    }

    @Override
    public void showData(Object obj) {
        ArrayList<?> arrayList = (ArrayList)obj;
        view.showChanges(arrayList != null ? (AuditStaticalResponse) kotlin.collections.CollectionsKt.getOrNull(arrayList, 0) : null);
    }

    @Override
    public void showMessage(String str) {
        // The rows are filled with null values before the message, so the five change kinds stay
        // listed whenever a message replaces data.
        view.showChanges(new AuditStaticalResponse(null, null, null, null, null, 31));

        boolean isEmpty;
        if (str != null && str.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            view.showMessage(str, 0);
        }
    }

    @Override
    public void showLoading() {}

    @Override
    public void showMessageRes(int count) {}

    @Override
    public void showError(Throwable e, MessageView messageView) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        PagedView.super.showError(e, messageView);
    }

    @Override
    public void showResult(boolean loading, MessageView messageView) {
        PagedView.super.showResult(loading, messageView);
    }

    @Override
    public void hideLoading() {}
}
