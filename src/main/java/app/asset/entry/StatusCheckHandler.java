package app.asset.entry;

import androidx.fragment.app.FragmentManager;

import app.allocation.enums.AssetStatus;
import app.allocation.process.AssetItem;
import h.a.a.a.a.dialog.NoticeDialog;

import vn.com.cyretro.amisasset.R;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * accepts an asset only if it is allocated or its status is NOT_USE; any other asset shows a
 * warning dialog and leaves the fragment open
 */
public final class StatusCheckHandler extends Lambda implements Function1<AssetItem, Unit> {
    public final EnterAssetCodeFragment $fragment;

    public StatusCheckHandler(EnterAssetCodeFragment enterAssetCodeFragment) {
        super(1);
        $fragment = enterAssetCodeFragment;
    }

    @Override
    public Unit invoke(AssetItem assetItem) {
        AssetItem it = assetItem;
        // a null item is not allocated and has no status, so it also ends at the warning dialog
        if (!Intrinsics.a(it != null ? it.isAllocated() : null, (Object) true)) {
            if ((it != null ? it.getStatus() : null) != AssetStatus.NOT_USE) {
                NoticeDialog noticeDialog = new NoticeDialog();
                noticeDialog.message = this.$fragment.getString(R.string.warning_notice_asset_status_used);
                FragmentManager childFragmentManager = this.$fragment.getChildFragmentManager();
                Intrinsics.a(childFragmentManager, "childFragmentManager");
                noticeDialog.showDialog(childFragmentManager);
                return Unit.INSTANCE;
            }
        }
        // the callback is optional; the fragment closes either way
        Function1<AssetItem, Unit> onAssetSelected = this.$fragment.onAssetSelected;
        if (onAssetSelected != null) {
            onAssetSelected.invoke(it);
        }
        this.$fragment.close();
        return Unit.INSTANCE;
    }
}
