/*
 * Shows pending task tiles, each an EditTextItem whose key is a TaskType and whose value is a
 * count. A tile shows the type's action text, its icon, and the count as text. Every tile is
 * forced to a width computed once in the constructor, and each bind attaches a debounced
 * LegendClickListener that hands the tile's item to onItemClick.
 */
package app.overview.adapters;

import app.util2.DebouncedClickListener;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.overview.model.TaskType;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;
import app.ui.model.ListItem;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingTaskAdapter extends BaseRecyclerAdapter {
    /**
     * Tile width in pixels, computed once from the display width when the adapter is built.
     */
    public final int itemWidth;
    public final Function1<EditTextItem<TaskType, Integer>, Unit> onItemClick;

    @Override
    public int getContentLayoutId() {
        return R.layout.item_overview_task_pending;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        View itemView = baseViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object) itemView, "itemView");
        // Overrides whatever width the layout declares. This relies on the inflated view already
        // carrying layout params; a null from getLayoutParams would throw here.
        itemView.getLayoutParams().width = this.itemWidth;
        return baseViewHolder;
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        EditTextItem editTextItem = (EditTextItem) listItem;
        TaskType actionType;
        // The key is read twice, once for the action text and once for the icon. A null item or
        // key skips both and leaves the recycled tile's previous text and icon.
        if (!(editTextItem == null || (actionType = (TaskType) editTextItem.key) == null)) {
            int actionRes = actionType.getActionRes();
            ((AppCompatTextView) view.findViewById(ResourceIds.tvAction)).setText(actionRes);
        }
        TaskType taskType;
        if (!(editTextItem == null || (taskType = (TaskType) editTextItem.key) == null)) {
            ((AppCompatImageView) view.findViewById(ResourceIds.ivIcon)).setImageResource(taskType.getIconRes());
        }
        Integer count;
        // A null count likewise leaves the old count text in place. Otherwise it is shown as a
        // plain decimal, so 7 becomes "7".
        if (!(editTextItem == null || (count = (Integer) editTextItem.value) == null)) {
            int intValue = count.intValue();
            TextView textView = (AppCompatTextView) view.findViewById(ResourceIds.tvCount);
            Intrinsics.checkExpressionValueIsNotNull((Object) textView, "tvCount");
            textView.setText(String.valueOf(intValue));
        }
        // The listener captures this tile's item, which may be null, and is replaced on every bind
        // so recycled tiles report their current item.
        view.setOnClickListener(new DebouncedClickListener(view, new LegendClickListener(this, editTextItem)));
    }

    public PendingTaskAdapter(Context context, ArrayList<EditTextItem<TaskType, Integer>> arrayList, Function1<? super EditTextItem<TaskType, Integer>, Unit> onItemClick) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onItemClick = (Function1<EditTextItem<TaskType, Integer>, Unit>) onItemClick;
        // Example: a 1080 px wide display with a padding_layout of 32 px gives (1080 - 96) / 2 =
        // 492 px. Integer division drops any odd pixel.
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull((Object) resources, "context.resources");
        // Two items per row: screen width minus outer and middle padding, halved
        this.itemWidth = (resources.getDisplayMetrics().widthPixels
                - context.getResources().getDimensionPixelSize(R.dimen.padding_layout) * 3) / 2;
    }
}
