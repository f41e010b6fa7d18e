/*
 * A dialog that shows an employee's name, department and allocated asset list. It reads the
 * employee and allocationItems fields, so these need to be set before the view is created.
 * onViewCreated shows a loading state, wires both close controls to debounced listeners that
 * dismiss the dialog, builds the adapter over allocationItems, binds the header texts and then
 * ends the loading. Views are found once through findCachedView and kept in viewCache until the
 * view is destroyed or cleanup runs.
 */
package app.quota.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.allocation.process.AllocatedAssetItem;
import app.allocation.process.Employee;
import app.toast.decor.VerticalSpaceDecoration;
import app.ui.base.BaseDialogFragment;
import app.ui.ids.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.cyretro.amisasset.R;

import kotlin.jvm.internal.Intrinsics;

public final class EmployeeQuotaDialog extends BaseDialogFragment {
    /**
     * Maps each view id to the View found for it and stays null until the first lookup. It is
     * cleared so that views from a destroyed layout are not returned again.
     */
    public HashMap viewCache;
    public EmployeeQuotaAdapter adapter;
    public Employee employee;
    public ArrayList<AllocatedAssetItem> allocationItems;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_employee_quota_fragment;
    }

    @Override
    public int getWindowWidth() {
        Resources resources = getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        // The screen width minus padding_layout on both sides; for example, 1080 px with 16 px
        // padding gives 1048.
        return resources.getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.padding_layout) * 2);
    }

    @Override
    public void onCleanup() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Loading is shown before any binding, and dismissLoading at the end of the success path
        // ends it.
        showLoading(true);
        AppCompatImageView ivClose = (AppCompatImageView) findCachedView(ResourceIds.ivClose);
        Intrinsics.checkExpressionValueIsNotNull(ivClose, "ivClose");
        // Both close controls share DialogCloseAction and are told apart by the codes 0 and 1.
        ivClose.setOnClickListener(new app.util2.DebouncedClickListener(ivClose, new DialogCloseAction(0, this)));
        AppCompatTextView tvClose = (AppCompatTextView) findCachedView(ResourceIds.tvClose);
        Intrinsics.checkExpressionValueIsNotNull(tvClose, "tvClose");
        tvClose.setOnClickListener(new app.util2.DebouncedClickListener(tvClose, new DialogCloseAction(1, this)));
        // NoOpItemAction is passed as the item listener, and it does nothing when invoked.
        this.adapter = new EmployeeQuotaAdapter(requireHostActivity(), this.allocationItems, NoOpItemAction.instance);
        RecyclerView recyclerView = (RecyclerView) findCachedView(ResourceIds.rvData);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvData");
        EmployeeQuotaAdapter employeeQuotaAdapter = this.adapter;
        // adapter was assigned a new instance just above, so this branch is always taken.
        if (employeeQuotaAdapter != null) {
            recyclerView.setAdapter(employeeQuotaAdapter);
            ((RecyclerView) findCachedView(ResourceIds.rvData)).addItemDecoration(new VerticalSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.line)));
            AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(ResourceIds.tvTitleName);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "tvTitleName");
            Employee employee2 = this.employee;
            appCompatTextView.setText(employee2 != null ? employee2.fullName : null);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findCachedView(ResourceIds.tvDepartment);
            Intrinsics.checkExpressionValueIsNotNull(appCompatTextView2, "tvDepartment");
            Employee employee3 = this.employee;
            appCompatTextView2.setText(employee3 != null ? employee3.getDepartmentName() : null);
            // The items came with the dialog, so the loading ends once they are bound.
            dismissLoading();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Creates the cache on first use, then returns the cached view or finds it under getView and
     * stores it. Returns null while there is no root view. A null result is cached too, but
     * because get returns null the id is searched again on the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view2 = (View) hashMap.get(i);
        if (view2 == null) {
            View view3 = getView();
            if (view3 == null) {
                return null;
            }
            view2 = view3.findViewById(i);
            hashMap.put(i, view2);
        }
        return view2;
    }
}
