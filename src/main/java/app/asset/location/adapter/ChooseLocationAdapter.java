/*
 * Recycler adapter for a pickable list of locations. Each row shows "code - name" and colours the
 * name with the primary colour when the item is selected, or with the theme's black text colour
 * otherwise. The navigation arrow appears only for items marked as having children. On click,
 * through a DebouncedClickListener and ChooseLocationClickAction, the row passes its item to
 * onLocationSelected.
 */
package app.asset.location.adapter;

import androidx.core.content.ContextCompat;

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

public final class ChooseLocationAdapter extends BaseRecyclerAdapter<LocationItem, BaseViewHolder> {

    /**
     * May be null; ChooseLocationClickAction checks it before calling.
     */
    public final Function1<LocationItem, Unit> onLocationSelected;

    public ChooseLocationAdapter(Context ctx, ArrayList<LocationItem> list
    , Function1<? super LocationItem, Unit> onLocationSelected) {
        super(ctx, list);
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        // The ? super LocationItem function is cast to Function1<LocationItem, Unit>; calling it
        // with a LocationItem is valid for any such function.
        this.onLocationSelected = (Function1<LocationItem, Unit>) onLocationSelected;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder viewHolder, LocationItem listItem, int position) {
        LocationItem location = (LocationItem) listItem;
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");

        View itemView = viewHolder.itemView;
        TextView tvLocationName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvLocationName);
        Intrinsics.checkExpressionValueIsNotNull((Object) tvLocationName, "tvLocationName");
        // Code and name are joined with " - ", so code "L01" and name "Store" give "L01 - Store".
        tvLocationName.setText((location != null ? location.code : null) + " - " + (location != null ? location.name : null));
        // Both branches set a colour on every bind, so a recycled row never keeps the selected
        // colour of an item it showed before.
        if (location != null && location.isSelected) {
            TextView tvParentName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvLocationName);
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
            Intrinsics.checkParameterIsNotNull(context, "$this$colorAt");
            tvParentName.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            TextView tvParentName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvLocationName);
            Context context2 = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object) context2, "context");
            tvParentName.setTextColor(themeColor(context2, R.attr.theme_textBlack));
        }
        // A new listener is attached on each bind with this row's item, so a recycled view reports
        // the item it currently shows.
        itemView.setOnClickListener(new DebouncedClickListener(itemView, new ChooseLocationClickAction(this, location)));
        // areEqual against true means only a true hasChildren shows the arrow. False or null hides
        // it with INVISIBLE (4), keeping the row layout unchanged.
        if (Intrinsics.areEqual(location != null ? location.hasChildren : null, Boolean.valueOf(true))) {
            AppCompatImageView imgLink = itemView.findViewById(ResourceIds.ivNav);
            imgLink.setVisibility(0);
        } else {
            AppCompatImageView imgLink = itemView.findViewById(ResourceIds.ivNav);
            imgLink.setVisibility(4);
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_choose_asset_location;
    }

    /**
     * Resolves a theme attribute to a colour. If it points to a colour resource, that resource is
     * loaded; otherwise the attribute's data is used as the colour value.
     */
    private static int themeColor(Context context, int attr) {
        android.util.TypedValue typedValue = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId != 0 ? ContextCompat.getColor(context, typedValue.resourceId) : typedValue.data;
    }
}
