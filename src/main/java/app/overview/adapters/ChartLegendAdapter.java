package app.overview.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.overview.model.ChartCategory;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;
import app.ui.model.ListItem;

import java.util.ArrayList;

import t0.h.f.ContextCompat;

import vn.com.cyretro.amisasset.R;

import y0.p.c.Intrinsics;

/**
 * Legend rows for the pie chart. Each item's key is a ChartCategory that gives the dot's color and
 * the label text.
 */
public final class ChartLegendAdapter extends BaseRecyclerAdapter {
    public ChartLegendAdapter(Context context, ArrayList arrayList) {
        super(context, arrayList);
        Intrinsics.d(context, "context");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_overview_chart_legend;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        Intrinsics.d(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        Intrinsics.d(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        // A null item or key skips binding entirely, so a recycled row keeps whatever it showed
        // before.
        EditTextItem editTextItem = (EditTextItem) listItem;
        if (editTextItem != null) {
            ChartCategory chartCategory = (ChartCategory) editTextItem.getKey();
            if (chartCategory != null) {
                View dot = view.findViewById(ResourceIds.vDot);
                Intrinsics.a((Object) dot, "vDot");
                Context context = view.getContext();
                Intrinsics.a((Object) context, "context");
                Intrinsics.d(context, "$this$drawableAt");
                // The legend background is tinted with the category's color. If the drawable
                // cannot be loaded, the dot's background is cleared instead.
                Drawable drawable = ContextCompat.c(context, R.drawable.bg_legend_overview);
                if (drawable != null) {
                    Context itemContext = view.getContext();
                    Intrinsics.a((Object) itemContext, "context");
                    int colorRes = chartCategory.getColorRes();
                    Intrinsics.d(itemContext, "$this$colorAt");
                    drawable.setTint(ContextCompat.a(itemContext, colorRes));
                } else {
                    drawable = null;
                }
                dot.setBackground(drawable);
                TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.tvLegend);
                Intrinsics.a((Object) textView, "tvLegend");
                textView.setText(view.getContext().getString(chartCategory.getLabelRes()));
            }
        }
    }
}
