/*
 * A Kotlin Function0 that builds a fresh AllocationObject on every invoke. It copies the
 * response's used organisation unit id and name at that moment, so later changes to the response
 * show up in later results.
 */
package app.allocation.process;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UsedUnitProvider extends Lambda<AllocationObject> implements Function0<AllocationObject> {
    public final AllocProcessResponse response;

    public UsedUnitProvider(AllocProcessResponse allocProcessResponse) {
        super(0);
        this.response = allocProcessResponse;
    }

    @Override
    public AllocationObject invoke() {
        AllocationObject allocationObject = new AllocationObject();
        allocationObject.id = this.response.usedOrganizationUnitID;
        allocationObject.name = this.response.usedOrganizationUnitName;
        return allocationObject;
    }
}
