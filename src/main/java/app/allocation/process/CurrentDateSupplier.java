/*
 * Turns the shared holder's selectedDate text into a Calendar using the dd/MM/yyyy pattern on
 * every call, so the value always reflects the holder's current text rather than a copy taken at
 * construction.
 */
package app.allocation.process;

import app.util2.FormatUtils;
import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentDateSupplier extends Lambda<Calendar> implements Function0<Calendar> {
    public final DateSelectionHolder $state;

    public CurrentDateSupplier(DateSelectionHolder dateSelectionHolder) {
        super(0);
        this.$state = dateSelectionHolder;
    }

    @Override
    public Calendar invoke() {
        return FormatUtils.parseDate(this.$state.selectedDate, "dd/MM/yyyy");
    }
}
