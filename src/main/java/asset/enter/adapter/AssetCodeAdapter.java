/*
 * RecyclerView adapter that renders asset rows for the code-entry lists and reports taps back
 * through a callback. The enabled flag, fixed at construction, picks one of two row modes.
 * Quantity mode hides the state label and shows used over total quantity. Status mode shows a
 * coloured status label and the plain quantity. Each bind reads the item's code, name, quantities
 * and status, then attaches a click handler that passes the bound item to onItemClick.
 */
package asset.enter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.allocation.enums.AssetStatus;
import app.allocation.process.AssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AssetCodeAdapter extends BaseRecyclerAdapter<AssetItem, BaseViewHolder> {
    /**
     * Chooses the row mode for every bind: true means quantity mode, false means status mode.
     */
    public final boolean enabled;
    /**
     * May be null, in which case ItemClickAction ignores taps.
     */
    public final Function1<AssetItem, Unit> onItemClick;

    public AssetCodeAdapter(Context context, ArrayList<AssetItem> arrayList, boolean z, Function1<? super AssetItem, Unit> onItemCallback) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        this.enabled = z;
        // The cast only narrows the wildcard type so ItemClickAction can call it with an
        // AssetItem.
        this.onItemClick = (Function1<AssetItem, Unit>) onItemCallback;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_enter_asset_code;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, AssetItem listItem, int i) {
        BaseViewHolder baseViewHolder2 = baseViewHolder;
        ListItem listItem2 = listItem;
        int i2 = i;
        Intrinsics.checkParameterIsNotNull(baseViewHolder2, "holder");
        // The item may be null; every field read below guards for that and passes null text
        // instead.
        AssetItem assetItem = (AssetItem) listItem2;
        View itemView = baseViewHolder2.itemView;
        View findViewById = itemView.findViewById(ResourceIds.vLine);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "vLine");
        // The divider is hidden on the first row only. Rows are reused, so it is explicitly made
        // visible again for every other position.
        if (i2 == 0) {
            findViewById.setVisibility(View.INVISIBLE);
        } else {
            findViewById.setVisibility(View.VISIBLE);
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvAssetCode");
        AssetItem assetItem2 = assetItem;
        appCompatTextView.setText(assetItem2 != null ? assetItem2.assetCode : null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvAssetName");
        appCompatTextView2.setText(assetItem2 != null ? assetItem2.assetName : null);
        if (this.enabled) {
            // used / total quantity, no state label
            AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvState);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "tvState");
            // INVISIBLE rather than GONE keeps the label's space in the layout while hiding it.
            appCompatTextView3.setVisibility(View.INVISIBLE);
            TextView textView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvQuantity");
            StringBuilder stringBuilder = new StringBuilder();
            // The text is the formatted used quantity, a slash, then the formatted total quantity,
            // so 3 used of 10 shows those two numbers around '/'.
            stringBuilder.append(FormatUtils.formatNumber$default(assetItem2 != null ? assetItem2.usedQuantity : null, null, 0, null, false, 15));
            stringBuilder.append('/');
            stringBuilder.append(FormatUtils.formatNumber$default(assetItem2 != null ? assetItem2.quantity : null, null, 0, null, false, 15));
            textView.setText(stringBuilder.toString());
        } else {
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvState);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "tvState");
            // In status mode the label is always made visible before its text and colour are set.
            appCompatTextView4.setVisibility(View.VISIBLE);
            TextView textView2;
            Integer labelResId;
            // Allocated items get an empty label; every other item is coloured and labelled by its
            // status.
            if (!Intrinsics.areEqual(assetItem2 != null ? assetItem2.isAllocated() : null, (Object) true)) {
                int colorRes;
                // An unallocated item with status NOT_USE gets colorPrimary. Any other status, or
                // none, gets textGray.
                if ((assetItem2 != null ? assetItem2.getStatus() : null) == AssetStatus.NOT_USE) {
                    colorRes = R.color.colorPrimary;
                } else {
                    colorRes = R.color.textGray;
                }
                Context context = itemView.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                ((AppCompatTextView) itemView.findViewById(ResourceIds.tvState)).setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
                // The label text comes from the status enum's resource id; a missing status or id
                // leaves the label blank.
                AssetStatus status = assetItem2 != null ? assetItem2.getStatus() : null;
                if (status != null) {
                    labelResId = status.labelResId;
                } else {
                    labelResId = null;
                }
                if (labelResId != null) {
                    textView2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvState);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "tvState");
                    textView2.setText(itemView.getContext().getString(labelResId.intValue()));
                } else {
                    textView2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvState);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "tvState");
                    textView2.setText("");
                }
            } else {
                textView2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvState);
                Intrinsics.checkExpressionValueIsNotNull(textView2, "tvState");
                textView2.setText("");
            }
            TextView textView3 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvQuantity");
            // In status mode only the total quantity is shown, without the used count.
            textView3.setText(String.valueOf(FormatUtils.formatNumber$default(assetItem2 != null ? assetItem2.quantity : null, null, 0, null, false, 15)));
        }
        // A new listener is made on each bind and captures this bind's item, so a reused row
        // reports the item it currently shows.
        itemView.setOnClickListener(new app.util2.DebouncedClickListener(itemView, new ItemClickAction(this, i, assetItem)));
    }
}
