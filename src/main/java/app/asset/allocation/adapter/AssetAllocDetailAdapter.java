/*
 * Binds one row per AssetItem into item_employee_alloc_detail, showing asset code, name and
 * formatted quantity under a separator line. The separator depends only on the adapter position,
 * and a null item leaves the text views empty.
 */
package app.asset.allocation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssetAllocDetailAdapter extends BaseRecyclerAdapter {
    /**
     * Only ctx and items are passed to the base adapter. ctx is checked for null after super
     * returns.
     */
    public AssetAllocDetailAdapter(Context ctx, ArrayList items, Function1 onClickAction, int defaultsMask) {
        super(ctx, items);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_employee_alloc_detail;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem data, int position) {
        AssetItem asset = (AssetItem) data;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;
        int vLine;
        String visibilityParam;
        int visibility;
        // The separator line is hidden for the first row only
        if (position == 0) {
            // Visibility 4 is View.INVISIBLE, so the first row keeps the line's space and all rows
            // stay the same height. Example: position 0 gives 4, position 3 gives 0 (VISIBLE).
            vLine = ResourceIds.vLine;
            visibilityParam = "$this$invisible";
            visibility = 4;
        } else {
            vLine = ResourceIds.vLine;
            visibilityParam = "$this$visible";
            visibility = 0;
        }
        // The view is looked up by id without a cast, because only its visibility is changed.
        itemView.findViewById(vLine).setVisibility(visibility);
        TextView tvAssetCode = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetCode, "tvAssetCode");
        tvAssetCode.setText(asset != null ? asset.assetCode : null);
        TextView tvAssetName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetName, "tvAssetName");
        tvAssetName.setText(asset != null ? asset.assetName : null);
        TextView tvQuantity = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuantity);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
        // A null item passes null to formatNumber, the same as the suggestion adapter does for
        // missing numbers.
        tvQuantity.setText(FormatUtils.formatNumber(asset != null ? asset.quantity : null, null, 0, null, false, 15));
    }
}
