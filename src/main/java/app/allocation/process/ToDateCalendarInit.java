package app.allocation.process;

import app.util2.FormatUtils;
import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// The audit's toDate as a Calendar, or null when it is missing
public final class ToDateCalendarInit extends Lambda<Calendar> implements Function0<Calendar> {
    public final AuditResponse owner;

    public ToDateCalendarInit(AuditResponse owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Calendar invoke() {
        String toDate = this.owner.toDate;
        return toDate == null || toDate.length() == 0 ? null : FormatUtils.parseIsoDate(toDate);
    }
}
