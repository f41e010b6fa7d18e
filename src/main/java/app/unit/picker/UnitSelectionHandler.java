package app.unit.picker;

import app.allocation.process.AssetItem;
import app.audit.model.AuditStatus;
import app.ui.model.EditTextItem;
import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

/**
 * Receives the status chosen in the single-select dialog, stores it on the asset and refreshes the
 * fragment.
 */
public final class UnitSelectionHandler extends Lambda implements Function1<EditTextItem<?, String>, Unit> {
    public final UnitPickerSetup setup;

    @Override
    public Object a(Object obj) {
        EditTextItem editTextItem = (EditTextItem) obj;
        AssetItem assetItem = setup.owner.asset;
        if (assetItem != null) {
            // A null item clears the status. The key is cast to AuditStatus, so every dialog item
            // must carry one.
            assetItem.setAuditStatus((AuditStatus) (editTextItem != null ? editTextItem.key : null));
        }
        setup.owner.refreshSelection();
        return Unit.a;
    }

    public UnitSelectionHandler(UnitPickerSetup unitPickerSetup) {
        super(1);
        this.setup = unitPickerSetup;
    }
}
