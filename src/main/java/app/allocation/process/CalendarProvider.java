/*
 * Zero-argument Kotlin function that returns Calendar.getInstance(), the current time in the
 * default time zone; NotificationResponse hands it to a LazyDelegate.
 */
package app.allocation.process;

import java.util.Calendar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CalendarProvider extends Lambda<Calendar> implements Function0<Calendar> {
    /**
     * Shared instance. Each invoke() call returns a new Calendar.getInstance().
     */
    public static final CalendarProvider instance = new CalendarProvider();

    public CalendarProvider() {
        super(0);
    }

    public final Calendar invoke() {
        return Calendar.getInstance();
    }
}
