/*
 * Click handler for one overview row. It reads the adapter's onItemClick when the click happens
 * and, if it is set, calls it with the row's AuditItem key, or with null when the row has no item.
 */
package audit.overview.adapter;

import android.view.View;

import app.allocation.enums.AuditItem;
import app.ui.model.EditTextItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public ItemClickAction(AuditOverviewAdapter adapter, EditTextItem item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        Function1<AuditItem, Unit> onItemCallback = this.adapter.onItemClick;
        // With no callback set, the click does nothing and still returns Unit.
        if (onItemCallback != null) {
            EditTextItem editTextItem = this.item;
            Unit unit = onItemCallback.invoke(editTextItem != null ? (AuditItem) editTextItem.key : null);
        }
        return Unit.INSTANCE;
    }

    public final AuditOverviewAdapter adapter;
    public final EditTextItem item;
}
