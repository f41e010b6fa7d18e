/*
 * Turns the asset types picked in a list dialog into AssetType objects, stores them in the shared
 * filter state's assetTypes property, and then refreshes the type label of the AssetFilterFragment
 * reached through AssetTypeFilterClick.
 */
package app.asset.filter;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.model.EditTextItem;
import app.allocation.process.AssetType;
import app.audit.filter.AssetFilterData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedUnitsCallback
        extends Lambda<Unit>
        implements Function1<ArrayList<EditTextItem<?, String>>, Unit> {
    @Override
    public Unit invoke(ArrayList<EditTextItem<?, String>> selected) {
        Iterable iterable = selected;
        // A null list throws here before the state is touched.
        Intrinsics.checkParameterIsNotNull(iterable, "selected");
        AssetFilterData assetFilterData = this.fragment.fragment.filterState;
        if (assetFilterData != null) {
            int capacity = CollectionsKt.collectionSizeOrDefault(iterable, 10);
            ArrayList assetTypes = new ArrayList<>(capacity);
            for (EditTextItem item : (Iterable<EditTextItem>) iterable) {
                Object value;
                if (item != null) {
                    value = item.key;
                } else {
                    value = null;
                }
                // Only an Integer key is kept as the type id; any other key, or a null item, gives
                // a null id.
                if (!(value instanceof Integer)) {
                    value = null;
                }
                Integer typeId = (Integer) value;
                // The item's hint supplies the code and its value supplies the name; both are cast
                // to String.
                String code = item != null ? (String) item.hint : null;
                String name = item != null ? (String) item.value : null;
                assetTypes.add(new AssetType(null, null, null, code, typeId, name, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, 524231));
            }
            // A fresh mutable copy of the built list is stored, replacing any earlier selection in
            // the delegated property.
            ArrayList selectedTypes = (ArrayList) CollectionsKt.toMutableList((Collection) assetTypes);
            assetFilterData.assetTypes.setValue(AssetFilterData.properties[1], selectedTypes);
        }
        // Runs even when there is no filter state; the label reads the assetType field, not the
        // list just stored.
        this.fragment.fragment.updateTypeText();
        return Unit.INSTANCE;
    }

    public SelectedUnitsCallback(AssetTypeFilterClick fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final AssetTypeFilterClick fragment;
}
