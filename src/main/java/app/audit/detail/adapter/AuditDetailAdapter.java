/*
 * Binds the asset rows of an audit detail list. For each AssetItem it fills in the code and the
 * name, a coloured line comparing the audited quantity with the book quantity, and up to four
 * status counts, and it wires a row click back to a callback. The base adapter hands the item and
 * the holder to bindContentItem, takes the row layout from getContentLayoutId and the holder from
 * createContentViewHolder. A row click runs an ItemClickListener that reads onItemClick from this
 * adapter, so every row reaches the single callback given to the constructor.
 */
package app.audit.detail.adapter;

import android.content.Context;
import android.view.View;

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
import kotlin.Unit;

public final class AuditDetailAdapter extends BaseRecyclerAdapter<AssetItem, BaseViewHolder> {
    /**
     * Receives the AssetItem of a clicked row. It may be null, and then row clicks do nothing (see
     * ItemClickListener).
     */
    public final Function1<AssetItem, Unit> onItemClick;

    /**
     * Fills one row from listItem. The item itself may be null, and every field read is guarded,
     * so a null item gives empty code and name, a dark-coloured quantity line and all four status
     * counts hidden. Views are looked up by id from itemView on each bind rather than cached in
     * the holder.
     */
    @Override
    public void bindContentItem(BaseViewHolder viewHolder, AssetItem listItem, int i) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        AssetItem assetItem = (AssetItem) listItem;
        View view = viewHolder.itemView;
        AppCompatTextView tvAssetCode = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull((Object) tvAssetCode, "tvAssetCode");
        tvAssetCode.setText(assetItem != null ? assetItem.assetCode : null);
        AppCompatTextView tvAssetName = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull((Object) tvAssetName, "tvAssetName");
        tvAssetName.setText(assetItem != null ? assetItem.assetName : null);
        // A missing audited quantity counts as 0 for the comparison only. The quantity text below
        // formats the raw field, which may be null.
        Integer num = assetItem != null ? assetItem.auditQuantity : null;
        if (num == null) {
            num = Integer.valueOf(0);
        }
        int intValue = num.intValue();
        Integer num2 = assetItem != null ? assetItem.bookQuantity : null;
        if (num2 == null) {
            num2 = Integer.valueOf(0);
        }
        // z is true when the two quantities match after null becomes 0. For example, audit null
        // and book 0 give 0 == 0 and the dark colour, while audit 3 and book 5 give the red
        // colour.
        boolean z = (num2 instanceof Integer) && intValue == num2.intValue();
        AppCompatTextView tvAssetQuantity = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetQuantity);
        Intrinsics.checkExpressionValueIsNotNull((Object) tvAssetQuantity, "tvAssetQuantity");
        // The quantity text is shown in red when the two quantities differ
        String string = view.getContext().getString(R.string.template_audit_quantity_diff, new Object[]{z ? "#212121" : "#f54343", FormatUtils.formatNumber(assetItem != null ? assetItem.auditQuantity : null, null, 0, null, false, 15), FormatUtils.formatNumber(assetItem != null ? assetItem.bookQuantity : null, null, 0, null, false, 15)});
        // The template result is parsed as HTML so that the colour it carries is rendered rather
        // than shown as text.
        tvAssetQuantity.setText(androidx.core.text.HtmlCompat.fromHtml(string, 63));
        Integer num3 = assetItem != null ? assetItem.quantityNotUse : null;
        if (num3 == null) {
            num3 = Integer.valueOf(0);
        }
        // A status shows its dot and number only when its count is above zero; 0 is View.VISIBLE.
        // Zero or null hides both with View.GONE (8), so they take no space. The same pattern
        // repeats for the normal, repair and sold counts.
        if (num3.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleNotUse).setVisibility(0);
            AppCompatTextView tvStatusNotUse = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
            tvStatusNotUse.setVisibility(0);
            AppCompatTextView tvStatusNotUse2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvStatusNotUse2, "tvStatusNotUse");
            tvStatusNotUse2.setText(FormatUtils.formatNumber(assetItem != null ? assetItem.quantityNotUse : null, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleNotUse).setVisibility(8);
            AppCompatTextView tvStatusNotUse3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
            tvStatusNotUse3.setVisibility(8);
        }
        Integer num4 = assetItem != null ? assetItem.quantityNormal : null;
        if (num4 == null) {
            num4 = Integer.valueOf(0);
        }
        // A normal count that is null or 0 hides both the dot and the number.
        if (num4.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleNormal).setVisibility(0);
            AppCompatTextView tvStatusNormal = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
            tvStatusNormal.setVisibility(0);
            AppCompatTextView tvStatusNormal2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvStatusNormal2, "tvStatusNormal");
            tvStatusNormal2.setText(FormatUtils.formatNumber(assetItem != null ? assetItem.quantityNormal : null, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleNormal).setVisibility(8);
            AppCompatTextView tvStatusNormal3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
            tvStatusNormal3.setVisibility(8);
        }
        Integer num5 = assetItem != null ? assetItem.quantityRepair : null;
        if (num5 == null) {
            num5 = Integer.valueOf(0);
        }
        // The repair count follows the same rule: it is shown only when above zero.
        if (num5.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleRepair).setVisibility(0);
            AppCompatTextView tvStatusRepair = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
            tvStatusRepair.setVisibility(0);
            AppCompatTextView tvStatusRepair2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvStatusRepair2, "tvStatusRepair");
            tvStatusRepair2.setText(FormatUtils.formatNumber(assetItem != null ? assetItem.quantityRepair : null, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleRepair).setVisibility(8);
            AppCompatTextView tvStatusRepair3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
            tvStatusRepair3.setVisibility(8);
        }
        Integer num6 = assetItem != null ? assetItem.quantitySold : null;
        if (num6 == null) {
            num6 = Integer.valueOf(0);
        }
        // The sold count follows the same rule, with null treated as 0.
        if (num6.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleSold).setVisibility(0);
            AppCompatTextView tvStatusSold = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
            tvStatusSold.setVisibility(0);
            AppCompatTextView tvStatusSold2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvStatusSold2, "tvStatusSold");
            tvStatusSold2.setText(FormatUtils.formatNumber(assetItem != null ? assetItem.quantitySold : null, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleSold).setVisibility(8);
            AppCompatTextView tvStatusSold3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
            tvStatusSold3.setVisibility(8);
        }
        // The listener is rebuilt on every bind, so it captures the item now shown in this
        // recycled row and not one bound to it earlier.
        view.setOnClickListener(new app.util2.DebouncedClickListener(view, new ItemClickListener(this, assetItem)));
    }

    @Override
    public int getContentLayoutId() {
        // Row layout the base adapter inflates for content items.
        return R.layout.item_after_audit_detail;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        // The holder keeps no extra view references; bindContentItem finds each view from itemView
        // every time.
        return new BaseViewHolder(view);
    }

    /**
     * The list goes straight to the base adapter. Only the context is null-checked here, and the
     * callback is stored as given, null included.
     */
    public AuditDetailAdapter(Context context, ArrayList<AssetItem> arrayList, Function1<? super AssetItem, Unit> onItemCallback) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        this.onItemClick = (Function1<AssetItem, Unit>) onItemCallback;
    }
}
