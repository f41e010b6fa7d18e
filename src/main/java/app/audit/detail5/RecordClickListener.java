/*
 * Click callback for one audit row: invoke forwards the record captured at bind time to the
 * adapter's onItemClick, skips the call when that handler is null, and returns Unit in both cases.
 */
package app.audit.detail5;

import android.view.View;

import app.allocation.process.AuditResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecordClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AuditRecordAdapter adapter;
    public final AuditResponse record;

    public RecordClickListener(AuditRecordAdapter auditRecordAdapter, AuditResponse auditResponse) {
        super(1);
        this.adapter = auditRecordAdapter;
        this.record = auditResponse;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        // The handler is read at click time, not at construction.
        Function1<AuditResponse, Unit> onItemCallback = this.adapter.onItemClick;
        if (onItemCallback != null) {
            onItemCallback.invoke(this.record);
        }
        return Unit.INSTANCE;
    }
}
