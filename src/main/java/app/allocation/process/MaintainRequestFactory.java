/*
 * Builds a new LocationItem from the response's current locationID and locationName on every call,
 * passing null for the other constructor arguments; QuantitySyncAction writes a chosen item back
 * into those same two fields.
 */
package app.allocation.process;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MaintainRequestFactory extends Lambda<LocationItem> implements Function0<LocationItem> {
    public final AllocProcessResponse $response;

    public MaintainRequestFactory(AllocProcessResponse allocProcessResponse) {
        super(0);
        this.$response = allocProcessResponse;
    }

    @Override
    public LocationItem invoke() {
        AllocProcessResponse allocProcessResponse = this.$response;
        return new LocationItem(allocProcessResponse.locationID, null, null, null, allocProcessResponse.locationName, null, null, null, null, null, 1006);
    }
}
