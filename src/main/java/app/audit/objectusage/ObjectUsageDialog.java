/*
 * Fills the sheet with the asset's code, name and status, then opens child pickers from the rows.
 * The status row opens a single-select list of every AuditStatus. The object-of-use row opens
 * ChooseObjectUsageFragment. Each picker's handler receives this dialog through a holder object.
 * asset should be set, via setAllocation, before the view is created; if it is null, the texts
 * stay empty.
 */
package app.audit.objectusage;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.allocation.process.AssetItem;
import app.asset.allocation.ChooseObjectUsageFragment;
import app.audit.model.AuditStatus;
import app.select.dialog.SingleSelectDialog;
import app.ui.base.BaseBottomSheetFragment;
import app.ui.ids.ResourceIds;
import app.ui.model.EditTextItem;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vn.com.cyretro.amisasset.R;

/**
 * Sheet that edits one audited asset: its status and the employee or department using it. Done
 * hands the asset to onSelectCallback.
 */
public final class ObjectUsageDialog extends BaseBottomSheetFragment {
    public AssetItem asset;
    public boolean changed;
    public boolean refreshOnClose;
    public Function1<? super AssetItem, Unit> onSelectCallback;

    public void setAllocation(AssetItem allocation) {
        this.asset = allocation;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_object_usage;
    }

    public View findView(int id) {
        return findCachedView(id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TextView) findView(ResourceIds.tvAssetCode)).setText(asset != null ? asset.assetCode : null);
        ((TextView) findView(ResourceIds.tvAssetName)).setText(asset != null ? asset.assetName : null);
        // Rebuilds the choice list on each tap, one row per AuditStatus. Each row uses the status
        // as its key and the status label as its text.
        findView(ResourceIds.rlStatus).setOnClickListener(v -> {
            SingleSelectDialog dialog = new SingleSelectDialog();
            ArrayList<EditTextItem<?, String>> items = new ArrayList<>();
            for (AuditStatus status : AuditStatus.values()) {
                items.add(new EditTextItem(status, getString(status.labelRes), false, null, null, null, 60));
            }
            dialog.setItems(items);
            dialog.selectionCallback = new ObjectUsageSelectListener(new ObjectUsageHolder(this));
            // Uses the child fragment manager, so the picker belongs to this sheet's fragment
            // lifecycle.
            dialog.showDialog(getChildFragmentManager());
        });
        findView(ResourceIds.rlObjectUsage).setOnClickListener(v -> {
            ChooseObjectUsageFragment dialog = new ChooseObjectUsageFragment();
            dialog.onResult = new ObjectUsageUpdater(new ObjectUsageEditor(this));
            dialog.showDialog(getChildFragmentManager());
        });
        findView(ResourceIds.tvDone).setOnClickListener(v -> {
            // Done invokes onSelectCallback with the asset only when a callback is set, and closes
            // the sheet either way. Cancel only closes.
            if (onSelectCallback != null) {
                onSelectCallback.invoke(asset);
            }
            dismiss();
        });
        findView(ResourceIds.tvCancel).setOnClickListener(v -> dismiss());
        // Shows the current status. refresh can be called again after the asset's status changes.
        refresh();
    }

    public void refresh() {
        // A null asset or a null status sets null text, which leaves the status empty.
        AuditStatus status = asset != null ? asset.getAuditStatus() : null;
        ((TextView) findView(ResourceIds.tvStatus)).setText(status != null ? getString(status.labelRes) : null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Clears the dismiss callback before the base onDismiss runs unless refreshOnClose or
        // changed is set. With either flag set, the callback is kept.
        if (!refreshOnClose && !changed) {
            setOnDismissCallback(null);
        }
        super.onDismiss(dialog);
    }
}
