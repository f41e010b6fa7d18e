/*
 * Copies a chosen LocationItem's id and name into the response's locationID and locationName, the
 * reverse of MaintainRequestFactory, which reads those two fields to build an item.
 */
package app.allocation.process;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuantitySyncAction extends Lambda<Unit> implements Function1<LocationItem, Unit> {
    public final AllocProcessResponse $response;

    public QuantitySyncAction(AllocProcessResponse allocProcessResponse) {
        super(1);
        this.$response = allocProcessResponse;
    }

    @Override
    public Unit invoke(LocationItem obj) {
        LocationItem locationItem = (LocationItem) obj;
        // A null item clears both fields to null instead of leaving the previous location in
        // place, so id and name never come from different items.
        this.$response.locationID = locationItem != null ? locationItem.id : null;
        this.$response.locationName = locationItem != null ? locationItem.name : null;
        return Unit.INSTANCE;
    }
}
