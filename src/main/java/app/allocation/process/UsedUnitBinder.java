/*
 * Copies an allocation object's id and name into the response's usedOrganizationUnitID and
 * usedOrganizationUnitName; a null object clears both fields to null. It is the first argument of
 * the department delegate built in the AllocProcessResponse constructor, and it always returns
 * Unit.
 */
package app.allocation.process;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UsedUnitBinder extends Lambda<Unit> implements Function1<AllocationObject, Unit> {
    public final AllocProcessResponse response;

    @Override
    public Unit invoke(AllocationObject allocationObject) {
        AllocProcessResponse allocProcessResponse = this.response;
        String str = null;
        allocProcessResponse.usedOrganizationUnitID = allocationObject != null ? allocationObject.id : null;
        if (allocationObject != null) {
            str = allocationObject.name;
        }
        allocProcessResponse.usedOrganizationUnitName = str;
        return Unit.INSTANCE;
    }

    public UsedUnitBinder(AllocProcessResponse allocProcessResponse) {
        super(1);
        this.response = allocProcessResponse;
    }
}
