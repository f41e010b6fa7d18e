/*
 * Presenter contract whose single call starts fetching the unaudited-asset list.
 */
package app.audit.nonauditbytype;

import app.auth.Presenter;

public interface NonAuditByTypePresenter extends Presenter<NonAuditByTypeView> {
    void loadData();
}
