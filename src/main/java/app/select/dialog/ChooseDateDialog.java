/*
 * Bottom sheet with a single-date picker. It opens on the month of selectedDate, or on the current
 * month when that is null, and highlights that date. The first date tapped goes to onDateSelected,
 * and then the sheet closes. Views are found through findCachedView, whose map is emptied in
 * onDestroyView.
 */
package app.select.dialog;

import android.os.Bundle;
import android.view.View;

import app.ui.ids.ResourceIds;
import app.ui.base.BaseBottomSheetFragment;

import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.archit.calendardaterangepicker.customviews.CalendarListener;

import java.util.Calendar;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import vn.com.cyretro.amisasset.R;

public final class ChooseDateDialog extends BaseBottomSheetFragment {
    /**
     * Receives the tapped date. When it is null, a tap only closes the sheet.
     */
    public Function1<? super Calendar, Unit> onDateSelected;
    /**
     * Preselected date. When null, the picker opens on today's month and nothing is highlighted.
     */
    public Calendar selectedDate;
    public final int layoutResId;
    public HashMap viewCache;

    public ChooseDateDialog() {
        this.layoutResId = R.layout.dialog_bottom_choose_date;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DateRangeCalendarView calendarView = (DateRangeCalendarView) this.findCachedView(ResourceIds.dcvCalendar);
        Calendar currentMonth = this.selectedDate;
        if (currentMonth == null) {
            currentMonth = Calendar.getInstance();
        }

        calendarView.setCurrentMonth(currentMonth);
        DateRangeCalendarView selectionView = (DateRangeCalendarView) this.findCachedView(ResourceIds.dcvCalendar);
        Calendar selected = this.selectedDate;
        if (selected != null) {
            // Start and end are the same day, so the range view marks only that one date.
            selectionView.setSelectedDateRange(selected, selected);
        }
        DateRangeCalendarView listenerView = (DateRangeCalendarView) this.findCachedView(ResourceIds.dcvCalendar);
        listenerView.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                // Only the first date of a range is used. The sheet closes even when no callback
                // is set.
                Function1<? super Calendar, Unit> onClick = ChooseDateDialog.this.onDateSelected;
                if (onClick != null) {
                    onClick.invoke(startDate);
                }

                ChooseDateDialog.this.dismissDialog();
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
            }
        });
    }

    /**
     * With mask 1 the layoutResId argument is ignored. With mask 0 it is used as given.
     */
    public ChooseDateDialog(int layoutResId, int defaultsMask) {
        // bit 0 of the mask selects the default layout
        this.layoutResId = (defaultsMask & 1) != 0 ? R.layout.dialog_bottom_choose_date : layoutResId;
    }

    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A stored null counts as a miss, so an id that findViewById could not resolve is searched
        // again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = this.getView();
            // Before the view exists or after it is gone, this returns null without caching
            // anything.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so that views from the destroyed hierarchy are not returned for a later view.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
