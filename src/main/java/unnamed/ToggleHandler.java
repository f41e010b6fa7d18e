/*
 * Callback taking a Boolean result for the AuditDoneAction held in host, acting on that action's
 * AfterAuditFragment. For caseIndex 0, true refreshes the fragment's presenter and false adds a
 * NonAuditByTypeFragment to the host activity. For caseIndex 1, true refreshes and false does
 * nothing. Any other index throws a NullPointerException.
 */
package unnamed;

import app.ui.base2.BaseActivity;
import app.audit.afteraudit.AfterAuditFragment;
import app.audit.afteraudit.AuditDoneAction;
import app.audit.nonauditbytype.NonAuditByTypeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke(Boolean obj) {
        int i = this.caseIndex;
        if (i == 0) {
            // The Boolean is unboxed, so passing null throws a NullPointerException.
            if (((Boolean) obj).booleanValue()) {
                AfterAuditFragment.refreshPresenter(((AuditDoneAction) this.host).fragment);
            } else {
                BaseActivity.addFragment$default(((AuditDoneAction) this.host).fragment.requireHostActivity(), new NonAuditByTypeFragment(), false, 0, null, 14, null);
            }
            return Unit.INSTANCE;
        }
        if (i == 1) {
            // Unlike case 0, a false result here leaves the screen unchanged.
            if (((Boolean) obj).booleanValue()) {
                AfterAuditFragment.refreshPresenter(((AuditDoneAction) this.host).fragment);
            }
            return Unit.INSTANCE;
        }
        throw null;
    }

    public ToggleHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
