/*
 * Gatekeeper run when an asset is picked in the code-entry fragment. An item is accepted only if
 * it is already allocated or its status is NOT_USE. Otherwise a notice dialog warns about the
 * status and the fragment stays open. Accepted items are marked selected, passed to
 * onAssetSelected if set, and the fragment is dismissed.
 */
package app.asset.entry;

import androidx.fragment.app.FragmentManager;

import app.allocation.enums.AssetStatus;
import app.allocation.process.AssetItem;
import h.a.a.a.a.dialog.NoticeDialog;

import vn.com.cyretro.amisasset.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusCheckHandler extends Lambda<Unit> implements Function1<AssetItem, Unit> {
    public final EnterAssetCodeFragment $fragment;

    public StatusCheckHandler(EnterAssetCodeFragment enterAssetCodeFragment) {
        super(1);
        $fragment = enterAssetCodeFragment;
    }

    @Override
    public Unit invoke(AssetItem assetItem) {
        AssetItem it = assetItem;
        // A null or false isAllocated counts as not allocated. A null item also reaches the
        // warning, since it has no status. For example, an unallocated item with any status other
        // than NOT_USE shows the dialog and returns before any selection.
        if (!Intrinsics.areEqual(it != null ? it.isAllocated() : null, (Object) true)) {
            if ((it != null ? it.getStatus() : null) != AssetStatus.NOT_USE) {
                NoticeDialog noticeDialog = new NoticeDialog();
                noticeDialog.message = this.$fragment.getString(R.string.warning_notice_asset_status_used);
                // The dialog is shown through this fragment's child fragment manager.
                FragmentManager childFragmentManager = this.$fragment.getChildFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
                noticeDialog.showDialog(childFragmentManager);
                return Unit.INSTANCE;
            }
        }
        // an accepted asset is the one chosen, which the scan screen takes only when marked selected
        if (it != null) it.selected = true;
        Function1<? super AssetItem, Unit> onAssetSelected = this.$fragment.onAssetSelected;
        if (onAssetSelected != null) {
            onAssetSelected.invoke(it);
        }
        this.$fragment.dismiss();
        return Unit.INSTANCE;
    }
}
