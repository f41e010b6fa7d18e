/*
 * Fills the rows of a list of asset items with code, name, a description that defaults to empty
 * text, and a quantity. The quantity is the item's quantity for groups and "1x" otherwise. The
 * base adapter drives holder creation and binding through the three overrides. Both the close icon
 * and a tap anywhere on the row are routed through ToggleCallbackListener, which receives this
 * adapter and the item.
 */
package app.asset.scan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.allocation.process.AssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.ListItem;

import java.util.ArrayList;


import unnamed.ToggleCallbackListener;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScannedItemAdapter extends BaseRecyclerAdapter {
    /**
     * Callback taking an item and a boolean, kept for the listeners built in bindContentItem and
     * not called directly here; the constructor null-checks only the context, not this.
     */
    public final Function2<AssetItem, Boolean, Unit> onItemChecked;

    public ScannedItemAdapter(Context context, ArrayList<AssetItem> arrayList, Function2<? super AssetItem, ? super Boolean, Unit> pVar) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        this.onItemChecked = (Function2<AssetItem, Boolean, Unit>) pVar;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public BaseViewHolder createContentViewHolder(View view, int i) {
        return new BaseViewHolder(view);
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public int getContentLayoutId() {
        return R.layout.item_asset_scanned_by_qr;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        String str;
        AssetItem assetItem = (AssetItem) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvAssetCode");
        textView.setText(assetItem != null ? assetItem.assetCode : null);
        TextView textView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvAssetName");
        textView2.setText(assetItem != null ? assetItem.assetName : null);
        TextView textView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetDescription);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "tvAssetDescription");
        // A null item or a null description shows empty text rather than null.
        if (assetItem == null || (str = assetItem.description) == null) {
            str = "";
        }
        textView3.setText(str);
        // Only an explicit TRUE from isGroup() counts as a group, so a null item shows "1x"; e.g.
        // a group with quantity 4 shows "4x".
        if (Intrinsics.areEqual(assetItem != null ? assetItem.isGroup() : null, Boolean.TRUE)) {
            TextView textView4 = (AppCompatTextView) view.findViewById(ResourceIds.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvQuantity");
            textView4.setText(assetItem.quantity + "x");
        } else {
            TextView textView5 = (AppCompatTextView) view.findViewById(ResourceIds.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(textView5, "tvQuantity");
            textView5.setText("1x");
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivClose);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "ivClose");
        // Both listeners are set on every bind so they capture the current item; argument 0 marks
        // the close icon and 1 the whole-row tap.
        appCompatImageView.setOnClickListener(new app.util2.DebouncedClickListener(appCompatImageView, new ToggleCallbackListener(0, this, assetItem)));
        view.setOnClickListener(new app.util2.DebouncedClickListener(view, new ToggleCallbackListener(1, this, assetItem)));
    }
}
