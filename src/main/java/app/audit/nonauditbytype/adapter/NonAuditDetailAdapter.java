/*
 * Recycler adapter for the unaudited-asset list. Each row shows an asset's code, name and
 * formatted quantity. A click on the row is debounced and passed through AssetClickListener to the
 * callback given at construction.
 */
package app.audit.nonauditbytype.adapter;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;

public final class NonAuditDetailAdapter extends BaseRecyclerAdapter {

    public final Function1<AssetItem, Unit> onItemClick;

    @Override
    public int getContentLayoutId() {
        return R.layout.item_non_audit_detail_by_type;
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        // The item is cast to AssetItem. A null item leaves all three texts null but still
        // installs a click listener, which then passes null to the callback.
        AssetItem assetItem = (AssetItem) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        TextView textView = (TextView) ((AppCompatTextView) view.findViewById(ResourceIds.tvAssetCode));
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvAssetCode");
        textView.setText(assetItem != null ? assetItem.assetCode : null);
        TextView textView2 = (TextView) ((AppCompatTextView) view.findViewById(ResourceIds.tvAssetName));
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvAssetName");
        textView2.setText(assetItem != null ? assetItem.assetName : null);
        TextView textView3 = (TextView) ((AppCompatTextView) view.findViewById(ResourceIds.tvAssetQuantity));
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvAssetQuantity");
        textView3.setText(FormatUtils.formatNumber(assetItem != null ? assetItem.quantity : null, null, 0, null, false, 15));
        // A new listener is set on every bind, so a recycled row reports the asset it currently
        // shows.
        view.setOnClickListener(new app.util2.DebouncedClickListener(view, new AssetClickListener(this, assetItem)));
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        return new BaseViewHolder(view);
    }

    public NonAuditDetailAdapter(Context context, ArrayList<AssetItem> arrayList, Function1<? super AssetItem, Unit> onItemCallback) {
        // The initial list goes to the base adapter. The fragment passes null here and supplies
        // items later through addItems.
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        // Stored as given. A null value disables row clicks in AssetClickListener.
        this.onItemClick = (Function1<AssetItem, Unit>) onItemCallback;
    }

}
