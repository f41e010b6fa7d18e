/*
 * Binds overview rows in a RecyclerView. Each EditTextItem carries an AuditItem key and an Integer
 * count. A row shows the key's icon and title and the formatted count. A debounced click hands the
 * row's key to onItemClick through ItemClickAction.
 */
package audit.overview.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.ids.ResourceIds;
import app.allocation.enums.AuditItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.EditTextItem;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AuditOverviewAdapter extends BaseRecyclerAdapter {
    public AuditOverviewAdapter(Context context, ArrayList<EditTextItem<AuditItem, Integer>> list, Function1<? super AuditItem, Unit> onItemCallback) {
        super(context, list);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        // The callback may be null, and ItemClickAction then ignores clicks.
        this.onItemClick = (Function1<AuditItem, Unit>) onItemCallback;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public int getContentLayoutId() {
        return R.layout.item_audit_overview;
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public BaseViewHolder createContentViewHolder(View view, int i) {
        return new BaseViewHolder(view);
    }

    @Override // app.ui.adapter.BaseRecyclerAdapter
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        EditTextItem editTextItem = (EditTextItem) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.itemView;
        // When the item or its key is null, the icon and title are left untouched, so a recycled
        // row keeps whatever its previous binding set.
        if (editTextItem != null) {
            AuditItem auditItem = (AuditItem) editTextItem.key;
            if (auditItem != null) {
                ((AppCompatImageView) view.findViewById(ResourceIds.ivIcon)).setImageResource(auditItem.iconRes);
                TextView appCompatTextView = (AppCompatTextView) view.findViewById(ResourceIds.tvContent);
                Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvContent");
                appCompatTextView.setText(view.getContext().getString(auditItem.titleRes));
            }
        }
        TextView appCompatTextView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvQuantity);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvQuantity");
        // The count comes from the item's value, and a null item passes null to formatNumber.
        appCompatTextView2.setText(FormatUtils.formatNumber$default(editTextItem != null ? (Integer) editTextItem.value : null, null, 0, null, false, 15));
        // The listener is replaced on each bind and captures this item, so a click reports the
        // item currently bound to the row, not an earlier one.
        view.setOnClickListener(new app.util2.DebouncedClickListener(view, new ItemClickAction(this, editTextItem)));
    }

    public final Function1<AuditItem, Unit> onItemClick;
}
