/*
 * A Kotlin Function0 that turns the owning AuditResponse's statusAudit into an AuditGroupType. The
 * field is read on every invoke, so the result follows the status at call time, not at
 * construction.
 */
package app.allocation.process;

import app.audit.model.AuditGroupType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// statusAudit 2 is audited, 1 is being audited, anything else not audited yet
public final class AuditStatusInit extends Lambda<AuditGroupType> implements Function0<AuditGroupType> {
    public final AuditResponse owner;

    public AuditStatusInit(AuditResponse owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public AuditGroupType invoke() {
        Integer status = this.owner.statusAudit;
        // Each test checks for null before comparing, because comparing a null Integer with an int
        // unboxes it and throws NullPointerException; a null status therefore ends as NON_AUDIT.
        if (status != null && status == 2) {
            return AuditGroupType.AUDITED;
        }
        if (status != null && status == 1) {
            return AuditGroupType.IN_AUDIT;
        }
        return AuditGroupType.NON_AUDIT;
    }
}
