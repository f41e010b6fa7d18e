/*
 * Presenter contract for loading one filtered page of an audit location's assets.
 */
package app.audit.detail2;

import app.audit.filter.AuditFilter;
import app.auth.Presenter;

public interface AuditDetailContract extends Presenter<AuditDetailView> {
    void loadAudits(int page, Integer auditId, Integer locationId, AuditFilter currentFilter);
}
