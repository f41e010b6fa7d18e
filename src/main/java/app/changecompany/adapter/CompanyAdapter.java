/*
 * Binds each CompanyItem to a row showing its name and a switch that reflects its selected flag,
 * and sends taps to the callback given at construction. Taps go through a DebouncedClickListener
 * wrapping a CompanyClickListener, which holds this adapter and the row's company.
 */
package app.changecompany.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import app.allocation.process.CompanyItem;
import app.util2.DebouncedClickListener;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;

public final class CompanyAdapter extends BaseRecyclerAdapter {
  /**
   * Receives the tapped company. CompanyClickListener reads it at click time.
   */
  public final Function1<CompanyItem, Unit> onCompanyClick;

  @Override
  public void bindContentItem(BaseViewHolder holder, ListItem item, int position) {
    // Items are taken to be CompanyItem. A null item shows no name and an unchecked switch, and
    // tapping it passes null to the callback.
    CompanyItem company = (CompanyItem) item;
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    View container = holder.containerView;
    TextView nameView = (AppCompatTextView) container.findViewById(ResourceIds.tvCompanyName);
    Intrinsics.checkExpressionValueIsNotNull(nameView, "tvCompanyName");
    nameView.setText(company != null ? company.companyName : null);
    SwitchCompat switchView = (SwitchCompat) container.findViewById(ResourceIds.ivSwitch);
    Intrinsics.checkExpressionValueIsNotNull(switchView, "ivSwitch");
    switchView.setChecked(company != null && company.selected);
    View clickView = container.findViewById(ResourceIds.vClick);
    Intrinsics.checkExpressionValueIsNotNull(clickView, "vClick");
    // A new listener is set on every bind, replacing the one from the row's previous item, so a
    // recycled row reports its current company.
    clickView.setOnClickListener(new DebouncedClickListener(clickView, new CompanyClickListener(this, company)));
  }

  public CompanyAdapter(Context ctx, ArrayList<CompanyItem> list, Function1<? super CompanyItem, Unit> onCompanyClick) {
    super(ctx, list);
    Intrinsics.checkParameterIsNotNull(ctx, "ctx");
    // The unchecked cast only narrows the wildcard type; calling it with a CompanyItem is valid
    // either way.
    this.onCompanyClick = (Function1<CompanyItem, Unit>) onCompanyClick;
  }

  @Override
  public BaseViewHolder createContentViewHolder(View view, int viewType) {
    return new BaseViewHolder(view);
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.item_change_company;
  }
}
