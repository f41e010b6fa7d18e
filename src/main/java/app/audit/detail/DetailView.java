/*
 * View contract for the audit list; showItems receives a page's items, or null when the response
 * is null.
 */
package app.audit.detail;

import app.allocation.process.AuditResponse;
import app.auth.BaseView;

import java.util.ArrayList;

public interface DetailView extends BaseView {
    void showItems(ArrayList<AuditResponse> arrayList);
}
