/*
 * Opens the manual asset-entry bottom sheet from the scan screen. The camera scanner is stopped
 * first. The fragment's scanType decides between the audit entry dialog and the code entry dialog.
 * Each choice gets an ItemSelectionHandler and a ScannerStopAction built with the same mode number
 * (0 for audit, 1 for code) and one shared BooleanRef. The dialog is shown in the fragment's child
 * FragmentManager.
 */
package app.asset.allocation.presenter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.asset.entry.EnterAssetAuditFragment;
import app.asset.entry.EnterAssetCodeFragment;
import app.ui.base.MvpBottomSheetFragment;
import app.ui.ids.ResourceIds;

import unnamed.ItemSelectionHandler;
import unnamed.ScannerStopAction;

import vn.com.cyretro.amisasset.screen.scanqrassets.qrcodescanners.ScannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanDialogLauncher extends Lambda<Unit> implements Function1<View, Unit> {
    public final AssetScanFragment fragment;

    @Override
    public Unit invoke(View it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((ScannerView) fragment.findView(ResourceIds.svScanner)).stopScanning();
        // A single mutable flag, starting true, is passed to both the selection handler and the
        // dismiss action, so whatever one of them writes the other sees.
        BooleanRef handled = new BooleanRef();
        handled.element = true;
        MvpBottomSheetFragment dialog;
        ScannerStopAction dismissAction;
        if (fragment.scanType == AssetScanFragment.ScanType.AUDIT) {
            EnterAssetAuditFragment auditDialog = new EnterAssetAuditFragment();
            dialog = auditDialog;
            auditDialog.onAssetSelected = new ItemSelectionHandler(0, this, handled);
            dismissAction = new ScannerStopAction(0, this, handled);
        } else {
            EnterAssetCodeFragment codeDialog = new EnterAssetCodeFragment();
            codeDialog.onAssetSelected = new ItemSelectionHandler(1, this, handled);
            dismissAction = new ScannerStopAction(1, this, handled);
            dialog = codeDialog;
        }
        // The dismiss callback is set before showDialog, so it is in place before the dialog can
        // be closed.
        dialog.setOnDismissCallback(dismissAction);
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        dialog.showDialog(childFragmentManager);
        return Unit.INSTANCE;
    }

    public ScanDialogLauncher(AssetScanFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
