/*
 * Binds asset items into list rows and passes taps to a caller-supplied function. Each bind writes
 * the code, name and formatted quantity, and chooses a status label and colour. It also attaches a
 * click listener that hands the row's asset to onItemClick through AssetClickListener.
 */
package app.list.item;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.allocation.process.AssetItem;
import app.allocation.enums.AssetStatus;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.DebouncedClickListener;
import app.util2.FormatUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.amisasset.R;

public final class AssetAdapter extends BaseRecyclerAdapter<AssetItem, BaseViewHolder> {
    @Override
    public int getContentLayoutId() {
        return R.layout.item_asset;
    }

    @NotNull
    @Override
    public BaseViewHolder createContentViewHolder(@NotNull View v, int viewType) {
        return new BaseViewHolder(v);
    }

    /**
     * Called with the tapped asset; AssetClickListener reads it through getOnItemClick.
     */
    public final Function1<AssetItem, Unit> onItemClick;

    public AssetAdapter(Context ctx, ArrayList<AssetItem> items,
                        Function1<? super AssetItem, Unit> onItemClick) {
        super(ctx, items);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // The wildcard function type is narrowed by cast to fit this field.
        this.onItemClick = (Function1<AssetItem, Unit>) onItemClick;
    }

    public Function1<AssetItem, Unit> getOnItemClick() {
        return onItemClick;
    }

    @Override
    public void bindContentItem(@NotNull BaseViewHolder holder, @NotNull AssetItem item, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AssetItem asset = (AssetItem) item;
        View v = holder.itemView;

        AppCompatTextView tvCode = v.findViewById(ResourceIds.tvAssetCode);
        Intrinsics.checkNotNullExpressionValue(tvCode, "tvAssetCode");
        tvCode.setText(asset != null ? asset.getAssetCode() : null);

        AppCompatTextView tvName = v.findViewById(ResourceIds.tvAssetName);
        Intrinsics.checkNotNullExpressionValue(tvName, "tvAssetName");
        tvName.setText(asset != null ? asset.getAssetName() : null);

        // The status label is shown only when the asset is not disabled and its status has a label
        // resource; every other case blanks the state text.
        Integer labelRes = null;
        // areEqual treats a null flag as not disabled: an isDisabled of null or false takes this
        // branch, and only true skips to the blank label.
        if (!Intrinsics.areEqual(asset != null ? asset.isDisabled() : null, Boolean.valueOf(true))
        ) {
            AssetStatus status = asset != null
                    ? asset.getStatus()
                    : null;
            labelRes = status != null
                    ? status.labelRes
                    : null;
            if (labelRes != null) {
                AppCompatTextView tvState = v.findViewById(ResourceIds.tvState);
                Intrinsics.checkNotNullExpressionValue(tvState, "tvState");
                tvState.setText(v.getContext().getString(labelRes));

                AppCompatTextView tv = v.findViewById(ResourceIds.tvState);
                // NOT_USE is drawn in the primary colour and every other labelled status in gray;
                // for example, an asset whose status is NOT_USE and has a label resource shows
                // that label in colorPrimary.
                if (Intrinsics.areEqual(asset != null ? asset.getStatus() : null, AssetStatus.NOT_USE)) {
                    Context context = v.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    tv.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

                } else {
                    Context context = v.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    tv.setTextColor(ContextCompat.getColor(context, R.color.textGray));
                }
            } else {
                AppCompatTextView tvState = v.findViewById(ResourceIds.tvState);
                Intrinsics.checkNotNullExpressionValue(tvState, "tvState");
                tvState.setText("");
            }
        } else {
            // Disabled assets show no status text, whatever their status value.
            AppCompatTextView tvState = v.findViewById(ResourceIds.tvState);
            Intrinsics.checkNotNullExpressionValue(tvState, "tvState");
            tvState.setText("");
        }

        AppCompatTextView tvQty = v.findViewById(ResourceIds.tvQuantity);
        Intrinsics.checkNotNullExpressionValue(tvQty, "tvQuantity");
        // The quantity, which may be null, is formatted by FormatUtils.formatNumber before
        // display.
        tvQty.setText(FormatUtils.formatNumber(asset != null ? asset.getQuantity() : null, null, 0, null, false, 15));

        // A new listener is attached on every bind, so a recycled row reports the asset it now
        // shows; AssetClickListener runs inside DebouncedClickListener.
        v.setOnClickListener(new DebouncedClickListener(v, new AssetClickListener(this, asset)));
    }
}
