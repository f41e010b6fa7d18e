/*
 * Drives the allocation screen, where the user reviews and finishes an allocation kept in the
 * shared static AllocationProcessActivity.searchCriteria. The fragment reads that object to show
 * location, assignee, date, contract number and assets, and writes back the date and process
 * number. onViewCreated stamps the current date, builds the asset list and wires the row
 * listeners. If no process number exists yet, it asks AllocAssetPresenter.loadAssets for one; the
 * reply returns through setContract. Asset and location changes arrive over EventBus and redraw
 * the matching parts. The fragment registers for those events only after the adapter exists and
 * unregisters in onDestroyView.
 */
package allocation.process;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ResourceIds;
import app.auth.Presenter;
import app.ui.base2.BaseActivity;
import app.ui.base.BaseDialogFragment;
import app.ui.base.MvpFragment;
import app.data.event.AssetChangedEvent;
import app.data.event.LocationChangedEvent;
import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AllocationObject;
import app.allocation.process.AssetItem;
import app.allocation.process.Employee;
import app.allocation.process.LocationItem;
import app.asset.allocation.AllocAssetDoneFragment;
import app.asset.allocation.detail.AssetAllocAdapter;
import app.allocation.presenter.EmployeeListFragment;
import app.util2.FormatUtils;
import app.toast.decor.VerticalSpaceDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import unnamed.ButtonClickHandler;
import unnamed.EditTextEnabler;
import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.customview.texts.ExtEditText;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

public final class AllocAssetFragment extends MvpFragment implements AllocAssetView {
    /**
     * Set only in onViewCreated; onEvent(AssetChangedEvent) dereferences it, which holds because
     * registration with EventBus happens later in that same method.
     */
    public AssetAllocAdapter adapter;
    /**
     * Maps view id to the View found for it; created lazily and emptied in onDestroyView so views
     * of a destroyed layout are not handed out again.
     */
    public HashMap viewCache;

    /**
     * Opens the employee picker in this fragment's child fragment manager, preselecting the
     * current representative and filtering by the chosen department's id; the choice is delivered
     * to EmployeeSelectListener.
     */
    public static final void showAllocDialog(AllocAssetFragment fragment) {
        String departmentId = null;
        EmployeeListFragment dialog = new EmployeeListFragment();
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        dialog.selectedEmployee = criteria != null ? criteria.getRepresentative() : null;
        AllocProcessResponse criteria2 = AllocationProcessActivity.searchCriteria;
        if (criteria2 != null) {
            AllocationObject department = (AllocationObject) criteria2.departmentDelegate.getValue(AllocProcessResponse.delegatedProperties[2]);
            // A missing criteria object, department or department id leaves currentFilter null.
            if (department != null && department.id != null) {
                departmentId = department.id.toString();
            }
        }
        dialog.currentFilter = departmentId;
        dialog.onSelectListener = new EmployeeSelectListener(fragment);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        dialog.showDialog(childFragmentManager);
    }

    @Override
    public Presenter createPresenter() {
        return new AllocAssetPresenter();
    }

    public final void showAllocDate() {
        TextView tvDateAlloc = (TextView) findCachedViewById(ResourceIds.tvDateAlloc);
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        // A null criteria passes a null calendar to the formatter, with no pattern and mode 1.
        tvDateAlloc.setText(FormatUtils.formatDate(criteria != null ? criteria.calendar : null, null, 1));
    }

    /**
     * Shows one of two layouts. With a preselection it shows the department row plus the
     * representative, or a hint row if there is none. Otherwise it shows the employee row with the
     * employee read through employeeDelegate.
     */
    public final void showAssignee() {
        boolean hasPreselected = AllocationProcessActivity.hasPreselected;
        String name = null;
        TextView nameView;
        Employee employee;
        if (hasPreselected) {
            findCachedViewById(ResourceIds.lnDepartment).setVisibility(View.VISIBLE);
            findCachedViewById(ResourceIds.lnEmployee).setVisibility(View.GONE);
            TextView tvDepartment = (TextView) findCachedViewById(ResourceIds.tvDepartment);
            AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
            AllocationObject department;
            String departmentName;
            if (criteria != null
                    && (department = (AllocationObject) criteria.departmentDelegate.getValue(AllocProcessResponse.delegatedProperties[2])) != null) {
                departmentName = department.name;
            } else {
                departmentName = null;
            }
            tvDepartment.setText(departmentName);
            AllocProcessResponse criteria2 = AllocationProcessActivity.searchCriteria;
            Employee representative;
            CharSequence representativeName;
            if (criteria2 != null && (representative = criteria2.getRepresentative()) != null) {
                representativeName = representative.name;
            } else {
                representativeName = null;
            }
            // A null or empty representative name shows the hint row and returns early, so
            // tvRepresentative keeps whatever text it had before.
            if (representativeName == null || representativeName.length() == 0) {
                findCachedViewById(ResourceIds.lnHintRepresentative).setVisibility(View.VISIBLE);
                findCachedViewById(ResourceIds.lnRepresentative).setVisibility(View.GONE);
                return;
            }
            findCachedViewById(ResourceIds.lnHintRepresentative).setVisibility(View.GONE);
            findCachedViewById(ResourceIds.lnRepresentative).setVisibility(View.VISIBLE);
            nameView = (TextView) findCachedViewById(ResourceIds.tvRepresentative);
            AllocProcessResponse criteria3 = AllocationProcessActivity.searchCriteria;
            if (criteria3 != null) {
                employee = criteria3.getRepresentative();
                if (employee != null) {
                    name = employee.name;
                }
            }
        } else {
            findCachedViewById(ResourceIds.lnDepartment).setVisibility(View.GONE);
            findCachedViewById(ResourceIds.lnEmployee).setVisibility(View.VISIBLE);
            nameView = (TextView) findCachedViewById(ResourceIds.tvEmployeeName);
            AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
            if (criteria != null) {
                employee = (Employee) criteria.employeeDelegate.getValue(AllocProcessResponse.delegatedProperties[1]);
                if (employee != null) {
                    name = employee.name;
                }
            }
        }
        // name stays null when the criteria or person is missing, which a TextView shows as empty
        // text.
        nameView.setText(name);
    }

    @SuppressLint("SetTextI18n")
    public final void showLocation() {
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        // With no criteria the method does nothing, so the previous location text stays on screen.
        if (criteria != null) {
            TextView tvLocationAlloc = (TextView) findCachedViewById(ResourceIds.tvLocationAlloc);
            LocationItem location = criteria.getLocationLevel();
            LocationItem location2 = criteria.getLocationLevel();
            // Missing parts become empty strings around the fixed separator; a location named "A1"
            // with no address shows "A1 - ".
            tvLocationAlloc.setText((location != null && location.name != null ? location.name : "") + " - "
                    + (location2 != null && location2.address != null ? location2.address : ""));
        }
    }

    public final void showContractId() {
        ExtEditText edtContractId = (ExtEditText) findCachedViewById(ResourceIds.edtContractId);
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        edtContractId.setTextSilently(criteria != null ? criteria.processNo : null);
    }

    /**
     * Totals the quantity of every detail item rather than counting entries; items 2, null and 3
     * give 5, because a null item or quantity adds 0.
     */
    public final void showAssetCount() {
        TextView tvNumberAsset = (TextView) findCachedViewById(ResourceIds.tvNumberAsset);
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        Integer count;
        // With no criteria or no detail list, a null count goes to the formatter instead of 0.
        if (criteria != null && criteria.detailItems != null) {
            int sum = 0;
            for (AssetItem item : (Iterable<AssetItem>) criteria.detailItems) {
                int quantity;
                if (item != null && item.quantity != null) {
                    quantity = item.quantity;
                } else {
                    quantity = 0;
                }
                sum += quantity;
            }
            count = sum;
        } else {
            count = null;
        }
        // The formatted number fills the placeholder in the waiting_for_allocation string.
        tvNumberAsset.setText(getString(R.string.waiting_for_allocation,
                FormatUtils.formatNumber(count, null, 0, null, false, 15)));
    }

    /**
     * Copies only processNo from the response into the shared criteria, then redisplays it; a null
     * contract clears the stored number.
     */
    @Override
    public void setContract(AllocProcessResponse contract) {
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        if (criteria != null) {
            criteria.processNo = contract != null ? contract.processNo : null;
        }
        showContractId();
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(AssetChangedEvent event) {
        // Events whose sourceName is this class's name are skipped; events from any other source
        // redraw the list and the asset total.
        if (!AllocAssetFragment.class.getName().equals(event.sourceName)) {
            RecyclerView.Adapter assetAdapter = adapter;
            assetAdapter.notifyDataSetChanged();
            showAssetCount();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Location and assignee depend only on the shared criteria, so they can be drawn before
        // the adapter exists.
        showLocation();
        showAssignee();
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        if (criteria != null) {
            // Resets the allocation time to now each time the view is created, overwriting any
            // earlier choice. It also stores processDate in the matching text form, and
            // showAllocDate below must run after this so the screen shows the new value.
            criteria.calendar = Calendar.getInstance();
            criteria.processDate = FormatUtils.formatDate(criteria.calendar, "yyyy-MM-dd'T'HH:mm:ss");
        }
        showAllocDate();
        BaseActivity activity = requireHostActivity();
        AllocProcessResponse criteria2 = AllocationProcessActivity.searchCriteria;
        ArrayList<AssetItem> groupedItems;
        // Without criteria or summary items the adapter gets a new empty list that is not stored
        // back into the criteria.
        if (criteria2 == null || (groupedItems = criteria2.summaryItems) == null) {
            groupedItems = new ArrayList<>();
        }
        // The list shows summaryItems, while showAssetCount totals detailItems.
        adapter = new AssetAllocAdapter(activity, groupedItems, AssetItemListener.INSTANCE);
        RecyclerView rvAssetSelected = (RecyclerView) findCachedViewById(ResourceIds.rvAssetSelected);
        rvAssetSelected.setAdapter(adapter);
        ((RecyclerView) findCachedViewById(ResourceIds.rvAssetSelected)).setHasFixedSize(true);
        ((RecyclerView) findCachedViewById(ResourceIds.rvAssetSelected))
                .addItemDecoration(new VerticalSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.line)));
        // The asset total is drawn once the list is in place.
        showAssetCount();
        View tvNext = findCachedViewById(ResourceIds.tvNext);
        tvNext.setOnClickListener(new app.util2.DebouncedClickListener(tvNext, new AllocationSubmitListener(this)));
        View tvClose = findCachedViewById(ResourceIds.tvClose);
        tvClose.setOnClickListener(new app.util2.DebouncedClickListener(tvClose, new CloseClickListener(this)));
        View lnChooseDate = findCachedViewById(ResourceIds.lnChooseDate);
        lnChooseDate.setOnClickListener(new app.util2.DebouncedClickListener(lnChooseDate, new ChooseDateClickListener(this)));
        View lnLocation = findCachedViewById(ResourceIds.lnLocation);
        // Rows share ButtonClickHandler with distinct codes: 2 to 5 here, and 0 and 1 for the two
        // edit icons below.
        lnLocation.setOnClickListener(new app.util2.DebouncedClickListener(lnLocation, new ButtonClickHandler(2, this)));
        View lnAllocAsset = findCachedViewById(ResourceIds.lnAllocAsset);
        lnAllocAsset.setOnClickListener(new app.util2.DebouncedClickListener(lnAllocAsset, new ButtonClickHandler(3, this)));
        View lnHintRepresentative = findCachedViewById(ResourceIds.lnHintRepresentative);
        lnHintRepresentative.setOnClickListener(new app.util2.DebouncedClickListener(lnHintRepresentative, new ButtonClickHandler(4, this)));
        View lnRepresentative = findCachedViewById(ResourceIds.lnRepresentative);
        lnRepresentative.setOnClickListener(new app.util2.DebouncedClickListener(lnRepresentative, new ButtonClickHandler(5, this)));
        ((ExtEditText) findCachedViewById(ResourceIds.edtContractId)).onTextChangedListener = ContractTextListener.INSTANCE;
        EditText editText = ((ExtEditText) findCachedViewById(ResourceIds.edtContractId)).getEditText();
        // The contract field starts disabled; EditTextEnabler with code 1 is attached as its focus
        // listener.
        editText.setEnabled(false);
        ((ExtEditText) findCachedViewById(ResourceIds.edtContractId)).onFocusChangedListener = new EditTextEnabler(1, this);
        View ivEdit = findCachedViewById(ResourceIds.ivEdit);
        ivEdit.setOnClickListener(new app.util2.DebouncedClickListener(ivEdit, new ButtonClickHandler(0, this)));
        ((ExtEditText) findCachedViewById(ResourceIds.edtNote)).onFocusChangedListener = new EditTextEnabler(0, this);
        View ivEditNote = findCachedViewById(ResourceIds.ivEditNote);
        ivEditNote.setOnClickListener(new app.util2.DebouncedClickListener(ivEditNote, new ButtonClickHandler(1, this)));
        CharSequence processNo = null;
        AllocProcessResponse criteria3 = AllocationProcessActivity.searchCriteria;
        if (criteria3 != null) {
            processNo = criteria3.processNo;
        }
        // With no process number yet, the presenter fetches a new one, which comes back through
        // setContract; an existing number, such as when the view is recreated, is just shown.
        if (processNo == null || processNo.length() == 0) {
            ((AllocAssetPresenterContract) requirePresenter()).loadAssets();
        } else {
            showContractId();
        }
        // onViewCreated can run again for a recreated view, and EventBus rejects registering the
        // same subscriber twice, hence the check.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    /**
     * Static entry that redraws the date on a given fragment.
     */
    public static final void refreshAllocDate(AllocAssetFragment fragment) {
        fragment.showAllocDate();
    }

    /**
     * Static entry that redraws the assignee rows on a given fragment.
     */
    public static final void refreshAssignee(AllocAssetFragment fragment) {
        fragment.showAssignee();
    }

    /**
     * Returns null while the fragment has no view. A lookup that finds nothing stores null, which
     * reads as a miss, so the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void showAllocation(AllocProcessResponse allocation) {
        BaseDialogFragment dialog = new AllocAssetDoneFragment();
        FragmentManager childFragmentManager = getChildFragmentManager();
        dialog.showDialog(childFragmentManager);
    }

    @Override
    public void showError(String error) {
        // A null or empty message is replaced by the generic ApplicationError string before the
        // two-argument showError is called.
        if (error == null || error.length() == 0) {
            error = getString(R.string.ApplicationError);
        }
        showError(error, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alloc_asset;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here matches the registration in onViewCreated, so no event reaches a
        // fragment without views.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        // Cached views belong to the destroyed layout and must not be reused.
        clearFindViewByIdCache();
    }

    @org.greenrobot.eventbus.Subscribe
    public final void onEvent(LocationChangedEvent event) {
        // Redraws only the location text; the rest of the screen is left as is.
        showLocation();
    }

    public void clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_alloc_asset;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public void onLeftIconClick() {
        // The back icon does the same as the host activity's back button.
        requireHostActivity().onBackPressed();
    }
}
