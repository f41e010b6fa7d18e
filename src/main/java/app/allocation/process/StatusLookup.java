/*
 * Resolves the AllocStatus whose value equals the detail's repeatOptionUnitID. It scans the
 * constants in declaration order and returns the first match, or null when the id is null or no
 * constant has that value.
 */
package app.allocation.process;

import app.allocation.enums.AllocStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StatusLookup extends Lambda<AllocStatus> implements Function0<AllocStatus> {
    public final DetailMaintainResponse detail;

    @Override
    public AllocStatus invoke() {
        Integer num = this.detail.repeatOptionUnitID;
        for (AllocStatus allocStatus : AllocStatus.values()) {
            int i = allocStatus.value;
            if (num != null && i == num.intValue()) {
                return allocStatus;
            }
        }
        return null;
    }

    public StatusLookup(DetailMaintainResponse detailMaintainResponse) {
        super(0);
        this.detail = detailMaintainResponse;
    }
}
