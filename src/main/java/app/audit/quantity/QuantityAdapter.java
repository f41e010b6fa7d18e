/*
 * Lists AssetItems as editable quantity rows, each with an audit status name and icon, a number
 * field, and increase and decrease buttons. Each bind points the reused QuantityHolder at the new
 * item and callback and reloads the field with the watcher detached. After that, every edit is
 * parsed into the item's editedQuantity, the decrease button is enabled only above zero, and
 * onQuantityChanged receives the item. QuantityFocusListener refills a field left empty, and
 * QuantityStepperListener handles the two buttons.
 */
package app.audit.quantity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.allocation.process.AssetItem;
import app.audit.model.AuditStatus;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import unnamed.QuantityStepperListener;

import vn.com.cyretro.amisasset.R;



public final class QuantityAdapter extends BaseRecyclerAdapter {
    /**
     * Passed to each holder at bind time; it is called after every text change in any row,
     * including the focus listener's setText.
     */
    public final Function1<AssetItem, Unit> onQuantityChanged;

    public static final class QuantityHolder extends BaseViewHolder {
        /**
         * Item and callback are replaced on every bind, because the holder and its watcher outlive
         * any one row.
         */
        public AssetItem item;
        public Function1<? super AssetItem, Unit> listener;
        /**
         * Built once per holder in the constructor, then detached and reattached around each bind.
         */
        public TextWatcher textWatcher;

        public final void updateDecreaseState() {
            Context context;
            int i;
            AssetItem assetItem = this.item;
            Integer quantity;
            int editedQuantity;
            // A missing item or an unset quantity counts as 0, which disables the button.
            if (assetItem != null && (quantity = assetItem.editedQuantity) != null) {
                editedQuantity = quantity;
            } else {
                editedQuantity = 0;
            }
            View itemView = this.itemView;
            ImageView appCompatImageView = (AppCompatImageView) itemView.findViewById(ResourceIds.ivDecrease);
            // Below 1 the button is disabled and tinted with the background colour, so a 0 cannot
            // be decreased with it; at 1 or more it is enabled with the gray icon tint.
            if (editedQuantity < 1) {
                appCompatImageView.setEnabled(false);
                context = appCompatImageView.getContext();
                i = R.color.colorBackground;
            } else {
                appCompatImageView.setEnabled(true);
                context = appCompatImageView.getContext();
                i = R.color.colorIconGray;
            }
            appCompatImageView.setColorFilter(ContextCompat.getColor(context, i));
        }

        public QuantityHolder(View view) {
            super(view);
            View itemView = this.itemView;
            AppCompatEditText appCompatEditText = (AppCompatEditText) itemView.findViewById(ResourceIds.edtQuantity);
            // The focus listener keeps a reference to this holder and reads its item when focus
            // changes, so it stays correct across rebinds.
            appCompatEditText.setOnFocusChangeListener(new QuantityFocusListener(appCompatEditText, this));
            textWatcher = new TextWatcher() {
                @Override // android.text.TextWatcher
                public void afterTextChanged(Editable s) {
                    AssetItem assetItem = QuantityHolder.this.item;
                    if (assetItem != null) {
                        int i = 0;
                        if (s != null) {
                            String valueOf = s.toString();
                            if (valueOf != null) {
                                // grouping separators are removed before parsing
                                String withoutCommas = kotlin.text.StringsKt.replace(valueOf, ",", "", false);
                                if (withoutCommas != null) {
                                    // "1,250" and "1.250" both become 1250 here, while "1.5"
                                    // becomes 15.
                                    String digits = kotlin.text.StringsKt.replace(withoutCommas, ".", "", false);
                                    if (digits != null) {
                                        // Empty text, non-digits and values beyond Int range all
                                        // give null, so the quantity falls back to 0: "abc" or
                                        // "99999999999" store 0.
                                        Integer num = kotlin.text.StringsKt.toIntOrNull(digits);
                                        if (num != null) {
                                            i = num;
                                        }
                                    }
                                }
                            }
                        }
                        // The item is written only when present, but the button refresh and the
                        // callback below run either way, so the callback can receive null.
                        assetItem.editedQuantity = i;
                    }
                    QuantityHolder.this.updateDecreaseState();
                    Function1<? super AssetItem, Unit> onItemCallback = QuantityHolder.this.listener;
                    if (onItemCallback != null) {
                        onItemCallback.invoke(QuantityHolder.this.item);
                    }
                }

                @Override // android.text.TextWatcher
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override // android.text.TextWatcher
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            };
        }
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public int getContentLayoutId() {
        return R.layout.item_edit_audit_quantity;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public BaseViewHolder createContentViewHolder(View view, int i) {
        return new QuantityHolder(view);
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public void bindContentItem(BaseViewHolder holder, ListItem item, int i) {
        int i2;
        QuantityHolder quantityHolder = (QuantityHolder) holder;
        AssetItem assetItem = (AssetItem) item;
        Function1<AssetItem, Unit> onQuantityChanged = this.onQuantityChanged;
        quantityHolder.item = assetItem;
        quantityHolder.listener = onQuantityChanged;
        if (assetItem != null) {
            Integer editedQuantity = assetItem.editedQuantity;
            // Null quantities become 0 before anything reads them, so the field and the decrease
            // button start from a number.
            assetItem.editedQuantity = editedQuantity == null ? 0 : editedQuantity.intValue();
        }
        quantityHolder.updateDecreaseState();
        View itemView = quantityHolder.itemView;
        AppCompatEditText appCompatEditText = (AppCompatEditText) itemView.findViewById(ResourceIds.edtQuantity);
        ((AppCompatEditText) appCompatEditText.findViewById(ResourceIds.edtQuantity)).removeTextChangedListener(quantityHolder.textWatcher);
        AssetItem holderItem = quantityHolder.item;
        appCompatEditText.setText(FormatUtils.formatNumber(holderItem != null ? holderItem.editedQuantity : null, null, 0, null, false, 15));
        ((AppCompatEditText) appCompatEditText.findViewById(ResourceIds.edtQuantity)).addTextChangedListener(quantityHolder.textWatcher);
        View itemView5 = quantityHolder.itemView;
        TextView appCompatTextView = (AppCompatTextView) itemView5.findViewById(ResourceIds.tvName);
        AuditStatus nameStatus;
        String name;
        if (assetItem != null && (nameStatus = assetItem.getAuditStatus()) != null) {
            // The label is the status's name string resource; it is left empty when the item or
            // its status is null.
            name = itemView5.getContext().getString(nameStatus.nameResId);
        } else {
            name = null;
        }
        appCompatTextView.setText(name);
        AppCompatImageView appCompatImageView = (AppCompatImageView) itemView5.findViewById(ResourceIds.ivIncrease);
        // Codes 0 and 1 tell the increase listener apart from the decrease one; both get the row
        // view, this adapter and the current item.
        appCompatImageView.setOnClickListener(new app.util2.DebouncedClickListener(appCompatImageView, new QuantityStepperListener(0, itemView5, this, assetItem)));
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) itemView5.findViewById(ResourceIds.ivDecrease);
        appCompatImageView2.setOnClickListener(new app.util2.DebouncedClickListener(appCompatImageView2, new QuantityStepperListener(1, itemView5, this, assetItem)));
        AppCompatImageView appCompatImageView3 = (AppCompatImageView) itemView5.findViewById(ResourceIds.ivIcon);
        AuditStatus auditStatus = null;
        if (assetItem != null) {
            auditStatus = assetItem.getAuditStatus();
        }
        if (auditStatus == null) {
            i2 = R.drawable.bg_audit_not_use;
        } else {
            // The icon depends on enum declaration order: ordinal 1 is normal, 2 is repair and 3
            // is sold, while ordinal 0, any higher ordinal and a null status fall back to not_use.
            // Reordering AuditStatus changes which icon appears.
            int ordinal = auditStatus.ordinal();
            if (ordinal == 1) {
                i2 = R.drawable.bg_audit_normal;
            } else if (ordinal == 2) {
                i2 = R.drawable.bg_audit_repair;
            } else if (ordinal == 3) {
                i2 = R.drawable.bg_audit_sold;
            } else {
                i2 = R.drawable.bg_audit_not_use;
            }
        }
        appCompatImageView3.setImageResource(i2);
    }

    public QuantityAdapter(Context context, ArrayList<AssetItem> arrayList, Function1<? super AssetItem, Unit> onQuantityChanged) {
        super(context, arrayList);
        this.onQuantityChanged = (Function1<AssetItem, Unit>) onQuantityChanged;
    }
}
