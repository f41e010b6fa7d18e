/*
 * Presenter contract for the audit list: loadPage fetches one page of the user's audits, and
 * showDetail fetches locations for a chosen audit.
 */
package app.audit.detail;

import app.allocation.process.AuditResponse;
import app.auth.Presenter;

public interface DetailPresenter extends Presenter<DetailView> {
    void loadPage(Integer num);

    void showDetail(AuditResponse auditResponse);
}
