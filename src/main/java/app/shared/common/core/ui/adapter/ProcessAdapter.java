/*
 * Adapter for a row of steps. Each step's line takes the primary color once the step is reached
 * and the line color otherwise. A positive itemWidth fixes each item's width.
 */
package app.shared.common.core.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

public class ProcessAdapter extends BaseRecyclerAdapter<EditTextItem<Integer, Boolean>, BaseViewHolder> {
    public int viewWidth;
    public int itemWidth;
    public final int count;

    public ProcessAdapter(Context context, int count, ArrayList<EditTextItem<Integer, Boolean>> items) {
        super(context, items);
        this.count = count;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_process;
    }

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindContentItem(BaseViewHolder holder, EditTextItem<Integer, Boolean> item, int position) {
        View view = holder.itemView;
        // When itemWidth is 0 or less, each item keeps the width its layout gives it.
        if (itemWidth > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = itemWidth;
            view.setLayoutParams(params);
        }
        // A step counts as reached when it is editable or its Boolean value is TRUE. A null item
        // or a null value is not reached.
        boolean reached = item != null && (item.editable || Boolean.TRUE.equals(item.value));
        view.findViewById(ResourceIds.vLine).setBackgroundResource(reached ? R.color.colorPrimary : R.color.colorLine);
    }
}
