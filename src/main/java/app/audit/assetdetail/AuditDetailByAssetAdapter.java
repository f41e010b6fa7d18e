/*
 * Shows one audited asset as a list of rows, each an EditTextItem whose key is an AuditItemType
 * and whose value is an AssetItem. getItemViewType turns three special keys into the codes 100,
 * 101 and 102, and onCreateViewHolder maps those codes to a quantity layout, a separator line or
 * an external-status layout, each with its own holder class. onBindViewHolder then picks what to
 * fill by the holder's class, not by the key. Any other row goes to the base adapter, which uses
 * createContentViewHolder, getContentLayoutId and bindContentItem to show a title and one value
 * chosen by the key's ordinal. Across the bind paths, an actual value that differs from its
 * expected value is drawn in red.
 */
package app.audit.assetdetail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.allocation.process.AssetItem;
import app.allocation.enums.AssetStatus;
import app.audit.model.AuditItemType;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import vn.com.cyretro.amisasset.R;

/**
 * Holds no state of its own; it reads the base adapter's items list and inflater, and every item
 * in that list is treated as an EditTextItem.
 */
public final class AuditDetailByAssetAdapter extends BaseRecyclerAdapter<ListItem, BaseViewHolder> {
    @Override
    public int getItemViewType(int position) {
        ListItem listItem = items.get(position);
        // Each item must be an EditTextItem or null; any other ListItem makes this cast throw
        // ClassCastException. A null item yields a null key, so it falls through to the base type.
        EditTextItem editTextItem = (EditTextItem) listItem;
        if ((editTextItem != null ? (AuditItemType) editTextItem.key : null) == AuditItemType.STATUS_BY_QUANTITY) {
            return 100;
        }
        if ((editTextItem != null ? (AuditItemType) editTextItem.key : null) == AuditItemType.LINE) {
            return 101;
        }
        if ((editTextItem != null ? (AuditItemType) editTextItem.key : null) == AuditItemType.STATUS_EXTERNAL) {
            return 102;
        }
        // Keys without a special layout, and null items, take whatever view type the base adapter
        // gives, and later bind through bindContentItem.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        EditTextItem item;
        View itemView;
        AssetItem itemValue;
        // Quantity row: asset name, actual against expected quantity, the user or owner, and up to
        // four status counters.
        if (holder instanceof QuantityViewHolder) {
            ListItem listItem = items.get(position);
            EditTextItem editTextItem = (EditTextItem) listItem;
            item = editTextItem;
            // A null item leaves itemValue null. Every read below then falls back to null or 0
            // instead of throwing.
            if (editTextItem != null) {
                itemValue = (AssetItem) item.value;
            } else {
                itemValue = null;
            }
            itemView = holder.itemView;
            // checkNotNullExpressionValue throws NullPointerException if the inflated layout lacks
            // this view.
            final TextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvName);
            Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
            tvName.setText(itemValue != null ? itemValue.assetName : null);
            Integer actualQuantity = itemValue != null ? itemValue.actualQuantity : null;
            // Missing quantities count as 0 when choosing the colour, so actual null with expected
            // 0 counts as equal. Actual 3 with expected 5 counts as different.
            int actual = actualQuantity != null ? actualQuantity : 0;
            Integer quantity = itemValue != null ? itemValue.quantity : null;
            int expected = quantity != null ? quantity : 0;
            // differing quantities are highlighted in red
            String quantityColor = actual != expected ? "#f54343" : "#212121";
            TextView tvQuantity = (AppCompatTextView) itemView.findViewById(ResourceIds.tvQuantity);
            Intrinsics.checkNotNullExpressionValue(tvQuantity, "tvQuantity");
            // The string template takes a colour and the two formatted numbers, actual first, then
            // expected. fromHtml applies the colour markup, and flag 63 is HtmlCompat's compact
            // mode. The numbers are formatted from the raw nullable fields, not from the zeroed
            // ints above.
            tvQuantity.setText(androidx.core.text.HtmlCompat.fromHtml(itemView.getContext().getString(R.string.template_audit_quantity_diff, quantityColor,
                    FormatUtils.formatNumber$default(itemValue != null ? itemValue.actualQuantity : null, null, 0, null, false, 15),
                    FormatUtils.formatNumber$default(itemValue != null ? itemValue.quantity : null, null, 0, null, false, 15)), 63));
            AppCompatTextView appCompatTextView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetEmployee);
            Intrinsics.checkNotNullExpressionValue(appCompatTextView, "tvAssetEmployee");
            String name = itemValue != null ? itemValue.userName : null;
            // The name falls back from userName to ownerName; if both are null, the
            // non_object_usage string is shown.
            name = name == null ? itemValue != null ? itemValue.ownerName : null : name;
            appCompatTextView.setText(name == null ? itemView.getContext().getString(R.string.non_object_usage) : name);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvAssetEmployee);
            // areEqual is a null-safe equals, so two null departments count as matching and keep
            // black text. A null against a set department turns the name red.
            if (!Intrinsics.areEqual(itemValue != null ? itemValue.expectedDepartment : null, itemValue != null ? itemValue.actualDepartment : null)) {
                Context context2 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                appCompatTextView2.setTextColor(ContextCompat.getColor(context2, R.color.textRed2));
            } else {
                Context context3 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "context");
                appCompatTextView2.setTextColor(ContextCompat.getColor(context3, R.color.textBlack));
            }
            Integer num3 = itemValue != null ? itemValue.notUseActual : null;
            Integer num4 = itemValue != null ? itemValue.notUseExpected : null;
            // A status counter is hidden only when both its actual and expected values are 0,
            // negative or null. With notUseActual 0 and notUseExpected 2, it shows "0" in red.
            if ((num3 != null ? num3.intValue() : 0) <= 0 && (num4 != null ? num4.intValue() : 0) <= 0) {
                // 8 is View.GONE, so the dot and the count take no space; 0 below is View.VISIBLE.
                itemView.findViewById(ResourceIds.vCircleNotUse).setVisibility(8);
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUse);
                appCompatTextView3.setVisibility(8);
            } else {
                itemView.findViewById(ResourceIds.vCircleNotUse).setVisibility(0);
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUse);
                appCompatTextView4.setVisibility(0);
                TextView textView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUse);
                Intrinsics.checkNotNullExpressionValue(textView, "tvStatusNotUse");
                // Only the actual count is displayed. The expected count shows up only through the
                // colour.
                textView.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.notUseActual : null, null, 0, null, false, 15));
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUse);
                // Compares the boxed Integers with equals, not reference identity, so 1000 and
                // 1000 match even when they are separate objects.
                if (!Intrinsics.areEqual(itemValue != null ? itemValue.notUseActual : null, itemValue != null ? itemValue.notUseExpected : null)) {
                    Context context4 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "context");
                    appCompatTextView5.setTextColor(ContextCompat.getColor(context4, R.color.textRed2));
                } else {
                    Context context5 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "context");
                    appCompatTextView5.setTextColor(ContextCompat.getColor(context5, R.color.textBlack));
                }
            }
            // Same show, hide and colour rule as the not-use counter, applied to the normal pair.
            Integer num6 = itemValue != null ? itemValue.normalActual : null;
            Integer num7 = itemValue != null ? itemValue.normalExpected : null;
            if ((num6 != null ? num6.intValue() : 0) <= 0 && (num7 != null ? num7.intValue() : 0) <= 0) {
                itemView.findViewById(ResourceIds.vCircleNormal).setVisibility(8);
                AppCompatTextView appCompatTextView6 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormal);
                appCompatTextView6.setVisibility(8);
            } else {
                itemView.findViewById(ResourceIds.vCircleNormal).setVisibility(0);
                AppCompatTextView appCompatTextView7 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormal);
                appCompatTextView7.setVisibility(0);
                TextView gonetView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormal);
                Intrinsics.checkNotNullExpressionValue(gonetView, "tvStatusNormal");
                gonetView.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.normalActual : null, null, 0, null, false, 15));
                AppCompatTextView appCompatTextView8 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormal);
                if (!Intrinsics.areEqual(itemValue != null ? itemValue.normalActual : null, itemValue != null ? itemValue.normalExpected : null)) {
                    Context context6 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context6, "context");
                    appCompatTextView8.setTextColor(ContextCompat.getColor(context6, R.color.textRed2));
                } else {
                    Context context7 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context7, "context");
                    appCompatTextView8.setTextColor(ContextCompat.getColor(context7, R.color.textBlack));
                }
            }
            // Same rule for the repair pair.
            Integer num9 = itemValue != null ? itemValue.repairActual : null;
            Integer num10 = itemValue != null ? itemValue.repairExpected : null;
            if ((num9 != null ? num9.intValue() : 0) <= 0 && (num10 != null ? num10.intValue() : 0) <= 0) {
                itemView.findViewById(ResourceIds.vCircleRepair).setVisibility(8);
                AppCompatTextView appCompatTextView9 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepair);
                appCompatTextView9.setVisibility(8);
            } else {
                itemView.findViewById(ResourceIds.vCircleRepair).setVisibility(0);
                AppCompatTextView height7 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepair);
                height7.setVisibility(0);
                TextView cell3 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepair);
                Intrinsics.checkNotNullExpressionValue(cell3, "tvStatusRepair");
                cell3.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.repairActual : null, null, 0, null, false, 15));
                AppCompatTextView infinite = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepair);
                if (!Intrinsics.areEqual(itemValue != null ? itemValue.repairActual : null, itemValue != null ? itemValue.repairExpected : null)) {
                    Context context8 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context8, "context");
                    infinite.setTextColor(ContextCompat.getColor(context8, R.color.textRed2));
                } else {
                    Context context9 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context9, "context");
                    infinite.setTextColor(ContextCompat.getColor(context9, R.color.textBlack));
                }
            }
            // Same rule for the sold pair, the last block of the quantity row.
            Integer num12 = itemValue != null ? itemValue.soldActual : null;
            Integer num13 = itemValue != null ? itemValue.soldExpected : null;
            if ((num12 != null ? num12.intValue() : 0) <= 0 && (num13 != null ? num13.intValue() : 0) <= 0) {
                itemView.findViewById(ResourceIds.vCircleSold).setVisibility(8);
                AppCompatTextView mHorizontalLine = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSold);
                mHorizontalLine.setVisibility(8);
            } else {
                itemView.findViewById(ResourceIds.vCircleSold).setVisibility(0);
                AppCompatTextView height8 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSold);
                height8.setVisibility(0);
                TextView tvStatusSold = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSold);
                Intrinsics.checkNotNullExpressionValue(tvStatusSold, "tvStatusSold");
                tvStatusSold.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.soldActual : null, null, 0, null, false, 15));
                AppCompatTextView finite = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSold);
                if (!Intrinsics.areEqual(itemValue != null ? itemValue.soldActual : null, itemValue != null ? itemValue.soldExpected : null)) {
                    Context context10 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context10, "context");
                    finite.setTextColor(ContextCompat.getColor(context10, R.color.textRed2));
                } else {
                    Context context11 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context11, "context");
                    finite.setTextColor(ContextCompat.getColor(context11, R.color.textBlack));
                }
            }
        } else if (holder instanceof ExternalViewHolder) {
            // External row: a title from the key, then the same four status counters bound to the
            // views with the External suffix.
            ExternalViewHolder externalViewHolder = (ExternalViewHolder) holder;
            ListItem listItem2 = items.get(position);
            EditTextItem editTextItem2 = (EditTextItem) listItem2;
            item = editTextItem2;
            if (editTextItem2 != null) {
                itemValue = (AssetItem) item.value;
            } else {
                itemValue = null;
            }
            itemView = externalViewHolder.itemView;
            // The title is set only when the item and its key are non-null; otherwise a reused
            // view keeps its previous title.
            if (item != null) {
                AuditItemType key = (AuditItemType) item.key;
                if (key != null) {
                    TextView tv2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvTitleExternal);
                    Intrinsics.checkNotNullExpressionValue(tv2, "tvTitleExternal");
                    tv2.setText(itemView.getContext().getString(key.titleRes));
                }
            }
            // Same rule as the quantity row: hidden when both values are at most 0, otherwise the
            // actual count is shown, in red if it differs from expected.
            Integer num15 = itemValue != null ? itemValue.notUseActual : null;
            Integer num16 = itemValue != null ? itemValue.notUseExpected : null;
            if ((num15 != null ? num15.intValue() : 0) <= 0 && (num16 != null ? num16.intValue() : 0) <= 0) {
                itemView.findViewById(ResourceIds.vCircleNotUseExternal).setVisibility(8);
                AppCompatTextView cal = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUseExternal);
                cal.setVisibility(8);
            } else {
                itemView.findViewById(ResourceIds.vCircleNotUseExternal).setVisibility(0);
                AppCompatTextView calendar = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUseExternal);
                calendar.setVisibility(0);
                TextView bar = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUseExternal);
                Intrinsics.checkNotNullExpressionValue(bar, "tvStatusNotUseExternal");
                bar.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.notUseActual : null, null, 0, null, false, 15));
                AppCompatTextView minWidth = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNotUseExternal);
                if (!Intrinsics.areEqual(itemValue != null ? itemValue.notUseActual : null, itemValue != null ? itemValue.notUseExpected : null)) {
                    Context context12 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context12, "context");
                    minWidth.setTextColor(ContextCompat.getColor(context12, R.color.textRed2));
                } else {
                    Context context13 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context13, "context");
                    minWidth.setTextColor(ContextCompat.getColor(context13, R.color.textBlack));
                }
            }
            // Normal pair for the external layout.
            Integer num18 = itemValue != null ? itemValue.normalActual : null;
            Integer num19 = itemValue != null ? itemValue.normalExpected : null;
            if ((num18 != null ? num18.intValue() : 0) <= 0 && (num19 != null ? num19.intValue() : 0) <= 0) {
                itemView.findViewById(ResourceIds.vCircleNormalExternal).setVisibility(8);
                AppCompatTextView edit = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormalExternal);
                edit.setVisibility(8);
            } else {
                itemView.findViewById(ResourceIds.vCircleNormalExternal).setVisibility(0);
                AppCompatTextView infinite2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormalExternal);
                infinite2.setVisibility(0);
                TextView tvStatusNormalExternal = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormalExternal);
                Intrinsics.checkNotNullExpressionValue(tvStatusNormalExternal, "tvStatusNormalExternal");
                tvStatusNormalExternal.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.normalActual : null, null, 0, null, false, 15));
                AppCompatTextView cell4 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusNormalExternal);
                if (!Intrinsics.areEqual(itemValue != null ? itemValue.normalActual : null, itemValue != null ? itemValue.normalExpected : null)) {
                    Context context14 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context14, "context");
                    cell4.setTextColor(ContextCompat.getColor(context14, R.color.textRed2));
                } else {
                    Context context15 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context15, "context");
                    cell4.setTextColor(ContextCompat.getColor(context15, R.color.textBlack));
                }
            }
            // Repair pair for the external layout.
            Integer num21 = itemValue != null ? itemValue.repairActual : null;
            Integer num22 = itemValue != null ? itemValue.repairExpected : null;
            if ((num21 != null ? num21.intValue() : 0) <= 0 && (num22 != null ? num22.intValue() : 0) <= 0) {
                itemView.findViewById(ResourceIds.vCircleRepairExternal).setVisibility(8);
                AppCompatTextView repairExternalView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepairExternal);
                repairExternalView.setVisibility(8);
            } else {
                itemView.findViewById(ResourceIds.vCircleRepairExternal).setVisibility(0);
                AppCompatTextView repairExternalView2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepairExternal);
                repairExternalView2.setVisibility(0);
                TextView tvStatusRepairExternal = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepairExternal);
                Intrinsics.checkNotNullExpressionValue(tvStatusRepairExternal, "tvStatusRepairExternal");
                tvStatusRepairExternal.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.repairActual : null, null, 0, null, false, 15));
                TextView extraNode = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusRepairExternal);
                if (!Intrinsics.areEqual(itemValue != null ? itemValue.repairActual : null, itemValue != null ? itemValue.repairExpected : null)) {
                    Context context16 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context16, "context");
                    extraNode.setTextColor(ContextCompat.getColor(context16, R.color.textRed2));
                } else {
                    Context context17 = itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context17, "context");
                    extraNode.setTextColor(ContextCompat.getColor(context17, R.color.textBlack));
                }
            }
            Integer num24 = itemValue != null ? itemValue.soldActual : null;
            Integer num25 = itemValue != null ? itemValue.soldExpected : null;
            if ((num24 != null ? num24.intValue() : 0) <= 0 && (num25 != null ? num25.intValue() : 0) <= 0) {
                itemView.findViewById(ResourceIds.vCircleSoldExternal).setVisibility(8);
                AppCompatTextView space = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSoldExternal);
                space.setVisibility(8);
                // Nothing follows the sold block, so returning here only skips the visible branch
                // below.
                return;
            }
            // Reached only when soldActual or soldExpected is above 0.
            itemView.findViewById(ResourceIds.vCircleSoldExternal).setVisibility(0);
            AppCompatTextView tvStatusSoldExternal = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSoldExternal);
            tvStatusSoldExternal.setVisibility(0);
            TextView tvStatusSoldExternal2 = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSoldExternal);
            Intrinsics.checkNotNullExpressionValue(tvStatusSoldExternal2, "tvStatusSoldExternal");
            tvStatusSoldExternal2.setText(FormatUtils.formatNumber$default(itemValue != null ? itemValue.soldActual : null, null, 0, null, false, 15));
            AppCompatTextView ellipsisVal = (AppCompatTextView) itemView.findViewById(ResourceIds.tvStatusSoldExternal);
            if (!Intrinsics.areEqual(itemValue != null ? itemValue.soldActual : null, itemValue != null ? itemValue.soldExpected : null)) {
                Context context18 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context18, "context");
                ellipsisVal.setTextColor(ContextCompat.getColor(context18, R.color.textRed2));
            } else {
                Context context19 = itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context19, "context");
                ellipsisVal.setTextColor(ContextCompat.getColor(context19, R.color.textBlack));
            }
        } else if (holder instanceof LineViewHolder) {
            // separator rows have nothing to bind
        } else {
            // Rows with the base view type are bound by the base adapter.
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem item, int position) {
        String value;
        // The item may be null; then the title is left as is and the content becomes empty.
        EditTextItem editValueItem = (EditTextItem) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        View valView = holder.itemView;
        if (editValueItem != null) {
            AuditItemType key = (AuditItemType) editValueItem.key;
            if (key != null) {
                TextView tvTitle = (AppCompatTextView) valView.findViewById(ResourceIds.tvTitle);
                Intrinsics.checkNotNullExpressionValue(tvTitle, "tvTitle");
                // titleRes is a string resource id carried by each AuditItemType constant.
                tvTitle.setText(valView.getContext().getString(key.titleRes));
            }
        }
        AuditItemType pk = editValueItem != null ? (AuditItemType) editValueItem.key : null;
        // rows at ordinals 5, 9, 14 and 17 are shown in red
        int i = R.color.textBlack;
        if (pk != null) {
            int ordinal = pk.ordinal();
            if (ordinal == 5 || ordinal == 9 || ordinal == 14 || ordinal == 17) {
                i = R.color.textRed2;
            }
        }
        TextView nonVisibleElementsInHierarchy = (AppCompatTextView) valView.findViewById(ResourceIds.tvContent);
        Context context = valView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        nonVisibleElementsInHierarchy.setTextColor(ContextCompat.getColor(context, i));
        // A null value makes every case below show null, "--" or an empty string, depending on the
        // case.
        AssetItem editValue = editValueItem != null ? (AssetItem) editValueItem.value : null;
        CharSequence txtContent;
        // A null key skips the switch and shows an empty string.
        if (pk != null) {
            // cases follow the ordinals of AuditItemType
            switch (pk.ordinal()) {
                case 0:
                    // Plain text fields are passed through as they are, so a null code, name or
                    // serial number leaves the view empty instead of showing "--".
                    txtContent = editValue != null ? editValue.code : null;
                    break;
                case 1:
                    txtContent = editValue != null ? editValue.name : null;
                    break;
                case 2:
                    txtContent = editValue != null ? editValue.serialNumber : null;
                    break;
                case 3:
                    // Ordinals 3 and 5 both show actualQuantity, and 4 shows quantity, each
                    // formatted with the helper's defaults.
                    txtContent = FormatUtils.formatNumber$default(editValue != null ? editValue.actualQuantity : null, null, 0, null, false, 15);
                    break;
                case 4:
                    txtContent = FormatUtils.formatNumber$default(editValue != null ? editValue.quantity : null, null, 0, null, false, 15);
                    break;
                case 5:
                    txtContent = FormatUtils.formatNumber$default(editValue != null ? editValue.actualQuantity : null, null, 0, null, false, 15);
                    break;
                case 6: {
                    // Status rows show the localized label of the asset status, or nothing when
                    // the asset has no such status.
                    AssetStatus status = editValue != null ? editValue.getPrimaryStatus() : null;
                    txtContent = status != null ? valView.getContext().getString(status.labelRes) : null;
                    break;
                }
                case 8: {
                    AssetStatus status3 = editValue != null ? editValue.getSecondaryStatus() : null;
                    txtContent = status3 != null ? valView.getContext().getString(status3.labelRes) : null;
                    break;
                }
                case 9: {
                    AssetStatus status2 = editValue != null ? editValue.getPrimaryStatus() : null;
                    txtContent = status2 != null ? valView.getContext().getString(status2.labelRes) : null;
                    break;
                }
                // Falls back from userName to userCode, then to "--". For example, userName null
                // and userCode "U01" shows "U01". Ordinal 14 repeats this lookup.
                case 12:
                    if (editValue == null || (value = editValue.userName) == null) {
                        value = editValue != null ? editValue.userCode : null;
                    }
                    txtContent = value != null ? value : "--";
                    break;
                case 13:
                    // Owner row: ownerName, then ownerCode, then "--".
                    if (editValue == null || (value = editValue.ownerName) == null) {
                        value = editValue != null ? editValue.ownerCode : null;
                    }
                    txtContent = value != null ? value : "--";
                    break;
                case 14:
                    if (editValue == null || (value = editValue.userName) == null) {
                        value = editValue != null ? editValue.userCode : null;
                    }
                    txtContent = value != null ? value : "--";
                    break;
                case 15:
                    // Ordinals 15 and 16 both read location, with "--" when it is missing.
                    txtContent = editValue != null && editValue.location != null ? editValue.location : "--";
                    break;
                case 16:
                    txtContent = editValue != null && editValue.location != null ? editValue.location : "--";
                    break;
                case 17:
                    txtContent = editValue != null && editValue.description != null ? editValue.description : "--";
                    break;
                case 18:
                    // The last audited date and result are shown as stored, with no formatting
                    // here.
                    txtContent = editValue != null && editValue.latestAuditedDate != null ? editValue.latestAuditedDate : "--";
                    break;
                case 19:
                    txtContent = editValue != null && editValue.latestAuditedResult != null ? editValue.latestAuditedResult : "--";
                    break;
                // Ordinals without a case, such as 7, 10 and 11, show an empty string.
                default:
                    txtContent = "";
                    break;
            }
        } else {
            txtContent = "";
        }
        TextView tvContent = (AppCompatTextView) valView.findViewById(ResourceIds.tvContent);
        Intrinsics.checkNotNullExpressionValue(tvContent, "tvContent");
        tvContent.setText(txtContent);
    }

    @Override
    public BaseViewHolder createContentViewHolder(View v, int viewType) {
        // Default rows need no special holder; their views are looked up by id at bind time.
        return new BaseViewHolder(v);
    }

    @Override
    public int getContentLayoutId() {
        // Layout inflated by the base adapter for rows whose type getItemViewType leaves to it.
        return R.layout.item_after_audit_detail_by_asset;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup p, int viewType) {
        Intrinsics.checkNotNullParameter(p, "parent");
        if (viewType == 100) {
            View itemView = inflater.inflate(R.layout.item_after_audit_detail_by_asset_quantity, p, false);
            Intrinsics.checkNotNullExpressionValue(itemView, "layoutInflater.inflate(R\u2026_quantity, parent, false)");
            return new QuantityViewHolder(itemView);
        }
        if (viewType == 101) {
            View itemView2 = inflater.inflate(R.layout.item_line, p, false);
            Intrinsics.checkNotNullExpressionValue(itemView2, "layoutInflater.inflate(R\u2026item_line, parent, false)");
            // Separator rows get their own holder class, so onBindViewHolder can recognize them
            // and bind nothing.
            return new LineViewHolder(itemView2);
        }
        if (viewType == 102) {
            View itemView3 = inflater.inflate(R.layout.item_after_audit_detail_by_asset_external, p, false);
            Intrinsics.checkNotNullExpressionValue(itemView3, "layoutInflater.inflate(R\u2026_external, parent, false)");
            return new ExternalViewHolder(itemView3);
        }
        // Any other view type is built by the base adapter, which ends up calling
        // createContentViewHolder.
        return super.onCreateViewHolder(p, viewType);
    }

    /**
     * Passes the context and list straight to the base adapter, which keeps the list as items. The
     * null check on the context runs only after super returns.
     */
    public AuditDetailByAssetAdapter(Context context, ArrayList<ListItem> dataList) {
        super(context, dataList);
        Intrinsics.checkNotNullParameter(context, "ctx");
    }

    /**
     * Marker holder for separator rows; only its class matters, as onBindViewHolder dispatches on
     * it.
     */
    public static final class LineViewHolder extends BaseViewHolder {
        public LineViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    /**
     * Marker holder for the external-status layout, recognized by class in onBindViewHolder.
     */
    public static final class ExternalViewHolder extends BaseViewHolder {
        public ExternalViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    /**
     * Marker holder for the quantity layout, recognized by class in onBindViewHolder.
     */
    public static final class QuantityViewHolder extends BaseViewHolder {
        public QuantityViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
