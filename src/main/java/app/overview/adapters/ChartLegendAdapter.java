/*
 * Binds legend rows for the overview pie chart. Each item is an EditTextItem whose key is a
 * ChartCategory, and its row shows a dot tinted with the category's colour and the category's
 * label. Rows whose item or key is null are left untouched, so a recycled view keeps whatever it
 * showed before.
 */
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

import androidx.core.content.ContextCompat;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class ChartLegendAdapter extends BaseRecyclerAdapter {
    /**
     * Items are expected to be EditTextItem instances keyed by ChartCategory, since
     * bindContentItem casts them without checking.
     */
    public ChartLegendAdapter(Context context, ArrayList arrayList) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_overview_chart_legend;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        EditTextItem editTextItem = (EditTextItem) listItem;
        if (editTextItem != null) {
            ChartCategory chartCategory = (ChartCategory) editTextItem.key;
            if (chartCategory != null) {
                View dot = view.findViewById(ResourceIds.vDot);
                Intrinsics.checkExpressionValueIsNotNull((Object) dot, "vDot");
                Context context = view.getContext();
                Intrinsics.checkExpressionValueIsNotNull((Object) context, "context");
                Intrinsics.checkParameterIsNotNull(context, "$this$drawableAt");
                // Every row loads the same background drawable. If it cannot be loaded, the dot's
                // background is set to null.
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.bg_legend_overview);
                if (drawable != null) {
                    Context itemContext = view.getContext();
                    Intrinsics.checkExpressionValueIsNotNull((Object) itemContext, "context");
                    int colorRes = chartCategory.getColorRes();
                    Intrinsics.checkParameterIsNotNull(itemContext, "$this$colorAt");
                    // mutate gives this row its own drawable state, so tinting it does not carry
                    // over to other views that loaded the same resource.
                    drawable = drawable.mutate();
                    drawable.setTint(ContextCompat.getColor(itemContext, colorRes));
                } else {
                    drawable = null;
                }
                dot.setBackground(drawable);
                TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.tvLegend);
                Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvLegend");
                // The label is resolved from the category's string resource id through the row's
                // context.
                textView.setText(view.getContext().getString(chartCategory.getLabelRes()));
            }
        }
    }
}
