/*
 * Opens a single-choice dialog of every audit status, preselecting the asset's current status.
 * Each option's label comes from the status's own string resource, and the pick goes to
 * UnitSelectionHandler, which stores it on the asset and refreshes the screen.
 */
package app.unit.picker;

import androidx.fragment.app.FragmentManager;

import app.allocation.process.AssetItem;
import app.audit.model.AuditStatus;
import app.select.dialog.SingleSelectDialog;
import app.ui.model.EditTextItem;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UnitPickerSetup extends Lambda<Unit> implements Function0<Unit> {
    public final UnitPickerFragment owner;

    @Override
    public Unit invoke() {
        SingleSelectDialog singleSelectDialog = new SingleSelectDialog();
        // Options follow the enum's declaration order, one per constant.
        AuditStatus[] values = AuditStatus.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (AuditStatus auditStatus : values) {
            arrayList.add(new EditTextItem(auditStatus, owner.getString(auditStatus.labelRes), false, null, null, null, 60));
        }
        singleSelectDialog.setItems((ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) arrayList));
        AssetItem assetItem = owner.asset;
        // The selected marker carries only the asset's status as its key, or null when there is no
        // asset, so the dialog can match it against the options by key.
        singleSelectDialog.setSelectedItem(new EditTextItem<>(assetItem != null ? assetItem.getAuditStatus() : null, null, false, null, null, null, 62));
        singleSelectDialog.selectionCallback = new UnitSelectionHandler(this);
        UnitPickerFragment assetAllocationFragment = owner;
        FragmentManager childFragmentManager = assetAllocationFragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        singleSelectDialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }

    public UnitPickerSetup(UnitPickerFragment assetAllocationFragment) {
        super(0);
        this.owner = assetAllocationFragment;
    }
}
