/*
 * Renders a company row in a multi-type list. onCreateViewHolder inflates the company layout into
 * a plain BaseViewHolder. onBindViewHolder shows the item's company name, sets a fixed
 * change-company icon and attaches a DebouncedClickListener that runs the callback given at
 * construction. One binder instance, and so one callback, serves every company row it binds.
 */
package app.more.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.ui.adapter.BaseViewHolder;
import app.util2.DebouncedClickListener;

import com.drakeet.multitype.ItemViewBinder;
import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompanyAdapterDelegate extends ItemViewBinder {

    /**
     * Run with no arguments on each row click; when it is null, clicks do nothing.
     */
    public final Function0<Unit> onClick;

    public CompanyAdapterDelegate(Function0<Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_more_company, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object item) {
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // The cast relies on this binder being registered for CompanyItem; any other item type
        // throws ClassCastException here.
        CompanyItem companyItem = (CompanyItem) item;

        View itemView = holder.itemView;

        TextView tvCompanyName = (AppCompatTextView) itemView.findViewById(ResourceIds.tvCompanyName);
        tvCompanyName.setText(companyItem.companyName);
        ((AppCompatImageView) itemView.findViewById(ResourceIds.ivIcon)).setImageResource(R.drawable.ic_more_change_company);

        // Each bind sets a new listener in place of the old one, so a recycled view fires only for
        // its latest bind. The lambda returns Unit because the listener takes a Kotlin function
        // type.
        itemView.setOnClickListener(new DebouncedClickListener(itemView, it -> {
            if (onClick != null) {
                onClick.invoke();
            }
            return Unit.INSTANCE;
        }));
    }

}
