/*
 * Binds each audited asset to one list row: code and name, a quantity line that compares the
 * counted amount with the recorded amount, and up to four status counts. bindContentItem reads
 * every field of a possibly-null AssetItem. It treats missing quantities as zero when deciding
 * color and visibility, but formats the raw values for display. Each bound row gets a debounced
 * click listener whose ItemClickAction passes the row's item to the onItemClick function given to
 * the constructor; that field is the state the adapter shares with the action.
 */
package app.audit.detail.item;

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

public final class AuditItemAdapter extends BaseRecyclerAdapter<AssetItem, BaseViewHolder> {
    /**
     * ItemClickAction reads this at click time rather than capturing it at bind; it may be null,
     * in which case clicks do nothing.
     */
    public final Function1<AssetItem, Unit> onItemClick;

    @Override
    public int getContentLayoutId() {
        // The layout must contain every ResourceIds view looked up in bindContentItem, or those
        // lookups fail during binding.
        return R.layout.item_after_audit_detail;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        // The holder caches no views, so bindContentItem looks each view up again through
        // holder.itemView on every bind.
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, AssetItem listItem, int position) {
        Integer actualQuantity;
        Integer recordQuantity;
        Integer normalQuantity;
        Integer repairQuantity;
        Integer soldQuantity;
        Integer notUseQuantity;
        AssetItem assetItem = (AssetItem) listItem;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvAssetCode");
        textView.setText(assetItem != null ? assetItem.assetCode : null);
        TextView textView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "tvAssetName");
        textView2.setText(assetItem != null ? assetItem.assetName : null);
        // Missing counts default to 0 only for the comparison; for example, actual null and
        // recorded 0 compare as 0 == 0 and keep the default color.
        Integer actual = assetItem != null ? assetItem.actualQuantity : null;
        if (actual == null) {
            actual = 0;
        }
        int actualCount = actual;
        Integer recorded = assetItem != null ? assetItem.recordQuantity : null;
        if (recorded == null) {
            recorded = 0;
        }
        // Example: actual 3 and recorded 5 give 3 != 5, so the template gets the highlight color;
        // 4 and 4 keep defaultColor.
        String defaultColor = "#212121";
        // Red when the counted quantity differs from the recorded one
        String quantityColor = !(recorded instanceof Integer) || actualCount != recorded ? "#f54343" : defaultColor;
        TextView textView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetQuantity);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "tvAssetQuantity");
        Context context = view.getContext();
        if (assetItem != null) {
            actualQuantity = assetItem.actualQuantity;
        } else {
            actualQuantity = null;
        }
        // This formats the raw field, not actualCount, so a null quantity reaches formatNumber as
        // null rather than 0.
        Object formattedActual = FormatUtils.formatNumber(actualQuantity, null, 0, null, false, 15);
        if (assetItem != null) {
            recordQuantity = assetItem.recordQuantity;
        } else {
            recordQuantity = null;
        }
        // The template gets three arguments in order: color, counted amount, recorded amount. The
        // result is parsed by HtmlCompat.fromHtml, so its markup is rendered rather than shown as
        // text.
        String string = context.getString(R.string.template_audit_quantity_diff, new Object[]{quantityColor, formattedActual, FormatUtils.formatNumber(recordQuantity, null, 0, null, false, 15)});
        textView3.setText(androidx.core.text.HtmlCompat.fromHtml(string, 63));
        Integer notUse = assetItem != null ? assetItem.notUseQuantity : null;
        if (notUse == null) {
            notUse = 0;
        }
        // All four status rows follow the same rule: a count above 0 shows the dot and the count,
        // and anything else (0, negative or missing) hides both with visibility 8 (GONE). Both
        // branches set visibility because a reused row may still show a previous item's status.
        if (notUse.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleNotUse).setVisibility(0);
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
            appCompatTextView.setVisibility(0);
            TextView textView4 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "tvStatusNotUse");
            if (assetItem != null) {
                notUseQuantity = assetItem.notUseQuantity;
            } else {
                notUseQuantity = null;
            }
            // This value is non-null here, because the defaulted count was above 0 and a null item
            // would have given 0.
            textView4.setText(FormatUtils.formatNumber(notUseQuantity, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleNotUse).setVisibility(8);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
            appCompatTextView2.setVisibility(8);
        }
        Integer normal = assetItem != null ? assetItem.normalQuantity : null;
        if (normal == null) {
            normal = 0;
        }
        if (normal.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleNormal).setVisibility(0);
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
            appCompatTextView3.setVisibility(0);
            TextView textView5 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "tvStatusNormal");
            if (assetItem != null) {
                normalQuantity = assetItem.normalQuantity;
            } else {
                normalQuantity = null;
            }
            textView5.setText(FormatUtils.formatNumber(normalQuantity, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleNormal).setVisibility(8);
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
            appCompatTextView4.setVisibility(8);
        }
        Integer repair = assetItem != null ? assetItem.repairQuantity : null;
        if (repair == null) {
            repair = 0;
        }
        if (repair.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleRepair).setVisibility(0);
            AppCompatTextView tvStatusRepair = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
            tvStatusRepair.setVisibility(0);
            TextView textView6 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView6, "tvStatusRepair");
            if (assetItem != null) {
                repairQuantity = assetItem.repairQuantity;
            } else {
                repairQuantity = null;
            }
            textView6.setText(FormatUtils.formatNumber(repairQuantity, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleRepair).setVisibility(8);
            AppCompatTextView tvStatusRepair2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
            tvStatusRepair2.setVisibility(8);
        }
        Integer sold = assetItem != null ? assetItem.soldQuantity : null;
        if (sold == null) {
            sold = 0;
        }
        if (sold.intValue() > 0) {
            view.findViewById(ResourceIds.vCircleSold).setVisibility(0);
            AppCompatTextView tvStatusSold = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
            tvStatusSold.setVisibility(0);
            TextView textView7 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView7, "tvStatusSold");
            if (assetItem != null) {
                soldQuantity = assetItem.soldQuantity;
            } else {
                soldQuantity = null;
            }
            textView7.setText(FormatUtils.formatNumber(soldQuantity, null, 0, null, false, 15));
        } else {
            view.findViewById(ResourceIds.vCircleSold).setVisibility(8);
            AppCompatTextView tvStatusSold2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
            tvStatusSold2.setVisibility(8);
        }
        // setOnClickListener replaces any listener from an earlier bind, so a reused row always
        // reports the item bound last, which may be null.
        view.setOnClickListener(new app.util2.DebouncedClickListener(view, new ItemClickAction(this, assetItem)));
    }

    /**
     * ctx must be non-null; onItemClick is not checked and may be null.
     */
    public AuditItemAdapter(Context ctx, ArrayList<AssetItem> items, Function1<? super AssetItem, Unit> onItemClick) {
        super(ctx, items);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        this.onItemClick = (Function1<AssetItem, Unit>) onItemClick;
    }
}
