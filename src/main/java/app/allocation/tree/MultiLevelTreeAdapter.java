/*
 * Recycler adapter that renders allocation summaries as rows showing a name, a date and a title
 * color marking rows with children. Each holder is created with the expand icon hidden and the
 * date shown. Binding fills the row and attaches debounced click listeners to the icon and to the
 * row. Each listener is an ItemClickListener built from a different code, this adapter and the
 * item. The constructor keeps the callback passed in as onExpandClick.
 */
package app.allocation.tree;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AllocationSummary;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ItemClickListener;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiLevelTreeAdapter extends BaseRecyclerAdapter {
    /**
     * Callback from the constructor; it is kept on the adapter, which is itself handed to each
     * ItemClickListener.
     */
    public final Function1<AllocationSummary, Unit> onExpandClick;

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        BaseViewHolder holder = new BaseViewHolder(view);
        AppCompatImageView ivExpand = view.findViewById(ResourceIds.ivExpand);
        Intrinsics.checkExpressionValueIsNotNull(ivExpand, "view.ivExpand");
        // INVISIBLE keeps the icon's space in the layout, and binding never changes this
        // visibility.
        ivExpand.setVisibility(View.INVISIBLE);
        AppCompatTextView tvDate = view.findViewById(ResourceIds.tvDate);
        Intrinsics.checkExpressionValueIsNotNull(tvDate, "view.tvDate");
        tvDate.setVisibility(View.VISIBLE);
        return holder;
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, ListItem listItem, int position) {
        AllocationSummary item = (AllocationSummary) listItem;
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;
        TextView tvContent = (AppCompatTextView) itemView.findViewById(ResourceIds.tvContent);
        Intrinsics.checkExpressionValueIsNotNull(tvContent, "tvContent");
        tvContent.setText(item != null ? item.name : null);
        AppCompatImageView ivExpand = (AppCompatImageView) itemView.findViewById(ResourceIds.ivExpand);
        Intrinsics.checkExpressionValueIsNotNull(ivExpand, "ivExpand");
        // The icon's listener uses code 0, and the whole row uses code 1 further down.
        ivExpand.setOnClickListener(new app.util2.DebouncedClickListener(ivExpand, new ItemClickListener(0, this, item)));
        TextView titleView;
        int textColor;
        // Items with children are highlighted in the primary color
        if (item != null && item.hasChild) {
            titleView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvContent);
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            textColor = androidx.core.content.ContextCompat.getColor(context, R.color.colorPrimary);
        } else {
            titleView = (AppCompatTextView) itemView.findViewById(ResourceIds.tvContent);
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            android.util.TypedValue typedValue = new android.util.TypedValue();
            context.getTheme().resolveAttribute(R.attr.theme_textBlack, typedValue, true);
            textColor = typedValue.data;
        }
        titleView.setTextColor(textColor);
        TextView tvDate = (AppCompatTextView) itemView.findViewById(ResourceIds.tvDate);
        Intrinsics.checkExpressionValueIsNotNull(tvDate, "tvDate");
        // The pattern "dd' thg 'MM" puts the literal " thg " between day and month, so 5 March
        // formats as "05 thg 03". A null item passes a null date.
        tvDate.setText(FormatUtils.formatDate(
                item != null ? (Calendar) item.refDate.getValue(AllocationSummary.delegatedProperties[0]) : null,
                "dd' thg 'MM"));
        itemView.setOnClickListener(new app.util2.DebouncedClickListener(itemView, new ItemClickListener(1, this, item)));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_multi_level_tree;
    }

    public MultiLevelTreeAdapter(Context context, ArrayList<AllocationSummary> arrayList, Function1<? super AllocationSummary, Unit> onItemCallback) {
        super(context, arrayList);
        // The parameter accepts functions over supertypes of AllocationSummary, and the cast
        // narrows the stored type to one taking AllocationSummary.
        this.onExpandClick = (Function1<AllocationSummary, Unit>) onItemCallback;
    }
}
