/*
 * Recycler adapter that shows one audit location per row: its name, a status text of counted
 * against expected quantity, and an icon and colour taken from the adapter's AuditGroupType. Row
 * setup is split in two. The view-holder step applies the group-wide styling once per created row.
 * The bind step fills in the per-item values and the click handling. Clicks are debounced and
 * passed to the optional onItemClick callback along with the bound item.
 */
package audit.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import app.ui.ids.ResourceIds;
import app.allocation.process.AuditResponse;
import app.audit.model.AuditGroupType;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import vn.com.cyretro.amisasset.R;

public final class AuditAdapter extends BaseRecyclerAdapter {

    /**
     * Optional; when null, row clicks do nothing.
     */
    public final Function1<AuditResponse, Unit> onItemClick;

    /**
     * Styles a new row from auditType, so the group type must be set before rows are created. The
     * date is hidden with INVISIBLE (4), so it keeps its space. The status colour is primary only
     * for IN_AUDIT and gray for any other group.
     */
    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        BaseViewHolder holder = new BaseViewHolder(view);
        View itemView = holder.itemView;
        itemView.findViewById(ResourceIds.tvDate).setVisibility(4);
        TextView tvStatus = itemView.findViewById(ResourceIds.tvStatus);
        Context ctx = itemView.getContext();
        tvStatus.setTextColor(ContextCompat.getColor(ctx, auditType == AuditGroupType.IN_AUDIT ? R.color.colorPrimary : R.color.textGray));
        ((AppCompatImageView) itemView.findViewById(ResourceIds.ivStatus)).setImageResource(auditType.iconRes);
        return holder;
    }

    public AuditGroupType auditType;

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem item, int position) {
        AuditResponse auditResponse = (AuditResponse) item;
        View itemView = holder.itemView;
        View itemView2 = holder.itemView;
        // The navigate arrow shows only when the lazy parent flag is exactly true. False or a null
        // item gives INVISIBLE (4), which keeps the row layout aligned.
        if (Intrinsics.areEqual((auditResponse != null ? auditResponse.isParentLazy.getValue(AuditResponse.delegatedProperties[0]) : null), Boolean.valueOf(true))) {
            itemView2.findViewById(ResourceIds.ivNavigate).setVisibility(0);
        } else {
            itemView2.findViewById(ResourceIds.ivNavigate).setVisibility(4);
        }
        TextView textView = itemView.findViewById(ResourceIds.tvName);
        textView.setText(auditResponse != null ? auditResponse.locationName : null);
        TextView textView2 = itemView.findViewById(ResourceIds.tvStatus);
        // Builds "counted/expected"; for example, quantityReal 3 and quantity 10 give the two
        // formatted numbers joined by '/'.
        textView2.setText("" + FormatUtils.formatNumber(auditResponse != null ? auditResponse.quantityReal : null, null, 0, null, false, 15) + '/' + FormatUtils.formatNumber(auditResponse != null ? auditResponse.quantity : null, null, 0, null, false, 15));

        itemView.setOnClickListener(new app.util2.DebouncedClickListener(itemView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // The field is read at click time, and the captured auditResponse is the item
                // bound when the listener was set.
                Function1<AuditResponse, Unit> callback = onItemClick;
                if (callback != null) {
                    callback.invoke(auditResponse);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_audit;
    }

    /**
     * The callback is cast from a wildcard consumer type so it can be stored as a Function1 of
     * AuditResponse.
     */
    public AuditAdapter(Context ctx, ArrayList<AuditResponse> items, AuditGroupType type, Function1<? super AuditResponse, Unit> onItemClick) {
        super(ctx, items);
        auditType = type;
        this.onItemClick = (Function1<AuditResponse, Unit>) onItemClick;
    }
}
