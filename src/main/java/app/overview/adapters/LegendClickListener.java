/*
 * Click handler for PendingTaskAdapter tiles. When invoked with the clicked View, it reads the
 * adapter's onItemClick at that moment and, if it is non-null, passes it the EditTextItem captured
 * at bind time, which may itself be null. It always returns Unit.INSTANCE.
 */
package app.overview.adapters;

import android.view.View;

import app.overview.model.TaskType;
import app.ui.model.EditTextItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LegendClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final PendingTaskAdapter adapter;
    public final EditTextItem item;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        Function1<EditTextItem<TaskType, Integer>, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.item);
        }
        return Unit.INSTANCE;
    }

    public LegendClickListener(PendingTaskAdapter pendingTaskAdapter, EditTextItem editTextItem) {
        super(1);
        this.adapter = pendingTaskAdapter;
        this.item = editTextItem;
    }
}
