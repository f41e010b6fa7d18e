/*
 * Applies the status picked in the single-choice dialog to the fragment's asset and then asks the
 * fragment to refresh its selection display.
 */
package app.unit.picker;

import app.allocation.process.AssetItem;
import app.audit.model.AuditStatus;
import app.ui.model.EditTextItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitSelectionHandler extends Lambda<Unit> implements Function1<EditTextItem<?, String>, Unit> {
    public final UnitPickerSetup setup;

    @Override
    public Unit invoke(EditTextItem<?, String> obj) {
        EditTextItem editTextItem = (EditTextItem) obj;
        AssetItem assetItem = setup.owner.asset;
        if (assetItem != null) {
            // The picked item's key is cast to AuditStatus; a null pick clears the asset's status.
            assetItem.setAuditStatus((AuditStatus) (editTextItem != null ? editTextItem.key : null));
        }
        // Refresh runs even when there is no asset, so the screen is redrawn in every case.
        setup.owner.refreshSelection();
        return Unit.INSTANCE;
    }

    public UnitSelectionHandler(UnitPickerSetup unitPickerSetup) {
        super(1);
        this.setup = unitPickerSetup;
    }
}
