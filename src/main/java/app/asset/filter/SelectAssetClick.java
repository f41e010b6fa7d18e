/*
 * Click handler for one tree row that forwards the row's item to the adapter's onItemClick with
 * true. AssetSelectionToggle treats that flag as entering or leaving the item.
 */
package app.asset.filter;

import android.view.View;

import app.audit.filter.AssetItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectAssetClick extends Lambda<Unit> implements Function1<View, Unit> {
    public final TreeAdapter adapter;
    public final AssetItem item;

    public SelectAssetClick(TreeAdapter treeAdapter, AssetItem assetItem, int position) {
        super(1);
        this.adapter = treeAdapter;
        this.item = assetItem;
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkParameterIsNotNull(view, "it");
        Function2<AssetItem, Boolean, Unit> onItemClick = this.adapter.onItemClick;
        // The callback is read at click time, so one set after the row was bound still applies.
        if (onItemClick != null) {
            onItemClick.invoke(this.item, true);
        }
        return Unit.INSTANCE;
    }
}
