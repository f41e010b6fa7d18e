package app.asset.location.adapter;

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

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;

/**
 * Pick-list rows shown as "code - name". The selected item is highlighted, and items with children
 * get an arrow.
 */
public final class ChooseLocationAdapter extends BaseRecyclerAdapter {

    public final Function1<LocationItem, Unit> onLocationSelected;

    public ChooseLocationAdapter(Context ctx, ArrayList<LocationItem> list
    , Function1<? super LocationItem, Unit> onLocationSelected) {
        super(ctx, list);
        Intrinsics.d(ctx, "ctx");
        this.onLocationSelected = (Function1<LocationItem, Unit>) onLocationSelected;
    }

    @Override
    public BaseViewHolder onCreateHolder(View view, int viewType) {
        Intrinsics.d(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindItem(BaseViewHolder viewHolder, ListItem listItem, int position) {
        LocationItem location = (LocationItem) listItem;
        Intrinsics.d(viewHolder, "holder");

        View itemView = viewHolder.itemView;
        TextView tvLocationName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvLocationName);
        Intrinsics.a((Object) tvLocationName, "tvLocationName");
        // String concatenation turns a null item or field into the text "null". For example, a
        // null code and the name "A" give "null - A".
        tvLocationName.setText((location != null ? location.code : null) + " - " + (location != null ? location.name : null));
        // Both branches set the color, so a reused row view never keeps the highlight of an
        // earlier selected item.
        if (location != null && location.isSelected) {
            TextView tvParentName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvLocationName);
            Context context = itemView.getContext();
            Intrinsics.a((Object) context, "context");
            Intrinsics.d(context, "$this$colorAt");
            tvParentName.setTextColor(t0.h.f.a.a(context, R.color.colorPrimary));
        } else {
            TextView tvParentName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvLocationName);
            Context context2 = itemView.getContext();
            Intrinsics.a((Object) context2, "context");
            tvParentName.setTextColor(u0.j.a.c.e0.d.a(context2, R.attr.theme_textBlack, null, false, 6));
        }
        u0.j.a.c.e0.d.a(itemView, new ChooseLocationClickAction(this, location));
        // INVISIBLE (4) rather than GONE keeps the arrow's space, so rows with and without
        // children line up.
        if (Intrinsics.a(location != null ? location.hasChildren : null, Boolean.valueOf(true))) {
            AppCompatImageView imgLink = itemView.findViewById(ResourceIds.ivNav);
            imgLink.setVisibility(0);
        } else {
            AppCompatImageView imgLink = itemView.findViewById(ResourceIds.ivNav);
            imgLink.setVisibility(4);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_asset_location;
    }
}
