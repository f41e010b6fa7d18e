/*
 * Recycler adapter for the dialog's location rows, where each row edits how many units of an asset
 * go to one location. bindContentItem stores the row's AssetItem and the change callback in the
 * holder and turns a null locationQuantity into 0. It writes that value into the edit field with
 * the watcher detached and wires the increase and decrease buttons to QuantityClickHandler. Each
 * holder's TextWatcher parses typed text back into locationQuantity, refreshes the button states
 * and calls the callback, so the items themselves hold the user's choices. A focus listener set
 * once per holder corrects the field when focus leaves.
 */
package app.asset.selectlocation.adapter;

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
import app.util2.DebouncedClickListener;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import unnamed.QuantityClickHandler;

import vn.com.cyretro.amisasset.R;

public final class LocationAdapter extends BaseRecyclerAdapter {
    /**
     * Called with the row's item after each text-driven quantity change; the dialog uses it to
     * recompute its total.
     */
    public final Function1<AssetItem, Unit> onItemClick;

    @Override
    public void bindContentItem(BaseViewHolder baseHolder, ListItem listItem, int position) {
        LocationViewHolder holder = (LocationViewHolder) baseHolder;
        AssetItem data = (AssetItem) listItem;
        Function1<AssetItem, Unit> onItemClick = this.onItemClick;
        // Holders are recycled, so the item and callback are replaced on every bind before the
        // watcher or buttons can read them.
        holder.asset = data;
        holder.onQuantityChanged = onItemClick;
        if (data != null) {
            Integer locationQuantity = data.locationQuantity;
            // Writes 0 back into the item itself, so after binding a row's locationQuantity is
            // never null.
            data.locationQuantity = locationQuantity != null ? locationQuantity.intValue() : 0;
        }
        // Runs after asset is replaced, so enabled states and tints reflect this row rather than
        // the holder's previous one.
        holder.refreshButtons();
        View itemView = holder.itemView;
        AppCompatEditText edtQuantity = (AppCompatEditText) itemView.findViewById(ResourceIds.edtQuantity);
        ((AppCompatEditText) edtQuantity.findViewById(ResourceIds.edtQuantity)).removeTextChangedListener(holder.textWatcher);
        AssetItem asset = holder.asset;
        edtQuantity.setText(FormatUtils.formatNumber(asset != null ? asset.locationQuantity : null, null, 0, null, false, 15));
        ((AppCompatEditText) edtQuantity.findViewById(ResourceIds.edtQuantity)).addTextChangedListener(holder.textWatcher);

        /*
           Y d liu:
           Cp bin, ni dung (v tr, s lng)...
         */
        View view = holder.itemView;
        TextView tvLocation = (AppCompatTextView) view.findViewById(ResourceIds.tvLocation);
        tvLocation.setText(data != null ? data.locationName : null);
        TextView tvQuantity = (AppCompatTextView) view.findViewById(ResourceIds.tvQuantity);
        tvQuantity.setText(view.getContext()
                .getString(R.string.template_quantity,
                        FormatUtils.formatNumber(data != null ? data.quantity : null, null, 0, null, false, 15)));

        // Bt s kin click nt Tng (ivIncrease) v Gim (ivDecrease)
        AppCompatImageView ivIncrease = (AppCompatImageView) view.findViewById(ResourceIds.ivIncrease);
        // Index 0 increases and 1 decreases. setOnClickListener replaces the previous listener on
        // each bind, so a recycled row never acts on an earlier item.
        ivIncrease.setOnClickListener(new DebouncedClickListener(ivIncrease, new QuantityClickHandler(0, view, this, data)));
        AppCompatImageView ivDecrease = (AppCompatImageView) view.findViewById(ResourceIds.ivDecrease);
        ivDecrease.setOnClickListener(new DebouncedClickListener(ivDecrease, new QuantityClickHandler(1, view, this, data)));
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        return new LocationViewHolder(view);
    }

    /**
     * @param ctx         Context cn tham chiu n
     * @param items       Danh sch data
     * @param onItemClick Hm x l la chn ti sn
     */
    public LocationAdapter(Context ctx, ArrayList<AssetItem> items, Function1<? super AssetItem, Unit> onItemClick) {
        super(ctx, items);
        // Unchecked cast narrowing the wildcard; the callback is only ever invoked with AssetItem
        // arguments.
        this.onItemClick = (Function1<AssetItem, Unit>) onItemClick;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_asset_select_location;
    }

    /**
     * Per-row state that outlives a single bind. The text watcher and focus listener are created
     * once in the constructor, while asset and onQuantityChanged are swapped by each bind.
     */
    public static final class LocationViewHolder extends BaseViewHolder {

        //region Properties
        /**
         * Item tn ti sn.
         */
        public AssetItem asset;

        /**
         * Hm x l cp nht s lng.
         */
        public Function1<? super AssetItem, Unit> onQuantityChanged;

        /**
         * S kin cp nht s lng.
         */
        public TextWatcher textWatcher;
        //endregion

        public final void refreshButtons() {
            // Decrease is disabled and tinted with the background colour below 1. Increase is
            // disabled once the quantity reaches the item's quantity, which counts as 1 when null.
            // For example, 3 of 3 disables only increase, and 0 of 3 disables only decrease.
            AssetItem asset = this.asset;
            Integer locationQuantity;
            int quantity;
            if (asset != null && (locationQuantity = asset.locationQuantity) != null) {
                quantity = locationQuantity;
            } else {
                quantity = 0;
            }
            ImageView ivDecrease = (AppCompatImageView) itemView.findViewById(ResourceIds.ivDecrease);
            int decreaseColor;
            if (quantity < 1) {
                ivDecrease.setEnabled(false);
                decreaseColor = ContextCompat.getColor(ivDecrease.getContext(), R.color.colorBackground);
            } else {
                ivDecrease.setEnabled(true);
                decreaseColor = ContextCompat.getColor(ivDecrease.getContext(), R.color.colorIconGray);
            }
            ivDecrease.setColorFilter(decreaseColor);
            ImageView ivIncrease = (AppCompatImageView) itemView.findViewById(ResourceIds.ivIncrease);
            AssetItem asset1 = this.asset;
            Integer totalQuantity;
            int maxQuantity;
            if (asset1 != null && (totalQuantity = asset1.quantity) != null) {
                maxQuantity = totalQuantity;
            } else {
                maxQuantity = 1;
            }
            int increaseColor;
            if (quantity >= maxQuantity) {
                ivIncrease.setEnabled(false);
                increaseColor = ContextCompat.getColor(ivIncrease.getContext(), R.color.colorBackground);
            } else {
                ivIncrease.setEnabled(true);
                increaseColor = ContextCompat.getColor(ivIncrease.getContext(), R.color.colorIconGray);
            }
            ivIncrease.setColorFilter(increaseColor);
        }

        public LocationViewHolder(View view) {
            super(view);
            AppCompatEditText edtQuantity = (AppCompatEditText) itemView.findViewById(ResourceIds.edtQuantity);
            // The focus listener keeps this holder, not an item, so it always reads whichever
            // asset is currently bound.
            edtQuantity.setOnFocusChangeListener(new QuantityFocusListener(edtQuantity, this));
            //region Events
            textWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // A null asset skips parsing but still refreshes buttons and calls the
                    // callback.
                    AssetItem asset = LocationViewHolder.this.asset;
                    if (asset != null) {
                        int quantity = 0;
                        if (s != null) {
                            String text = s.toString();
                            if (text != null) {
                                // Commas and dots are both stripped before parsing, so "1,250" and
                                // "1.250" both become 1250. Empty or non-numeric text, or digits
                                // beyond int range, give 0.
                                String withoutCommas = StringsKt.replace(text, ",", "", false);
                                if (withoutCommas != null) {
                                    String digits = StringsKt.replace(withoutCommas, ".", "", false);
                                    if (digits != null) {
                                        Integer parsed = StringsKt.toIntOrNull(digits);
                                        if (parsed != null) {
                                            quantity = parsed;
                                        }
                                    }
                                }
                            }
                        }
                        // Written directly into the bound item, so the quantity is kept without
                        // any separate save step.
                        asset.locationQuantity = quantity;
                    }
                    // Buttons are refreshed before the callback, so their state already matches
                    // the new value when listeners react.
                    LocationViewHolder.this.refreshButtons();
                    LocationViewHolder holder = LocationViewHolder.this;
                    Function1<? super AssetItem, Unit> onQuantityChanged = holder.onQuantityChanged;
                    if (onQuantityChanged != null) {
                        onQuantityChanged.invoke(holder.asset);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            };
            //endregion
        }
    }
}
