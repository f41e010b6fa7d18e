package audit.overview;

import app.allocation.process.AuditResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import y0.p.c.h_2;

/**
 * Bind sự kiện load dữ liệu vào màn hình phần tổng hợp
 */
public final class TotalCallback implements PagedView {

    /**
     * Receives the total counts. A message-only load still sends an empty response so the total
     * line appears.
     */
    public final AuditOverviewView view;

    public TotalCallback(AuditOverviewView view) {
        this.view = view;
    }

    @Override
    public void showData(Object obj) {
        // Only the first element of the list is used. A null list sends null, which also clears
        // the shared counts in showTotal.
        ArrayList<?> arrayList = (ArrayList)obj;
        AuditResponse auditResponse2 = null;
        if (arrayList != null) {
            auditResponse2 = (AuditResponse) y0.l.e.a(arrayList, 0);
        }
        view.showTotal(auditResponse2);
    }

    @Override
    public void showMessage(String str) {
        // An all-null response: the total shows formatted nulls and the shared counts are reset to
        // null.
        view.showTotal(new AuditResponse(null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, 67108863));

        boolean isEmpty;
        // A null or zero-length message is not shown.
        if (str != null && str.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty) {
            u0.j.a.c.e0.d.a(view, str, 0, 2, null);
        }
    }

    @Override
    public void onStart() {}

    @Override
    public void onTotalCount(int count) {}

    @Override
    public void onError(Throwable e, MessageView messageView) {
        h_2.d(e, "e");
        u0.j.a.c.e0.d.a(this, e, messageView);
    }

    @Override
    public void onLoading(boolean loading, MessageView messageView) {
        u0.j.a.c.e0.d.a(loading, messageView);
    }

    @Override
    public void onComplete() {}
}
