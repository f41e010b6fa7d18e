/*
 * Fills list rows with one allocated-asset suggestion each: type name, formatted suggestion and
 * quota numbers, plus a name line and a description line that appear only when the item has them.
 * Creating a holder hides the quota block, the quota description and the allocated block once per
 * row view, and binding never shows them again, so they stay gone on every row. Binding then
 * toggles the name and description lines item by item.
 */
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AllocSuggestionAdapter extends BaseRecyclerAdapter {

    // The item listener is accepted but not passed to the base adapter.
    public AllocSuggestionAdapter(Context ctx, ArrayList<ListItem> data, Function1<ListItem, Unit> onItemClickListener, int flags) {
        super(ctx, data);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_alloc_suggestion;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        BaseViewHolder holder = new BaseViewHolder(view);
        View lnQuota = (LinearLayout) view.findViewById(ResourceIds.lnQuota);
        Intrinsics.checkExpressionValueIsNotNull(lnQuota, "view.lnQuota");
        Intrinsics.checkParameterIsNotNull(lnQuota, "$this$gone");
        // 8 is GONE, so the hidden blocks take no space in the row rather than leaving a blank
        // gap.
        lnQuota.setVisibility(8);
        AppCompatTextView tvQuotaDescription = (AppCompatTextView) view.findViewById(ResourceIds.tvQuotaDescription);
        tvQuotaDescription.setVisibility(8);
        View lnAllocated = (LinearLayout) view.findViewById(ResourceIds.lnAllocated);
        Intrinsics.checkExpressionValueIsNotNull(lnAllocated, "view.lnAllocated");
        Intrinsics.checkParameterIsNotNull(lnAllocated, "$this$gone");
        lnAllocated.setVisibility(8);
        return holder;
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem item, int position) {
        // A null item is allowed: the name and description lines are hidden and the other fields
        // get null input.
        AllocatedAssetItem data = (AllocatedAssetItem) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;
        // The name line is shown only when showName is true; each branch sets visibility itself,
        // so a row view reused from a shown item is hidden again.
        if (data != null && data.showName) {
            TextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
            tvName.setText(data.name);
            AppCompatTextView tvNameShown = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            tvNameShown.setVisibility(0);
        } else {
            AppCompatTextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            tvName.setVisibility(8);
        }

        TextView tvTypeName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvTypeName);
        Intrinsics.checkExpressionValueIsNotNull(tvTypeName, "tvTypeName");
        tvTypeName.setText(data != null ? data.typeName : null);
        TextView tvSuggestion = (AppCompatTextView) itemView.findViewById(ResourceIds.tvSuggestion);
        Intrinsics.checkExpressionValueIsNotNull(tvSuggestion, "tvSuggestion");
        // Suggestion and quota go through the same formatNumber call, with null passed when the
        // item is null.
        tvSuggestion.setText(FormatUtils.formatNumber(data != null ? data.suggestion : null, null, 0, null, false, 15));
        TextView tvQuota = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuota);
        Intrinsics.checkExpressionValueIsNotNull(tvQuota, "tvQuota");
        tvQuota.setText(FormatUtils.formatNumber(data != null ? data.quota : null, null, 0, null, false, 15));

        CharSequence description = data != null ? data.description : null;
        // Empty means null or zero length: for "" the line is GONE, while any other text, even a
        // single space, is set and shown.
        if (description == null || description.length() == 0) {
            AppCompatTextView tvDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            tvDescription.setVisibility(8);
        } else {
            TextView tvDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            Intrinsics.checkExpressionValueIsNotNull(tvDescription, "tvDescription");
            tvDescription.setText(data != null ? data.description : null);
            AppCompatTextView tvDescriptionShown = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            tvDescriptionShown.setVisibility(0);
        }
    }
}
