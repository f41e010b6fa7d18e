/*
 * Presenter contract for the audit detail screen, with one request that loads items by audit id
 * and optional location id.
 */
package app.audit.detail4;

import app.auth.Presenter;

public interface AuditPresenterContract extends Presenter<AuditListView> {
    void loadAuditItems(Integer auditId, Integer locationId);
}
