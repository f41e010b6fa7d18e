/*
 * Contract through which a presenter hands the audit list screen its audit responses.
 */
package app.audit.detail4;

import app.allocation.process.AuditResponse;
import app.auth.BaseView;

import java.util.ArrayList;

public interface AuditListView extends BaseView {
    void showItems(ArrayList<AuditResponse> arrayList);
}
