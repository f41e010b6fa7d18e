/*
 * Selection handler for the usage-status field. It writes the chosen item's key as the asset's
 * audit status, then refreshes the screen and marks it changed.
 */
package app.audit.objectusage;

import app.audit.model.AuditStatus;
import app.allocation.process.AssetItem;
import app.ui.model.EditTextItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ObjectUsageSelectListener extends Lambda<Unit> implements Function1<EditTextItem<?, String>, Unit> {

    public final ObjectUsageHolder holder;

    @Override
    public Unit invoke(EditTextItem<?, String> editTextItem) {
        AuditStatus auditStatus;
        AssetItem assetItem = holder.fragment.asset;
        if (assetItem != null) {
            if (editTextItem != null) {
                // The key is cast to AuditStatus. A cleared selection, meaning a null item, sets
                // the status to null.
                auditStatus = (AuditStatus) editTextItem.key;
            } else {
                auditStatus = null;
            }
            assetItem.setStatus(auditStatus);
        }
        // Refresh and the changed flag run even when no asset is loaded.
        holder.fragment.refresh();
        holder.fragment.changed = true;
        return Unit.INSTANCE;
    }

    public ObjectUsageSelectListener(ObjectUsageHolder objectUsageHolder) {
        super(1);
        this.holder = objectUsageHolder;
    }

}
