package app.overview.adapters;

import android.view.View;

import app.overview.model.TaskType;
import app.ui.model.EditTextItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Click handler for one pending-task tile. It passes its item, which may be null, to
 * PendingTaskAdapter's callback and ignores the click when none is set.
 */
public final class LegendClickListener extends Lambda implements Function1<View, Unit> {
    public final PendingTaskAdapter adapter;
    public final EditTextItem item;

    @Override
    public Object a(Object obj) {
        Intrinsics.d((View) obj, "it");
        Function1<EditTextItem<TaskType, Integer>, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.a(this.item);
        }
        return Unit.a;
    }

    public LegendClickListener(PendingTaskAdapter pendingTaskAdapter, EditTextItem editTextItem) {
        super(1);
        this.adapter = pendingTaskAdapter;
        this.item = editTextItem;
    }
}
