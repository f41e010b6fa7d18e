package app.overview.adapters;

import android.view.View;

import app.allocation.process.AuditResponse;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Click handler bound to one audit row. It passes that row's item to the adapter's callback and
 * ignores the click when no callback was given.
 */
public final class AuditItemClickListener extends Lambda implements Function1<View, Unit> {
    public final AuditAdapter adapter;
    public final AuditResponse item;

    @Override
    public Object a(Object obj) {
        Intrinsics.d((View) obj, "it");
        Function1<AuditResponse, Unit> onItemClick = this.adapter.onItemClick;
        if (onItemClick != null) {
            onItemClick.a(this.item);
        }
        return Unit.a;
    }

    public AuditItemClickListener(AuditAdapter auditAdapter, AuditResponse auditResponse) {
        super(1);
        this.adapter = auditAdapter;
        this.item = auditResponse;
    }
}
