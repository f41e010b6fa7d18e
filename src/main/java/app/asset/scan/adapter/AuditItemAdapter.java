/*
 * Fills the rows of an audit list from AssetItem entries, laying each row out one of two ways. A
 * group row shows a counted-or-expected quantity and per-status counts. A single row shows "1x",
 * its audit status text and a location coloured by whether it matches the location in
 * AuditActivity.locationData. Both kinds then show the assignee chosen by usage type and wire four
 * click targets. The base adapter drives layout, holder creation and binding through the three
 * overrides, and clicks flow back out through ItemCloseAction and PositionCallbackListener.
 */
package app.asset.scan.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.allocation.process.AssetItem;
import app.allocation.process.AuditResponse;
import app.audit.model.AuditStatus;
import app.allocation.type.UsageType;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;


import unnamed.PositionCallbackListener;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AuditActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class AuditItemAdapter extends BaseRecyclerAdapter {
    /**
     * Called with the row's item when its close icon is clicked (see ItemCloseAction); it may be
     * null, and then that click does nothing.
     */
    public final Function1<AssetItem, Unit> onItemClick;
    /**
     * Stored from the constructor's last argument and exposed to listeners built with this
     * adapter; nothing in this class calls it.
     */
    public final Function3<AssetItem, Boolean, Integer, Unit> onItemToggle;

    public AuditItemAdapter(Context context, ArrayList<AssetItem> arrayList, Function1<? super AssetItem, Unit> onItemCallback, Function3<? super AssetItem, ? super Boolean, ? super Integer, Unit> scannerCloseAction) {
        super(context, arrayList);
        // Only the context is null-checked, so either callback may be null.
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        this.onItemClick = (Function1<AssetItem, Unit>) onItemCallback;
        this.onItemToggle = (Function3<AssetItem, Boolean, Integer, Unit>) scannerCloseAction;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public BaseViewHolder createContentViewHolder(View view, int i) {
        // One plain holder type is enough because every view is looked up by id on each bind.
        return new BaseViewHolder(view);
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public int getContentLayoutId() {
        // Group and single rows share this one layout, which must contain every id looked up in
        // bindContentItem.
        return R.layout.item_scan_asset_audit;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        // The list entry may be null; the shared text fields then get null text, and the row takes
        // the non-group branch with no status and the fallback usage text.
        AssetItem assetItem = (AssetItem) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkExpressionValueIsNotNull(textView, "tvAssetCode");
        textView.setText(assetItem != null ? assetItem.assetCode : null);
        TextView textView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "tvAssetName");
        textView2.setText(assetItem != null ? assetItem.assetName : null);
        // Only an explicit TRUE selects the group layout, so a null item or a null isGroup() goes
        // to the single-asset branch; inside this branch assetItem is therefore non-null.
        if (Intrinsics.areEqual(assetItem != null ? assetItem.isGroup() : null, Boolean.TRUE)) {
            TextView textView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "tvQuantity");
            StringBuilder sb = new StringBuilder();
            Integer num = assetItem.quantityReal;
            // Shows the counted quantity when present, else the expected one; e.g. quantityReal 3
            // with quantity 5 gives "3x", and quantityReal null gives "5x".
            textView3.setText(sb.append(num == null ? assetItem.quantity : num).append('x').toString());
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ResourceIds.tvStatus);
            // 8 is GONE and 4 is INVISIBLE: the status label is removed while the edit icon keeps
            // its space, and the status strip (0, VISIBLE) is shown instead.
            appCompatTextView.setVisibility(8);
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(ResourceIds.ivEdit);
            appCompatImageView.setVisibility(4);
            View linearLayout = (LinearLayout) view.findViewById(ResourceIds.lnStatus);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "lnStatus");
            Intrinsics.checkParameterIsNotNull(linearLayout, "$this$visible");
            linearLayout.setVisibility(0);
            TextView textView4 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetLocation);
            Intrinsics.checkExpressionValueIsNotNull(textView4, "tvAssetLocation");
            textView4.setText(assetItem.locationName);
            // Group rows always use gray location text, with no comparison against the audited
            // location.
            textView4.setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.textGray));
            Integer num2 = assetItem.notUseCount;
            // Each of the four count badges below is shown only for a count above zero, with null
            // read as zero; e.g. notUseCount 2 shows its dot and "2", while null or 0 hides both.
            // The else branches hide them explicitly because the row view may have been bound to
            // another item before.
            if ((num2 != null ? num2.intValue() : 0) > 0) {
                view.findViewById(ResourceIds.vCircleNotUse).setVisibility(0);
                AppCompatTextView textView5 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
                textView5.setVisibility(0);
                TextView textView6 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
                Intrinsics.checkExpressionValueIsNotNull(textView6, "tvStatusNotUse");
                textView6.setText(FormatUtils.formatNumber$default(assetItem.notUseCount, null, 0, null, false, 15));
            } else {
                view.findViewById(ResourceIds.vCircleNotUse).setVisibility(8);
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNotUse);
                appCompatTextView2.setVisibility(8);
            }
            Integer num3 = assetItem.normalCount;
            if ((num3 != null ? num3.intValue() : 0) > 0) {
                view.findViewById(ResourceIds.vCircleNormal).setVisibility(0);
                AppCompatTextView textView7 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
                textView7.setVisibility(0);
                TextView textView8 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
                Intrinsics.checkExpressionValueIsNotNull(textView8, "tvStatusNormal");
                textView8.setText(FormatUtils.formatNumber$default(assetItem.normalCount, null, 0, null, false, 15));
            } else {
                view.findViewById(ResourceIds.vCircleNormal).setVisibility(8);
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusNormal);
                appCompatTextView3.setVisibility(8);
            }
            Integer num4 = assetItem.repairCount;
            if ((num4 != null ? num4.intValue() : 0) > 0) {
                view.findViewById(ResourceIds.vCircleRepair).setVisibility(0);
                AppCompatTextView textView9 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
                textView9.setVisibility(0);
                TextView textView10 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
                Intrinsics.checkExpressionValueIsNotNull(textView10, "tvStatusRepair");
                textView10.setText(FormatUtils.formatNumber$default(assetItem.repairCount, null, 0, null, false, 15));
            } else {
                view.findViewById(ResourceIds.vCircleRepair).setVisibility(8);
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusRepair);
                appCompatTextView4.setVisibility(8);
            }
            Integer num5 = assetItem.soldCount;
            if ((num5 != null ? num5.intValue() : 0) > 0) {
                view.findViewById(ResourceIds.vCircleSold).setVisibility(0);
                AppCompatTextView textView11 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
                textView11.setVisibility(0);
                TextView textView12 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
                Intrinsics.checkExpressionValueIsNotNull(textView12, "tvStatusSold");
                textView12.setText(FormatUtils.formatNumber$default(assetItem.soldCount, null, 0, null, false, 15));
            } else {
                view.findViewById(ResourceIds.vCircleSold).setVisibility(8);
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatusSold);
                appCompatTextView5.setVisibility(8);
            }
        } else {
            // Single assets always count as one; every view the group branch changes is set back
            // here so a reused row keeps no group-only state.
            TextView textView13 = (AppCompatTextView) view.findViewById(ResourceIds.tvQuantity);
            Intrinsics.checkExpressionValueIsNotNull(textView13, "tvQuantity");
            textView13.setText("1x");
            AppCompatTextView appCompatTextView6 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatus);
            appCompatTextView6.setVisibility(0);
            TextView textView14 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatus);
            Intrinsics.checkExpressionValueIsNotNull(textView14, "tvStatus");
            AuditStatus status;
            String str;
            // With no item or no audit status, the status label stays visible but gets null text.
            if (assetItem != null && (status = assetItem.getAuditStatus()) != null) {
                int titleResId = status.titleResId;
                str = view.getContext().getString(titleResId);
            } else {
                str = null;
            }
            textView14.setText(str);
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(ResourceIds.ivEdit);
            appCompatImageView2.setVisibility(0);
            View linearLayout2 = (LinearLayout) view.findViewById(ResourceIds.lnStatus);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout2, "lnStatus");
            Intrinsics.checkParameterIsNotNull(linearLayout2, "$this$gone");
            linearLayout2.setVisibility(8);
            TextView textView15 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetLocation);
            Intrinsics.checkExpressionValueIsNotNull(textView15, "tvAssetLocation");
            textView15.setText(assetItem != null ? assetItem.locationName : null);
            Integer locationId = assetItem != null ? assetItem.locationId : null;
            // Static state read from AuditActivity at bind time. areEqual treats two nulls as
            // equal, so with no audit location loaded an item without a location shows gray, while
            // any item that has a location shows red.
            AuditResponse currentAudit = AuditActivity.locationData;
            TextView textView16;
            Context context;
            int colorRes;
            // Locations other than the audited one are shown in red
            if (!Intrinsics.areEqual(locationId, currentAudit != null ? currentAudit.locationId : null)) {
                textView16 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetLocation);
                context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                colorRes = R.color.textRed2;
            } else {
                textView16 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetLocation);
                context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                colorRes = R.color.textGray;
            }
            Intrinsics.checkParameterIsNotNull(context, "$this$colorAt");
            textView16.setTextColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
        }
        // A null item yields a null usage, which takes the fallback string, so the ordinal
        // branches below only run with a non-null assetItem.
        UsageType usage;
        if (assetItem != null) {
            usage = UsageType.fromValue(assetItem.getUsage());
        } else {
            usage = null;
        }
        TextView textView18;
        String str2;
        if (usage != null) {
            int ordinal = usage.ordinal();
            // Ordinal 0 shows employeeName and ordinal 1 shows groupName, each falling back to
            // organizationName when null; any other ordinal shows the non_object_usage string.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    textView18 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetEmployee);
                    Intrinsics.checkExpressionValueIsNotNull(textView18, "tvAssetEmployee");
                    str2 = view.getContext().getString(R.string.non_object_usage);
                } else {
                    textView18 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetEmployee);
                    Intrinsics.checkExpressionValueIsNotNull(textView18, "tvAssetEmployee");
                    str2 = assetItem.groupName;
                    if (str2 == null) {
                        str2 = assetItem.organizationName;
                    }
                }
            } else {
                textView18 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetEmployee);
                Intrinsics.checkExpressionValueIsNotNull(textView18, "tvAssetEmployee");
                str2 = assetItem.employeeName;
                if (str2 == null) {
                    str2 = assetItem.organizationName;
                }
            }
        } else {
            textView18 = (AppCompatTextView) view.findViewById(ResourceIds.tvAssetEmployee);
            Intrinsics.checkExpressionValueIsNotNull(textView18, "tvAssetEmployee");
            str2 = view.getContext().getString(R.string.non_object_usage);
        }
        textView18.setText(str2);
        // Listeners are reattached on every bind so each one captures the item and holder now
        // shown in this row.
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(ResourceIds.ivClose);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView3, "ivClose");
        // A close-icon click reaches the adapter's onItemClick with this item through
        // ItemCloseAction.
        appCompatImageView3.setOnClickListener(new app.util2.DebouncedClickListener(appCompatImageView3, new ItemCloseAction(this, assetItem, baseViewHolder)));
        AppCompatImageView appCompatImageView4 = (AppCompatImageView) view.findViewById(ResourceIds.ivEdit);
        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView4, "ivEdit");
        // The edit icon, status label and status strip share PositionCallbackListener and are told
        // apart by its first argument: 0, 1 and 2.
        appCompatImageView4.setOnClickListener(new app.util2.DebouncedClickListener(appCompatImageView4, new PositionCallbackListener(0, this, assetItem, baseViewHolder)));
        AppCompatTextView appCompatTextView7 = (AppCompatTextView) view.findViewById(ResourceIds.tvStatus);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView7, "tvStatus");
        appCompatTextView7.setOnClickListener(new app.util2.DebouncedClickListener(appCompatTextView7, new PositionCallbackListener(1, this, assetItem, baseViewHolder)));
        LinearLayout linearLayout3 = (LinearLayout) view.findViewById(ResourceIds.lnStatus);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout3, "lnStatus");
        linearLayout3.setOnClickListener(new app.util2.DebouncedClickListener(linearLayout3, new PositionCallbackListener(2, this, assetItem, baseViewHolder)));
    }
}
