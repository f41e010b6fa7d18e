/*
 * Binds asset allocation rows in a recycler list whose rows are swipe-reveal layouts. Each bind
 * closes the swipe without animation and fills in the code, name, description and formatted
 * quantity. It also wires the delete, edit and content actions through SwipeRevealClickHandler and
 * ConfirmCallbackListener objects built anew for that bind. The adapter stores onItemAction and
 * passes itself to ConfirmCallbackListener, but never calls onItemAction itself.
 */
package app.asset.allocation.detail;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import app.allocation.process.AssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import unnamed.ConfirmCallbackListener;
import unnamed.SwipeRevealClickHandler;

import vn.com.cyretro.amisasset.R;

public final class AssetAllocAdapter extends BaseRecyclerAdapter {
    /**
     * Takes an asset and a flag; stored under the exact type after an unchecked cast in the
     * constructor.
     */
    public final Function2<AssetItem, Boolean, Unit> onItemAction;

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem listItem, int position) {
        // An item that is not an AssetItem throws ClassCastException. A null item leaves the texts
        // null, hides the description and hides the edit icon.
        AssetItem item = (AssetItem) listItem;
        // Recycled rows may still be swiped open, so the reveal layout is closed without animation
        // before it is rebound.
        View itemView = holder.itemView;
        ((SwipeRevealLayout) itemView.findViewById(ResourceIds.srLayout)).close(false);
        TextView tvAssetCode = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetCode);
        tvAssetCode.setText(item != null ? item.assetCode : null);
        TextView tvAssetName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetName);
        tvAssetName.setText(item != null ? item.assetName : null);

        CharSequence description = item != null ? item.description : null;
        // Null and empty descriptions both take the first branch. 8 is View.GONE, which takes the
        // line out of the layout, and 0 is View.VISIBLE.
        if (description == null || description.length() == 0) {
            AppCompatTextView tvAssetDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetDescription);
            // hide the description line
            tvAssetDescription.setVisibility(8);
        } else {
            AppCompatTextView tvAssetDescription = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetDescription);
            // show the description line
            tvAssetDescription.setVisibility(0);
            TextView descriptionView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetDescription);
            descriptionView.setText(item != null ? item.description : null);
        }
        TextView tvQuantity = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuantity);
        // The quantity is formatted by FormatUtils.formatNumber and placed into the
        // template_selected_2 string; a null item passes a null quantity.
        tvQuantity.setText(itemView.getContext().getString(R.string.template_selected_2,
                FormatUtils.formatNumber(item != null ? item.quantity : null, null, 0, null, false, 15)));

        AppCompatImageView ivDelete = (AppCompatImageView) itemView.findViewById(ResourceIds.ivDelete);
        // Handlers are rebuilt on every bind, so a recycled row's edit and delete listeners hold
        // the item the row now shows.
        ivDelete.setOnClickListener(new SwipeRevealClickHandler(0, itemView)::invoke);
        AppCompatImageView ivEdit = (AppCompatImageView) itemView.findViewById(ResourceIds.ivEdit);
        ivEdit.setOnClickListener(new ConfirmCallbackListener(0, this, item)::invoke);
        AppCompatTextView tvDelete = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDelete);
        tvDelete.setOnClickListener(new ConfirmCallbackListener(1, this, item)::invoke);
        // isEditable may be null, and only Boolean TRUE shows the icon. 4 is View.INVISIBLE, so
        // the hidden icon still keeps its space.
        if (Boolean.TRUE.equals(item != null ? item.isEditable() : null)) {
            AppCompatImageView editIcon = (AppCompatImageView) itemView.findViewById(ResourceIds.ivEdit);
            editIcon.setVisibility(0);
        } else {
            AppCompatImageView editIcon = (AppCompatImageView) itemView.findViewById(ResourceIds.ivEdit);
            editIcon.setVisibility(4);
        }

        RelativeLayout vContent = (RelativeLayout) itemView.findViewById(ResourceIds.vContent);
        vContent.setOnClickListener(new SwipeRevealClickHandler(1, itemView)::invoke);
    }

    /**
     * assets becomes the base adapter's item list; the wildcard-typed action is cast unchecked to
     * the stored type.
     */
    public AssetAllocAdapter(Context ctx, ArrayList<AssetItem> assets, Function2<? super AssetItem, ? super Boolean, Unit> onItemAction) {
        super(ctx, assets);
        this.onItemAction = (Function2<AssetItem, Boolean, Unit>) onItemAction;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        // A plain holder is enough because bindContentItem looks up every view itself.
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_asset_alloc_list_detail;
    }
}
