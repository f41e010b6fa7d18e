/*
 * Recycler adapter whose first row is a root marker and whose later rows are named locations.
 * Position 0 shows only a root icon, drawn as selected when it is also the last row. Every later
 * row shows its name with a navigation icon, and only the last one shows the vLine. Clicking any
 * row, the root included, passes its item to onLocationSelected through LocationClickAction.
 */
package app.asset.location.adapter;

import app.util2.DebouncedClickListener;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.LocationItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationAdapter extends BaseRecyclerAdapter<LocationItem, BaseViewHolder> {

    /**
     * May be null; LocationClickAction checks it before calling.
     */
    public final Function1<LocationItem, Unit> onLocationSelected;

    @Override
    public void bindContentItem(BaseViewHolder viewHolder, LocationItem listItem, int position) {
        LocationItem location = (LocationItem) listItem;

        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        View itemView = viewHolder.itemView;

        AppCompatImageView imgLink = itemView.findViewById(ResourceIds.ivNav);
        Intrinsics.checkExpressionValueIsNotNull((Object) imgLink, "ivNav");
        // The root row hides the arrow, name and line with GONE (8), so they take no space, and
        // shows ivRoot with VISIBLE (0).
        if (position == 0) {
            imgLink.setVisibility(8);
            AppCompatImageView ivRoot = itemView.findViewById(ResourceIds.ivRoot);
            ivRoot.setVisibility(0);
            AppCompatTextView tvLocationName = itemView.findViewById(ResourceIds.tvLocationName);
            tvLocationName.setVisibility(8);
            View vLine = itemView.findViewById(ResourceIds.vLine);
            Intrinsics.checkExpressionValueIsNotNull((Object) vLine, "vLine");
            vLine.setVisibility(8);
            // The root is also the last row only when there is one item: getItemCount() 1 gives 1
            // - 1 = 0, so the selected root icon is used.
            if (position == (getItemCount() - 1)) {
                ((AppCompatImageView) itemView.findViewById(ResourceIds.ivRoot)).setImageResource(R.drawable.ic_icon_root_location_selected);
            } else {
                ((AppCompatImageView) itemView.findViewById(ResourceIds.ivRoot)).setImageResource(R.drawable.ic_icon_root_location_non_selected);
            }
        } else {
            // Each named row resets ivNav, ivRoot and the name's visibility, since a recycled
            // holder may have drawn the root row before.
            imgLink.setVisibility(0);
            AppCompatImageView ivRoot = itemView.findViewById(ResourceIds.ivRoot);
            ivRoot.setVisibility(8);
            AppCompatTextView tvLocationName = itemView.findViewById(ResourceIds.tvLocationName);
            tvLocationName.setVisibility(0);
            TextView tvName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvLocationName);
            Intrinsics.checkExpressionValueIsNotNull((Object) tvName, "tvLocationName");
            tvName.setText(location != null ? location.name : null);
            // Only the last row shows vLine. For example, with 3 items position 2 shows it and
            // position 1 hides it with INVISIBLE (4).
            if (position == getItemCount() - 1) {
                View vLine = itemView.findViewById(ResourceIds.vLine);
                vLine.setVisibility(0);
            } else {
                View vLine = itemView.findViewById(ResourceIds.vLine);
                vLine.setVisibility(4);
            }
        }
        // A new listener per bind captures this row's item, so a recycled view reports the item it
        // now shows.
        itemView.setOnClickListener(new DebouncedClickListener(itemView, new LocationClickAction(this, position, location)));
    }

    public LocationAdapter(Context ctx, ArrayList<LocationItem> list, Function1<? super LocationItem, Unit> onLocationSelected) {
        super(ctx, list);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        // The ? super LocationItem function is cast to Function1<LocationItem, Unit>, which any
        // such function accepts.
        this.onLocationSelected = (Function1<LocationItem, Unit>) onLocationSelected;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_location_selected;
    }
}
