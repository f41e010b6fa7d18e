/*
 * Binds allocation-suggestion rows into the shared recycler-adapter base by filling the views of
 * item_alloc_suggestion from an AllocatedAssetItem. Rows fall into two layouts. An allocated item
 * shows its name, its allocated quantity and its quota-status text. A null or unallocated item
 * hides those views. Every row then shows the type name, the suggested and quota numbers, and an
 * optional description. The public quotaVisible flag is read on each bind, so changing it only
 * affects rows bound afterwards.
 */
package app.asset.allocation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AllocatedAssetItem;
import app.allocation.status.AllocationStatus;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AllocSuggestionAdapter extends BaseRecyclerAdapter {
    /**
     * When true, allocated rows show the lnQuota block and the quota description, and when false
     * both are GONE. Unallocated rows ignore this flag.
     */
    public boolean quotaVisible;

    /**
     * Only ctx and items reach the base adapter. The null check on ctx runs after super, so a null
     * context fails here with a Kotlin null-parameter exception.
     */
    public AllocSuggestionAdapter(Context ctx, ArrayList items, Function1 onClickAction, int defaultsMask) {
        super(ctx, items);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_alloc_suggestion;
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem data, int position) {
        // data may be null. A null item takes the same hidden-views branch as an unallocated one,
        // and the shared fields below then receive null values.
        AllocatedAssetItem asset = (AllocatedAssetItem) data;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;
        if (asset != null && asset.isAllocated) {
            // Reads the item's quota type through its property delegate. Its description field is
            // a string resource id, which getString resolves.
            AllocationStatus quotaType = (AllocationStatus) asset.quotaTypeDelegate.getValue(AllocatedAssetItem.delegatedProperties[0]);
            if (quotaType != null) {
                int description = quotaType.description;
                TextView tvQuotaDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuotaDescription);
                Intrinsics.checkExpressionValueIsNotNull(tvQuotaDescription, "tvQuotaDescription");
                tvQuotaDescription.setText(itemView.getContext().getString(description));
            }
            TextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            Intrinsics.checkExpressionValueIsNotNull(tvName, "tvName");
            tvName.setText(asset.name);
            // allocatedQuantity is formatted with the same formatNumber arguments used for
            // suggestion and quota below, so all three numbers on a row look alike.
            CharSequence allocated = FormatUtils.formatNumber(asset.allocatedQuantity, null, 0, null, false, 15);
            TextView tvAllocated = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAllocated);
            Intrinsics.checkExpressionValueIsNotNull(tvAllocated, "tvAllocated");
            tvAllocated.setText(allocated);
            AppCompatTextView tvQuotaDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuotaDescription);
            // Visibility 0 is View.VISIBLE. This makes the quota description visible for now, but
            // the quotaVisible branch below runs later and sets its final state.
            tvQuotaDescription.setVisibility(0);
            AppCompatTextView tvNameView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            tvNameView.setVisibility(0);
            View lnAllocated = (LinearLayout) itemView.findViewById(ResourceIds.lnAllocated);
            Intrinsics.checkExpressionValueIsNotNull(lnAllocated, "lnAllocated");
            Intrinsics.checkParameterIsNotNull(lnAllocated, "$this$visible");
            lnAllocated.setVisibility(0);
            // For an allocated row with quotaVisible false, the quota description ends up GONE
            // even though it was shown a few lines earlier.
            if (this.quotaVisible) {
                View lnQuota = (LinearLayout) itemView.findViewById(ResourceIds.lnQuota);
                Intrinsics.checkExpressionValueIsNotNull(lnQuota, "lnQuota");
                Intrinsics.checkParameterIsNotNull(lnQuota, "$this$visible");
                lnQuota.setVisibility(0);
                AppCompatTextView quotaDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuotaDescription);
                quotaDescription.setVisibility(0);
            } else {
                View lnQuota = (LinearLayout) itemView.findViewById(ResourceIds.lnQuota);
                Intrinsics.checkExpressionValueIsNotNull(lnQuota, "lnQuota");
                Intrinsics.checkParameterIsNotNull(lnQuota, "$this$gone");
                lnQuota.setVisibility(8);
                AppCompatTextView quotaDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuotaDescription);
                quotaDescription.setVisibility(8);
            }
        } else {
            // Visibility 8 is View.GONE. Name, quota description and the allocated block take no
            // space for null or unallocated items.
            AppCompatTextView tvQuotaDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuotaDescription);
            tvQuotaDescription.setVisibility(8);
            AppCompatTextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            tvName.setVisibility(8);
            View lnAllocated = (LinearLayout) itemView.findViewById(ResourceIds.lnAllocated);
            Intrinsics.checkExpressionValueIsNotNull(lnAllocated, "lnAllocated");
            Intrinsics.checkParameterIsNotNull(lnAllocated, "$this$gone");
            lnAllocated.setVisibility(8);
        }
        // From here on every row is bound, whichever branch ran above, so recycled views never
        // keep an old type name or old numbers.
        TextView tvTypeName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvTypeName);
        Intrinsics.checkExpressionValueIsNotNull(tvTypeName, "tvTypeName");
        tvTypeName.setText(asset != null ? asset.typeName : null);
        TextView tvSuggestion = (AppCompatTextView) itemView.findViewById(ResourceIds.tvSuggestion);
        Intrinsics.checkExpressionValueIsNotNull(tvSuggestion, "tvSuggestion");
        tvSuggestion.setText(FormatUtils.formatNumber(asset != null ? asset.suggestion : null, null, 0, null, false, 15));
        TextView tvQuota = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuota);
        Intrinsics.checkExpressionValueIsNotNull(tvQuota, "tvQuota");
        tvQuota.setText(FormatUtils.formatNumber(asset != null ? asset.quota : null, null, 0, null, false, 15));
        CharSequence description = asset != null ? asset.description : null;
        // The description row counts as empty when it is null or has length 0. Example: "" gives
        // GONE, while "x" is set as the text and made VISIBLE.
        if (description == null || description.length() == 0) {
            AppCompatTextView tvDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            tvDescription.setVisibility(8);
        } else {
            TextView tvDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            Intrinsics.checkExpressionValueIsNotNull(tvDescription, "tvDescription");
            tvDescription.setText(asset != null ? asset.description : null);
            AppCompatTextView descriptionView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDescription);
            descriptionView.setVisibility(0);
        }
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        // No view type is special, so each row uses a plain BaseViewHolder.
        return new BaseViewHolder(view);
    }
}
