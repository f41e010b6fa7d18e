package app.audit.event;

/**
 * Posted when an audit of a location is completed and the audit screens close.
 */
public final class AuditDoneEvent {
}
