/*
 * Handles both buttons of the location dialog with one function object whose index picks the
 * action. Index 1 only dismisses the dialog. Index 0 keeps the rows whose chosen quantity is above
 * zero and builds a copy of the dialog's selected asset for each one. Each copy gets that row's
 * values and the NOT_USE status code. The list goes to the dialog's onAssetsSelected callback, and
 * then the dialog is dismissed. The dialog's assets, selectedAsset and onAssetsSelected fields are
 * read at click time, so they must be set by then.
 */
package app.asset.selectlocation;

import android.view.View;

import java.util.ArrayList;
import java.util.Collection;

import app.allocation.enums.AssetStatus;
import app.allocation.process.AssetItem;


import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler of the dialog: index 0 confirms the selection, index 1 closes the dialog.
 */
public final class ClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Action selector: 0 confirms and 1 closes; any other value ends in an exception instead of an
     * action.
     */
    public final int index;
    /**
     * Stored as Object and cast to SelectLocationDialog on every use, so any other type fails with
     * ClassCastException when clicked.
     */
    public final Object dialog;

    @Override
    public final Unit invoke(View view) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((SelectLocationDialog) this.dialog).dismissDialog();
            return Unit.INSTANCE;
        }
        // Filter pass: a null row or a null locationQuantity counts as 0 and is dropped. For
        // example, quantities [2, null, 0, 3] keep only the first and last rows.
        Iterable<AssetItem> iterable = ((SelectLocationDialog) this.dialog).assets;
        ArrayList<AssetItem> arrayList = new ArrayList<>();
        for (AssetItem assetItem : iterable) {
            Integer num;
            int quantity;
            if (assetItem != null && (num = assetItem.locationQuantity) != null) {
                quantity = num;
            } else {
                quantity = 0;
            }
            if (quantity > 0) {
                arrayList.add(assetItem);
            }
        }
        // Presized to the filtered list's size, since that list is a Collection; the default of 10
        // would apply only to a non-Collection iterable.
        ArrayList<AssetItem> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (AssetItem assetItem2 : arrayList) {
            // selectedAsset is read on each pass; if it is null, each entry added is null, so the
            // callback gets a list of nulls the same length as the filtered rows.
            AssetItem assetItem3 = ((SelectLocationDialog) this.dialog).selectedAsset;
            AssetItem copy;
            if (assetItem3 != null) {
                Integer num2 = assetItem2 != null ? assetItem2.locationQuantity : null;
                String str = assetItem2 != null ? assetItem2.id : null;
                Integer num3 = assetItem2 != null ? assetItem2.decreciationId : null;
                String str2 = assetItem2 != null ? assetItem2.decreciationName : null;
                String str3 = assetItem2 != null ? assetItem2.locationName : null;
                Integer num4 = assetItem2 != null ? assetItem2.locationId : null;
                Integer num5 = assetItem2 != null ? assetItem2.quantity : null;
                // The copy is based on the selected asset, not the row. The row's id, depreciation
                // id and name, location id and name, locationQuantity and quantity are passed in,
                // and the status is set to the NOT_USE code.
                copy = AssetItem.copyWithDefaults(assetItem3, null, null, null, null, null, null, null, null, null, null, str, null,
                        Integer.valueOf(AssetStatus.NOT_USE.code), null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, num3, str2, null, null, null, null, null, null, null,
                        num4, str3, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        num2, null, null, null, null, num5, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, -5121, -6303745, -529,
                        1073741823);
            } else {
                copy = null;
            }
            arrayList2.add(copy);
        }
        // toMutableList gives a new list, which the cast treats as an ArrayList to match the
        // callback's parameter type.
        ArrayList<AssetItem> arrayList3 = (ArrayList<AssetItem>) CollectionsKt.toMutableList((Collection<AssetItem>) arrayList2);
        Function1<? super ArrayList<AssetItem>, Unit> onAssetsSelected = ((SelectLocationDialog) this.dialog).onAssetsSelected;
        // With no callback set, the built list is discarded, but the dialog still closes below.
        if (onAssetsSelected != null) {
            onAssetsSelected.invoke(arrayList3);
        }
        ((SelectLocationDialog) this.dialog).dismissDialog();
        return Unit.INSTANCE;
    }

    public ClickHandler(int i, Object obj) {
        // Arity 1 for the Kotlin Lambda base matches the single View argument of Function1.
        super(1);
        this.index = i;
        this.dialog = obj;
    }
}
