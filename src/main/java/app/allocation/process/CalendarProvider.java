package app.allocation.process;

import java.util.Calendar;

import y0.p.b.a;
import y0.p.c.i;

public final class CalendarProvider extends i implements a<Calendar> {
    /**
     * Shared instance. Each a() call returns a new Calendar.getInstance().
     */
    public static final CalendarProvider instance = new CalendarProvider();

    public CalendarProvider() {
        super(0);
    }

    public final Calendar a() {
        return Calendar.getInstance();
    }
}
