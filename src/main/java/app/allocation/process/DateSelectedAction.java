/*
 * Writes a chosen Calendar back into the shared holder's selectedDate as text through
 * FormatUtils.formatDate, mirroring CurrentDateSupplier, which reads that same field of the same
 * holder.
 */
package app.allocation.process;

import app.util2.FormatUtils;
import java.util.Calendar;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DateSelectedAction extends Lambda<Unit> implements Function1<Calendar, Unit> {
    public final DateSelectionHolder $state;

    public DateSelectedAction(DateSelectionHolder dateSelectionHolder) {
        super(1);
        this.$state = dateSelectionHolder;
    }

    @Override
    public Unit invoke(Calendar obj) {
        this.$state.selectedDate = FormatUtils.formatDate((Calendar) obj, null, 1);
        return Unit.INSTANCE;
    }
}
