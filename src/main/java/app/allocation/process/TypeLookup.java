/*
 * Resolves the CycleType whose value equals the detail's repeatType. It scans the constants in
 * declaration order and returns the first match, or null when repeatType is null or no constant
 * has that value.
 */
package app.allocation.process;

import app.allocation.enums.CycleType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypeLookup extends Lambda<CycleType> implements Function0<CycleType> {
    public final DetailMaintainResponse detail;

    @Override
    public CycleType invoke() {
        Integer num = this.detail.repeatType;
        for (CycleType cycleType : CycleType.values()) {
            int i = cycleType.value;
            if (num != null && i == num.intValue()) {
                return cycleType;
            }
        }
        return null;
    }

    public TypeLookup(DetailMaintainResponse detailMaintainResponse) {
        super(0);
        this.detail = detailMaintainResponse;
    }
}
