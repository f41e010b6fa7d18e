/*
 * Fills list rows with one asset each, showing its code, name and formatted quantity, on top of
 * the shared base recycler adapter. The overrides give the base adapter the row layout and a plain
 * holder, and the binding step looks each view up by id on the row and writes the item's values
 * into it.
 */
package app.allocation.adapter;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AllocDetailAdapter extends BaseRecyclerAdapter {

    // The item listener is accepted but not passed to the base adapter.
    public AllocDetailAdapter(Context ctx, ArrayList<ListItem> data, Function1<ListItem, Unit> onItemClickListener, int flags) {
        // The null check on ctx runs only after the base constructor has already received it.
        super(ctx, data);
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
    public void bindContentItem(BaseViewHolder holder, ListItem item, int position) {
        // A null item passes this cast and is read null-safely below, leaving the text fields
        // empty; an item of any other ListItem type throws ClassCastException.
        AssetItem data = (AssetItem) item;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;
        int vLineId;
        String visibilityName;
        int visibility;
        // The divider is INVISIBLE (4) on the first row, which keeps its space, and VISIBLE (0) on
        // every later row; both branches set it, so a reused row view does not keep an earlier
        // position's state.
        if (position == 0) {
            vLineId = ResourceIds.vLine;
            visibilityName = "$this$invisible";
            visibility = 4;
        } else {
            vLineId = ResourceIds.vLine;
            visibilityName = "$this$visible";
            visibility = 0;
        }
        itemView.findViewById(vLineId).setVisibility(visibility);
        TextView tvAssetCode = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetCode, "tvAssetCode");
        tvAssetCode.setText(data != null ? data.assetCode : null);
        TextView tvAssetName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(tvAssetName, "tvAssetName");
        tvAssetName.setText(data != null ? data.assetName : null);
        TextView tvQuantity = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuantity);
        Intrinsics.checkExpressionValueIsNotNull(tvQuantity, "tvQuantity");
        tvQuantity.setText(FormatUtils.formatNumber(data != null ? data.quantity : null, null, 0, null, false, 15));
    }
}
