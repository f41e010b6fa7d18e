/*
 * Kotlin function object of arity one that a row click invokes. It looks up the adapter's
 * onItemClick at call time and, if set, passes it the AuditResponse captured at bind time, which
 * may be null.
 */
package app.overview.adapters;

import android.view.View;

import app.allocation.process.AuditResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuditItemClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final AuditAdapter adapter;
    public final AuditResponse item;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkParameterIsNotNull((View) obj, "it");
        Function1<AuditResponse, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.invoke(this.item);
        }
        return Unit.INSTANCE;
    }

    public AuditItemClickListener(AuditAdapter auditAdapter, AuditResponse auditResponse) {
        super(1);
        this.adapter = auditAdapter;
        this.item = auditResponse;
    }
}
