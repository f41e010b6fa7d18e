/*
 * Binds each AuditResponse to an item_audit row that shows its description, its date as day and
 * month, and its counted-over-planned quantity. Taps go through a DebouncedClickListener that
 * wraps a RecordClickListener holding this adapter and the row's record, so onItemClick is only
 * read when a row is tapped.
 */
package app.audit.detail5;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AuditResponse;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import vn.com.cyretro.amisasset.R;

import java.util.ArrayList;

public final class AuditRecordAdapter extends BaseRecyclerAdapter<AuditResponse, BaseViewHolder> {
    /**
     * Handler for row taps; it may be null, and in that case RecordClickListener skips the call.
     */
    public final Function1<AuditResponse, Unit> onItemClick;

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public int getContentLayoutId() {
        return R.layout.item_audit;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public BaseViewHolder createContentViewHolder(View view, int i) {
        return new BaseViewHolder(view);
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public void bindContentItem(BaseViewHolder holder, AuditResponse item, int i) {
        AuditResponse auditResponse = (AuditResponse) item;
        View view = holder.itemView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ResourceIds.tvName);
        appCompatTextView.setText(auditResponse == null ? null : auditResponse.description);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvDate);
        // The date comes from the record's lazily computed calendar, the second delegated
        // property; the pattern is day, a quoted literal, then month.
        appCompatTextView2.setText(FormatUtils.formatDate(auditResponse == null ? null : (java.util.Calendar) auditResponse.toDateCalendarLazy.getValue(AuditResponse.delegatedProperties[1]), "dd' thg 'MM"));
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatus);
        // Shows counted over planned: if quantityReal and quantity format as 3 and 10, the label
        // reads 3/10. A null record passes null to both formatNumber calls.
        appCompatTextView3.setText("" + FormatUtils.formatNumber(auditResponse == null ? null : auditResponse.quantityReal, null, 0, null, false, 15) + '/' + FormatUtils.formatNumber(auditResponse == null ? null : auditResponse.quantity, null, 0, null, false, 15));
        // A fresh listener is set on every bind, so a recycled row reports the record it now shows
        // and not the one it showed before.
        view.setOnClickListener(new app.util2.DebouncedClickListener(view, new RecordClickListener(this, auditResponse)));
    }

    public AuditRecordAdapter(Context context, ArrayList<AuditResponse> arrayList, Function1<? super AuditResponse, Unit> onItemClick) {
        super(context, arrayList);
        this.onItemClick = (Function1<AuditResponse, Unit>) onItemClick;
    }
}
