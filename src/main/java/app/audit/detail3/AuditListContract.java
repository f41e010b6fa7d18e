/*
 * Contract for a presenter that loads one page of audit assets by audit, location and filter.
 */
package app.audit.detail3;

import app.audit.filter.AuditFilter;
import app.auth.Presenter;

public interface AuditListContract extends Presenter<AuditListView> {
    void loadAudits(int page, Integer auditId, Integer locationId, AuditFilter currentFilter);
}
