package app.audit.detail4;

import app.auth.MessageView;
import app.mvp.PagedView;
import java.util.ArrayList;
import y0.p.c.Intrinsics;

/**
 * Result callbacks for the audit item load. Data goes to showAudits; loading start and end do
 * nothing here.
 */
public final class AuditListCallback implements PagedView {
    public final AuditListView view;

    public AuditListCallback(AuditListView auditListView) {
        this.view = auditListView;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showMessageRes(int i) {
    }

    @Override
    public void showData(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.view.showAudits(arrayList);
    }

    @Override
    public void showMessage(String str) {
        // Null or empty messages are not shown.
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
    }
}
