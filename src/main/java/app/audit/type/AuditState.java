package app.audit.type;

/**
 * Whether an asset of the audit has been audited; code is the value the filter sends.
 */
public enum AuditState {
    NON_AUDIT(0),
    AUDITED(1);

    public final int code;
    public final int value;

    AuditState(int code) {
        this.code = code;
        this.value = code;
    }
}
