/*
 * One-argument function run when an asset is picked in the audit fragment. It hands the item,
 * possibly null, to the fragment's onAssetSelected callback if one is set.
 */
package app.asset.entry;

import app.allocation.process.AssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultHandler extends Lambda<Unit> implements Function1<AssetItem, Unit> {
    public final EnterAssetAuditFragment $fragment;

    public ResultHandler(EnterAssetAuditFragment enterAssetAuditFragment) {
        super(1);
        $fragment = enterAssetAuditFragment;
    }

    @Override
    public Unit invoke(AssetItem assetItem) {
        AssetItem item = assetItem;
        Function1<? super AssetItem, Unit> onAssetSelected = $fragment.onAssetSelected;
        if (onAssetSelected != null) {
            onAssetSelected.invoke(item);
        }
        // Dismiss runs even when no callback is set, so the fragment closes on every pick.
        $fragment.dismiss();
        return Unit.INSTANCE;
    }
}
