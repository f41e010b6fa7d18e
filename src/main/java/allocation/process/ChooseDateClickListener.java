/*
 * Opens a date picker on the fragment's child fragment manager, seeded with the pending
 * allocation's current calendar, and sets the inner DateChosen as its onDateSelected callback.
 * DateChosen writes the picked day back into the static AllocationProcessActivity.searchCriteria
 * as both a Calendar and a text form, then asks the fragment to redraw its date row. Both steps
 * read the same static criteria, and neither writes to it when it is null.
 */
package allocation.process;

import android.view.View;

import app.allocation.process.AllocProcessResponse;
import app.select.dialog.ChooseDateDialog;
import app.util2.FormatUtils;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

/**
 * Date row of the allocation review: picks the allocation date in a ChooseDateDialog.
 */
public final class ChooseDateClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AllocAssetFragment fragment;

    public ChooseDateClickListener(AllocAssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        ChooseDateDialog dialog = new ChooseDateDialog();
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        // With no pending allocation, the dialog opens with a null selected date.
        dialog.selectedDate = criteria != null ? criteria.calendar : null;
        dialog.onDateSelected = new DateChosen();
        dialog.showDialog(this.fragment.getChildFragmentManager());
        return Unit.INSTANCE;
    }

    /**
     * Stores the picked day as the allocation date, in the same text form onViewCreated writes.
     */
    public final class DateChosen extends Lambda<Unit> implements Function1<Calendar, Unit> {
        public DateChosen() {
            super(1);
        }

        @Override
        public Unit invoke(Calendar calendar) {
            AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
            if (criteria != null && calendar != null) {
                // calendar and processDate are set together, so the object and text forms of the
                // date stay in step.
                criteria.calendar = calendar;
                criteria.processDate = FormatUtils.formatDate(calendar, "yyyy-MM-dd'T'HH:mm:ss");
            }
            // The refresh runs even when nothing was stored, so the row is redrawn from whatever
            // the criteria already holds.
            AllocAssetFragment.refreshAllocDate(ChooseDateClickListener.this.fragment);
            return Unit.INSTANCE;
        }
    }
}
