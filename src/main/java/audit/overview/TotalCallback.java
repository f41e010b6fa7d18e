/*
 * Adapts the completed-audit request to the overview view. showData forwards the first list
 * element to showTotal, or null for a null or empty list. showMessage sends a fully null
 * AuditResponse to showTotal before any message, which through showTotal also writes null counts
 * into AuditActivity.auditData; a null or empty message is not shown. The loading hooks are empty,
 * and errors use PagedView's default handling.
 */
package audit.overview;

import app.allocation.process.AuditResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Bind sự kiện load dữ liệu vào màn hình phần tổng hợp
 */
public final class TotalCallback implements PagedView {

    public final AuditOverviewView view;

    public TotalCallback(AuditOverviewView view) {
        this.view = view;
    }

    @Override
    public void showData(Object obj) {
        ArrayList<?> arrayList = (ArrayList)obj;
        AuditResponse auditResponse2 = null;
        if (arrayList != null) {
            // getOrNull returns null for an empty list, and showTotal then formats null counts.
            auditResponse2 = (AuditResponse) kotlin.collections.CollectionsKt.getOrNull(arrayList, 0);
        }
        view.showTotal(auditResponse2);
    }

    @Override
    public void showMessage(String str) {
        view.showTotal(new AuditResponse(null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, 67108863));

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
