package audit.overview;

import app.allocation.process.AuditStaticalResponse;
import app.auth.MessageView;
import app.mvp.PagedView;

import java.util.ArrayList;

import y0.p.c.h_2;

/**
 * Bind sự kiện load dữ liệu vào màn hình phần thay đổi
 */
public final class ChangesCallback implements PagedView {

    /**
     * Receives statistics for the change rows. A failed or message-only load still renders rows
     * with empty values.
     */
    public final AuditOverviewView view;

    public ChangesCallback(AuditOverviewView view) {
        this.view = view;
    }

    @Override
    public void showData(Object obj) {
        // Only the first element is used. A null list is passed on as null.
        ArrayList<?> arrayList = (ArrayList)obj;
        view.showChanges(arrayList != null ? (AuditStaticalResponse) y0.l.e.a(arrayList, 0) : null);
    }

    @Override
    public void showMessage(String str) {
        // Empty statistics are sent first so the rows appear even when there is no data. The
        // message is shown only if it is non-empty.
        view.showChanges(new AuditStaticalResponse(null, null, null, null, null, 31));

        boolean isEmpty;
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
