/*
 * Stores the dialog's current asset type list as the fragment's selectedItems, null included.
 * AssetTypeFilterClickListener hands that list to the next dialog it opens. Nothing in the filter
 * changes and no text is refreshed here.
 */
package app.audit.detail.filter;

import app.allocation.process.AssetType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AssetTypeSetListener extends Lambda<Unit> implements Function1<ArrayList<AssetType>, Unit> {
    public final AssetTypeFilterClickListener owner;

    @Override
    public Unit invoke(ArrayList<AssetType> obj) {
        ArrayList arrayList = (ArrayList) obj;
        this.owner.fragment.selectedItems = arrayList;
        return Unit.INSTANCE;
    }

    public AssetTypeSetListener(AssetTypeFilterClickListener assetTypeFilterClickListener) {
        super(1);
        this.owner = assetTypeFilterClickListener;
    }
}
