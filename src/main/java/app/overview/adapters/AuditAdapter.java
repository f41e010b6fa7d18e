/*
 * Binds AuditResponse items into rows of the item_overview_audit layout. Each row shows the item's
 * description, its location name, and a status text built from its real and expected quantities.
 * Each bind attaches a debounced AuditItemClickListener that passes the row's AuditResponse to the
 * onItemClick callback given at construction.
 */
package app.overview.adapters;

import app.util2.DebouncedClickListener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AuditResponse;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuditAdapter extends BaseRecyclerAdapter {
    /**
     * Callback for row clicks. It may be null, in which case a click does nothing.
     * AuditItemClickListener reads it when the click happens, not when the row is bound.
     */
    public final Function1<AuditResponse, Unit> onItemClick;

    @Override
    public int getContentLayoutId() {
        return R.layout.item_overview_audit;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        // The cast runs before the holder check, so a list element that is not an AuditResponse
        // throws ClassCastException here. A null element passes through and sets all three texts
        // from null values.
        AuditResponse auditResponse = (AuditResponse) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.tvName);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvName");
        textView.setText(auditResponse != null ? auditResponse.description : null);
        TextView textView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvLocation);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvLocation");
        textView2.setText(auditResponse != null ? auditResponse.locationName : null);
        TextView textView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "tvStatus");
        // Status reads as the formatted real quantity, a slash, then the formatted expected
        // quantity, both formatted with the same FormatUtils arguments.
        StringBuilder sb = new StringBuilder();
        Number quantityReal = auditResponse != null ? auditResponse.quantityReal : null;
        sb.append(FormatUtils.formatNumber(quantityReal, null, 0, null, false, 15));
        sb.append('/');
        Number quantity = auditResponse != null ? auditResponse.quantity : null;
        sb.append(FormatUtils.formatNumber(quantity, null, 0, null, false, 15));
        textView3.setText(sb.toString());
        // Rows are recycled, so the listener is replaced on every bind to capture this position's
        // item rather than one bound earlier.
        view.setOnClickListener(new DebouncedClickListener(view, new AuditItemClickListener(this, auditResponse)));
    }

    public AuditAdapter(Context context, ArrayList<AuditResponse> arrayList, Function1<? super AuditResponse, Unit> onItemClick) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onItemClick = (Function1<AuditResponse, Unit>) onItemClick;
    }
}
