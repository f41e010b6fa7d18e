package app.allocation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AllocatedAssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;

/**
 * Row adapter for allocation suggestions. Each row shows the name, type, suggestion, quota and
 * optional description of an AllocatedAssetItem.
 */
public final class AllocSuggestionAdapter extends BaseRecyclerAdapter {

    // The item listener is accepted but not passed to the base adapter.
    public AllocSuggestionAdapter(Context ctx, ArrayList<ListItem> data, Function1<ListItem, Unit> onItemClickListener, int flags) {
        super(ctx, data);
        Intrinsics.d(ctx, "ctx");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_alloc_suggestion;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        // The quota block, quota description and allocated block are hidden once, when the view is
        // created. bindContentItem never changes them, so they stay hidden on every row.
        BaseViewHolder holder = u0.c.a.a.a.a(view, "view", view);
        View lnQuota = (LinearLayout) view.findViewById(ResourceIds.lnQuota);
        Intrinsics.a(lnQuota, "view.lnQuota");
        Intrinsics.d(lnQuota, "$this$gone");
        // 8 is View.GONE, so the block takes no space in the row.
        lnQuota.setVisibility(8);
        AppCompatTextView tvQuotaDescription = (AppCompatTextView) view.findViewById(ResourceIds.tvQuotaDescription);
        u0.c.a.a.a.a(tvQuotaDescription, "view.tvQuotaDescription", tvQuotaDescription, "$this$gone", 8);
        View lnAllocated = (LinearLayout) view.findViewById(ResourceIds.lnAllocated);
        Intrinsics.a(lnAllocated, "view.lnAllocated");
        Intrinsics.d(lnAllocated, "$this$gone");
        lnAllocated.setVisibility(8);
        return holder;
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem item, int position) {
        // Any other ListItem type in the data throws ClassCastException here. A null item is
        // accepted and binds with no name and null texts.
        AllocatedAssetItem data = (AllocatedAssetItem) item;
        Intrinsics.d(holder, "holder");
        View itemView = holder.itemView;
        // The name is shown only when showName is set. Both branches set tvName, so a view never
        // keeps the name state of a row bound earlier.
        if (data != null && data.showName) {
            TextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            Intrinsics.a(tvName, "tvName");
            tvName.setText(data.name);
            AppCompatTextView tvNameShown = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            u0.c.a.a.a.a(tvNameShown, "tvName", tvNameShown, "$this$visible", 0);
        } else {
            AppCompatTextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            u0.c.a.a.a.a(tvName, "tvName", tvName, "$this$gone", 8);
        }

        TextView tvTypeName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvTypeName);
        Intrinsics.a(tvTypeName, "tvTypeName");
        tvTypeName.setText(data != null ? data.typeName : null);
        TextView tvSuggestion = (AppCompatTextView) itemView.findViewById(ResourceIds.tvSuggestion);
        Intrinsics.a(tvSuggestion, "tvSuggestion");
        // Suggestion and quota use the same formatting. A null item passes null to formatNumber.
        tvSuggestion.setText(FormatUtils.formatNumber(data != null ? data.suggestion : null, null, 0, null, false, 15));
        TextView tvQuota = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuota);
        Intrinsics.a(tvQuota, "tvQuota");
        tvQuota.setText(FormatUtils.formatNumber(data != null ? data.quota : null, null, 0, null, false, 15));

        CharSequence description = data != null ? data.description : null;
        // A null or empty description hides the view instead of leaving a blank line.
        if (description == null || description.length() == 0) {
            AppCompatTextView tvDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            u0.c.a.a.a.a(tvDescription, "tvDescription", tvDescription, "$this$gone", 8);
        } else {
            TextView tvDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            Intrinsics.a(tvDescription, "tvDescription");
            tvDescription.setText(data != null ? data.description : null);
            AppCompatTextView tvDescriptionShown = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            u0.c.a.a.a.a(tvDescriptionShown, "tvDescription", tvDescriptionShown, "$this$visible", 0);
        }
    }
}
