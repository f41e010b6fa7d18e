/*
 * Hands the received asset-type list, as the same reference, to the AssetFilterFragment reached
 * through AssetTypeFilterClick, storing it in selectedItems.
 */
package app.asset.filter;

import java.util.ArrayList;

import app.allocation.process.AssetType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitListCallback
        extends Lambda<Unit>
        implements Function1<ArrayList<AssetType>, Unit> {
    @Override
    public Unit invoke(ArrayList<AssetType> list) {
        this.fragment.fragment.selectedItems = list;
        return Unit.INSTANCE;
    }

    public UnitListCallback(AssetTypeFilterClick fragment) {
        super(1);
        this.fragment = fragment;
    }

    /**
     * Its own fragment field gives the filter fragment that receives the list.
     */
    public final AssetTypeFilterClick fragment;
}
