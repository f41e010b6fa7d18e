/*
 * Works on the static AllocationProcessActivity.searchCriteria shared by the allocation screens.
 * Its summaryItems feed an AssetAllocAdapter, whose callback either removes an entry or opens a
 * SelectLocationDialog to split it. Each change ends with refresh, which redraws the list and
 * rewrites the selected count. Next moves on to ChooseLocationFragment only while the list has
 * rows.
 */
package app.asset.allocation.detail;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alloc.location.ChooseLocationFragment;
import app.allocation.process.AllocProcessResponse;
import app.allocation.process.AssetItem;
import app.asset.selectlocation.SelectLocationDialog;
import app.ui.base.BaseFragment;
import app.ui.ids.ResourceIds;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;
import vn.com.cyretro.amisasset.screen.AllocationProcessActivity;

/**
 * Review of the assets taken from the scan screen before the location is chosen: a row can be
 * removed, and a group row can have its quantities split by location.
 */
public final class AllocationInputFragment extends BaseFragment {
    /**
     * Built in onViewCreated. refresh and the Next listener read it, so calling refresh before the
     * view exists would throw NullPointerException.
     */
    public AssetAllocAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_allocation_input;
    }

    @Override
    public boolean hasHeader() {
        return true;
    }

    @Override
    public int getLeftIconRes() {
        return R.drawable.ic_nav_back;
    }

    @Override
    public int getTitleRes() {
        return R.string.title_allocation_input;
    }

    @Override
    public void onLeftIconClick() {
        // The back icon goes through the host's back handling, the same path as the system back
        // key.
        requireHostActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        ArrayList<AssetItem> items = criteria != null ? criteria.summaryItems : new ArrayList<AssetItem>();
        // The callback gets the row and a flag. true removes the row's entry from the shared
        // criteria and redraws; false opens the location split. It returns Unit because the
        // callback is a Kotlin function type.
        adapter = new AssetAllocAdapter(requireContext(), items, (item, delete) -> {
            if (delete) {
                AllocProcessResponse.removeEntry$default(AllocationProcessActivity.searchCriteria, item, true, 0);
                refresh();
            } else {
                editLocations(item);
            }
            return Unit.INSTANCE;
        });
        RecyclerView rvAssetSelected = (RecyclerView) findView(ResourceIds.rvAssetSelected);
        rvAssetSelected.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvAssetSelected.setAdapter(adapter);
        findView(ResourceIds.tvNext).setOnClickListener(v -> {
            // With no rows the tap does nothing, so the location step is never reached with an
            // empty selection.
            if (adapter.getItemCount() > 0) {
                requireHostActivity().showFragment(new ChooseLocationFragment(), false, 1, ChooseLocationFragment.class.getName());
            }
        });
        // Fills the count text for the first time, before any change has happened.
        refresh();
    }

    /**
     * Opens the split of a group row; the chosen quantities replace the row's entries.
     */
    public void editLocations(AssetItem item) {
        // Read at call time and dereferenced at once, so the criteria must exist whenever a row
        // asks for its split.
        AllocProcessResponse criteria = AllocationProcessActivity.searchCriteria;
        SelectLocationDialog dialog = new SelectLocationDialog();
        dialog.selectedAsset = item;
        // The dialog gets the tapped row itself, matched by reference, plus every other detail
        // that shares its itemKey, which are the parts an earlier split produced.
        for (AssetItem detail : criteria.detailItems) {
            if (detail == item) {
                dialog.assets.add(detail);
            } else if (detail != null && Intrinsics.areEqual(detail.itemKey, item.itemKey)) {
                // A part the dialog made holds the chosen count as its quantity and the location's
                // stock as its locationQuantity; the dialog's rows hold them the other way round.
                AssetItem row = AssetItem.copyWithDefaults(detail, -1, -1, -1, -1);
                // For example, a part with quantity 3 and locationQuantity 10 enters the dialog
                // with quantity 10 and locationQuantity 3.
                row.quantity = detail.locationQuantity;
                row.locationQuantity = detail.quantity;
                dialog.assets.add(row);
            }
        }
        // Uses the captured criteria rather than a fresh read. The row's entry is removed before
        // addEntry stores the row again with the selected parts, so the new split takes the old
        // one's place; refresh then shows the result.
        dialog.onAssetsSelected = selected -> {
            AllocProcessResponse.removeEntry$default(criteria, item, true, 0);
            criteria.addEntry(item, selected);
            refresh();
            return Unit.INSTANCE;
        };
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        dialog.showDialog(getChildFragmentManager());
    }

    /**
     * Redraws all rows and writes the row count into template_selected_asset; for example, three
     * rows fill the template with 3.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        ((AppCompatTextView) findView(ResourceIds.tvNumberSelectedAsset)).setText(
                getString(R.string.template_selected_asset, adapter.getItemCount()));
    }
}
