/*
 * A zero-argument function that maps the owner's integer maintainType to the matching
 * MaintenanceType constant. It scans the enum values in declaration order and returns the first
 * match.
 */
package app.allocation.process;

import app.allocation.maintenance.MaintenanceType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WorkModeResolver extends Lambda<MaintenanceType> implements Function0<MaintenanceType> {
    public final DetailMaintainResponse owner;

    // Returns the type whose value equals the owner's maintainType, or null when none does
    @Override // kotlin.jvm.functions.Function0
    public MaintenanceType invoke() {
        MaintenanceType.Companion companion = MaintenanceType.Companion;
        Integer maintainType = this.owner.maintainType;
        if (companion == null) {
            // If the companion is missing, this throws a NullPointerException before the scan
            // starts.
            throw null;
        }
        MaintenanceType[] values = MaintenanceType.values();
        MaintenanceType maintenanceType = null;
        int i = 0;
        while (true) {
            if (i >= values.length) {
                break;
            }
            MaintenanceType candidate = values[i];
            // A null maintainType never matches, so the loop runs through every value and the
            // result is null. When several constants share the same value, the one declared first
            // wins.
            if (maintainType != null && candidate.value == maintainType.intValue()) {
                maintenanceType = candidate;
                break;
            } else {
                i++;
            }
        }
        return maintenanceType;
    }

    public WorkModeResolver(DetailMaintainResponse detailMaintainResponse) {
        // 0 is the arity passed to Lambda, matching the zero-argument invoke.
        super(0);
        this.owner = detailMaintainResponse;
    }
}
