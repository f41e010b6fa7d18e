/*
 * Opens a multi-select dialog for the asset status filter. The options are a fixed list of
 * thirteen statuses, each labelled from its labelResId, and the statuses already in filterState
 * are passed as preselected entries. The confirmed choice goes to AssetTypeConfirmed, which writes
 * it back to filterState and refreshes the status text.
 */
package app.asset.filter;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.audit.filter.AssetFilterData;
import app.allocation.enums.AssetStatus;
import app.select.dialog.MultiSelectDialog;
import app.ui.model.EditTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusFilterClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetFilterFragment fragment;

    public StatusFilterClick(AssetFilterFragment assetFilterFragment) {
        super(1);
        this.fragment = assetFilterFragment;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
        MultiSelectDialog multiSelectDialog = new MultiSelectDialog();
        AssetFilterData filterData = this.fragment.filterState;
        Iterable selectedStatuses;
        ArrayList list;
        // Statuses are read through the first delegated property, the same slot AssetTypeConfirmed
        // writes, so reopening the dialog passes the last confirmed choice back as preselected.
        if (filterData != null && (selectedStatuses = (ArrayList) filterData.statuses.getValue(AssetFilterData.properties[0])) != null) {
            list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedStatuses, 10));
            for (AssetStatus assetStatus : (Iterable<AssetStatus>) selectedStatuses) {
                // Preselected entries hold the status as key with an empty label; only the option
                // list carries labels.
                list.add(new EditTextItem(assetStatus, "", false, null, null, null, 60));
            }
        } else {
            list = null;
        }
        // A null list is passed when there is no filterState or no stored statuses.
        multiSelectDialog.setSelectedItems(list);
        // The dialog receives the options in the order listed here.
        Iterable allStatuses = CollectionsKt.listOf(new AssetStatus[]{AssetStatus.NOT_USE, AssetStatus.IN_USE,
                AssetStatus.IN_ERROR, AssetStatus.BROKEN, AssetStatus.IN_LOST, AssetStatus.LOST,
                AssetStatus.DESTROYED, AssetStatus.SOLD, AssetStatus.REQUEST_SALE, AssetStatus.IN_REPAIR,
                AssetStatus.IN_MAINTENANCE, AssetStatus.IN_MOVE, AssetStatus.REQUEST_RECOVERY});
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allStatuses, 10));
        for (AssetStatus assetStatus : (Iterable<AssetStatus>) allStatuses) {
            items.add(new EditTextItem(assetStatus, this.fragment.getString(assetStatus.labelResId), false, null, null, null, 60));
        }
        multiSelectDialog.setItems((List) items);
        multiSelectDialog.setSelectionCallback(new AssetTypeConfirmed(this));
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        multiSelectDialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }
}
