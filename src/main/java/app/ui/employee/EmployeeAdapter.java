/*
 * Shows Employee items in a RecyclerView list, with an optional title row type. onCreateViewHolder
 * inflates a title layout for view type 10 and hands every other type to BaseRecyclerAdapter.
 * onBindViewHolder binds title holders itself and passes all other holders to the base class.
 * bindContentItem fills a content row with name, code, department, avatar and an optional date. It
 * also wires a debounced click that reaches onItemClick through EmployeeClickHandler.
 */
package app.ui.employee;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.process.Employee;
import app.ui.adapter.BaseRecyclerAdapter;
import app.ui.adapter.BaseViewHolder;
import app.ui.ids.ResourceIds;
import app.ui.model.ListItem;
import app.util2.FormatUtils;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.image.AvatarView;

public final class EmployeeAdapter extends BaseRecyclerAdapter {
    /**
     * This may be null; EmployeeClickHandler checks for null before calling it, so a null value
     * makes row clicks do nothing.
     */
    public final Function1<Employee, Unit> onItemClick;
    /**
     * The view type that makes onCreateViewHolder inflate the title layout and return a
     * TitleViewHolder.
     */
    private static final int TITLE_VIEW_TYPE = 10;

    public EmployeeAdapter(final Context context, final ArrayList<Employee> employees, final Function1<? super Employee, Unit> onItemClick) {
        super(context, employees);
        Intrinsics.checkParameterIsNotNull(context, "ctx");
        // The unchecked cast narrows Function1<? super Employee, Unit> to Function1<Employee,
        // Unit>. This is sound because the handler is only ever invoked with Employee values.
        this.onItemClick = (Function1<Employee, Unit>) onItemClick;
    }

    @Override
    public BaseViewHolder createContentViewHolder(final View view, final int n) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        return new BaseViewHolder(view);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.item_employee;
    }

    @Override
    public void bindContentItem(final BaseViewHolder baseViewHolder, final ListItem listItem, final int n) {
        // The list item is cast straight to Employee. A null item is tolerated: every field read
        // below becomes null and the matching view gets null text.
        final Employee employee = (Employee)listItem;
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        final View itemView = baseViewHolder.itemView;
        final AppCompatTextView appCompatTextView = itemView.findViewById(ResourceIds.tvName);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvName");
        String fullName;
        if (employee != null) {
            fullName = employee.fullName;
        }
        else {
            fullName = null;
        }
        appCompatTextView.setText((CharSequence)fullName);
        final AppCompatTextView appCompatTextView2 = itemView.findViewById(ResourceIds.tvCode);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvCode");
        String employeeCode;
        if (employee != null) {
            employeeCode = employee.getEmployeeCode();
        }
        else {
            employeeCode = null;
        }
        appCompatTextView2.setText((CharSequence)employeeCode);
        final AppCompatTextView appCompatTextView3 = itemView.findViewById(ResourceIds.tvDepartment);
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView3, "tvDepartment");
        String departmentName;
        if (employee != null) {
            departmentName = employee.getDepartmentName();
        }
        else {
            departmentName = null;
        }
        appCompatTextView3.setText((CharSequence)departmentName);
        final AvatarView avatarView = itemView.findViewById(ResourceIds.avAvatar);
        // The full name is passed to the avatar even when a photo URL follows, so the avatar has a
        // name to show as well as the image.
        AvatarView.setNameText(avatarView, (employee != null) ? employee.fullName : null, false, 2);
        CharSequence avatarUrl;
        if (employee != null) {
            avatarUrl = employee.getAvatarUrl();
        }
        else {
            avatarUrl = null;
        }
        // Without an avatar URL the fallback one is shown
        String s;
        // An empty URL is treated like a missing one. When employee is null, both branches pass
        // null to loadAvatar.
        if (avatarUrl == null || avatarUrl.length() == 0) {
            if (employee != null) {
                s = employee.getFallbackAvatarUrl();
            }
            else {
                s = null;
            }
        }
        else if (employee != null) {
            s = employee.getAvatarUrl();
        }
        else {
            s = null;
        }
        avatarView.loadAvatar(s);
        CharSequence dateText;
        if (employee != null) {
            dateText = employee.dateText;
        }
        else {
            dateText = null;
        }
        // When dateText is empty, the row hides tvDate with GONE so it takes no space. The else
        // branch sets VISIBLE again, because a recycled row may still be hidden from an earlier
        // item.
        if (dateText == null || dateText.length() == 0) {
            final AppCompatTextView appCompatTextView4 = itemView.findViewById(ResourceIds.tvDate);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView4, "tvDate");
            appCompatTextView4.setVisibility(View.GONE);
        }
        else {
            final AppCompatTextView appCompatTextView5 = itemView.findViewById(ResourceIds.tvDate);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView5, "tvDate");
            appCompatTextView5.setVisibility(View.VISIBLE);
            final AppCompatTextView appCompatTextView6 = itemView.findViewById(ResourceIds.tvDate);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView6, "tvDate");
            Calendar date;
            if (employee != null) {
                // The Calendar comes from the first delegated property and is read only when
                // dateText is non-empty. The text shown is that Calendar formatted with the given
                // pattern, not dateText itself.
                date = (Calendar) employee.date$delegate.getValue(Employee.$$delegatedProperties[0]);
            }
            else {
                date = null;
            }
            appCompatTextView6.setText((CharSequence)FormatUtils.formatDate(date, "dd' thg 'MM"));
        }
        // The listener is replaced on every bind, so a recycled row always reports the employee it
        // currently shows.
        itemView.setOnClickListener(new app.util2.DebouncedClickListener(itemView, new EmployeeClickHandler(this, employee)));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int n) {
        // Bridges the RecyclerView signature to the BaseViewHolder overload. The cast holds
        // because onCreateViewHolder only returns BaseViewHolder instances.
        this.onBindViewHolder((BaseViewHolder)viewHolder, n);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final int n) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        // A title row fills in only the full name and returns early, so it skips the content
        // binding and gets no click listener.
        if (baseViewHolder instanceof TitleViewHolder) {
            // Title rows are stored in the same items list and are also cast to Employee.
            final Employee employee = (Employee)(ListItem)super.items.get(n);
            final View itemView = baseViewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            final AppCompatTextView appCompatTextView = itemView.findViewById(ResourceIds.tvTitleEmployee);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "holder.itemView.tvTitleEmployee");
            String fullName;
            if (employee != null) {
                fullName = employee.fullName;
            }
            else {
                fullName = null;
            }
            appCompatTextView.setText((CharSequence)fullName);
            return;
        }
        super.onBindViewHolder(baseViewHolder, n);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        if (n == TITLE_VIEW_TYPE) {
            // attachToRoot is false: the parent supplies layout params only, and RecyclerView
            // attaches the view itself.
            final View inflate = super.inflater.inflate(R.layout.item_employee_title, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflate, "layoutInflater.inflate(R\u2026yee_title, parent, false)");
            return new TitleViewHolder(inflate);
        }
        return super.onCreateViewHolder(viewGroup, n);
    }

    public static final class TitleViewHolder extends BaseViewHolder
    {
        public TitleViewHolder(final View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
        }
    }
}
