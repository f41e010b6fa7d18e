/*
 * A recycler adapter that lists an employee's allocated assets inside the quota dialog, one row
 * per AllocatedAssetItem showing its name, formatted quota and description. The list goes to
 * BaseRecyclerAdapter. The three overrides supply the row layout, a plain BaseViewHolder and the
 * binding, which looks up the text views by id on every bind.
 */
package app.quota.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.allocation.process.AllocatedAssetItem;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EmployeeQuotaAdapter extends BaseRecyclerAdapter {
    @Override
    public BaseViewHolder createContentViewHolder(View view, int i) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_employee_detail_alloc_quota;
    }

    public EmployeeQuotaAdapter(Context context, ArrayList<AllocatedAssetItem> arrayList, Function1<? super AllocatedAssetItem, Unit> listener) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int i) {
        // The cast lets a null item through; every field read below checks for it, so a null item
        // leaves all three texts set to null.
        AllocatedAssetItem allocatedAssetItem = (AllocatedAssetItem) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View view = baseViewHolder.containerView;
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(ResourceIds.tvName);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvName");
        // str stays null unless an item exists, so a null item clears tvDescription instead of
        // leaving the text from a reused row.
        String str = null;
        appCompatTextView.setText(allocatedAssetItem != null ? allocatedAssetItem.name : null);
        AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(ResourceIds.tvQuota);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvQuota");
        // The quota goes through FormatUtils.formatNumber together with fixed extra arguments; a
        // null quota is passed on as it is.
        appCompatTextView2.setText(
                FormatUtils.formatNumber(allocatedAssetItem != null ? allocatedAssetItem.quota : null, null, 0,
                        null, false, 15));
        AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(ResourceIds.tvDescription);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "tvDescription");
        if (allocatedAssetItem != null) {
            str = allocatedAssetItem.description;
        }
        appCompatTextView3.setText(str);
    }
}
