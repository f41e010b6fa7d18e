/*
 * Shows each Tenant as a row of R.layout.item_tenant_login with the company name, and adds a check
 * mark and a highlighted background to the selected tenant. Row taps go through a
 * DebouncedClickListener to a TenantClickHandler, which reports the row's tenant to
 * onTenantSelected. TenantFragment owns the selected flags and refreshes the list.
 */
package tenant.login;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import app.ui.ids.ResourceIds;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.model.ListItem;
import app.allocation.process.Tenant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util2.DebouncedClickListener;

import vn.com.cyretro.amisasset.R;

public final class TenantAdapter
extends BaseRecyclerAdapter {
    public final Function1<Tenant, Unit> onTenantSelected;

    @Override
    public BaseViewHolder createContentViewHolder(View view, int viewType) {
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_tenant_login;
    }

    /**
     * Only the context is checked for null; the items and the callback are passed on or stored
     * without a check.
     */
    public TenantAdapter(Context context, ArrayList<Tenant> arrayList, Function1<? super Tenant, Unit> onItemCallback) {
        super(context, arrayList);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.onTenantSelected = (Function1<Tenant, Unit>) onItemCallback;
    }

    @Override
    public void bindContentItem(BaseViewHolder baseViewHolder, ListItem listItem, int position) {
        // The base adapter must supply only Tenant items. A null item shows no name and an
        // unselected row.
        Tenant tenant = (Tenant) listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        View itemView = baseViewHolder.itemView;
        TextView tvCompanyName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvCompanyName);
        Intrinsics.checkExpressionValueIsNotNull(tvCompanyName, "tvCompanyName");
        tvCompanyName.setText(tenant != null ? tenant.companyName : null);
        ImageView ivCheck = (AppCompatImageView) itemView.findViewById(ResourceIds.ivCheck);
        Intrinsics.checkExpressionValueIsNotNull(ivCheck, "ivCheck");
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so an unselected row keeps the check mark's
        // space and the name does not shift when the selection moves.
        int visibility = tenant != null && tenant.selected ? 0 : 4;
        ivCheck.setVisibility(visibility);
        // The background is set in both cases because a recycled row would otherwise keep the
        // background from an earlier bind.
        int background = tenant != null && tenant.selected ? R.drawable.bg_primary_light : R.drawable.bg_null_gray_selector;
        ((LinearLayout) itemView.findViewById(ResourceIds.lnBackground)).setBackgroundResource(background);
        itemView.setOnClickListener(new DebouncedClickListener(itemView, new TenantClickHandler(this, tenant)));
    }
}
