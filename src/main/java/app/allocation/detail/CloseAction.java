/*
 * A no-argument callback that makes its AllocDetailFragment update the allocated count, returning
 * Unit so that it fits Kotlin's Function0.
 */
package app.allocation.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda<Unit> implements Function0<Unit> {
    public final AllocDetailFragment set;

    @Override
    public final Unit invoke() {
        this.set.updateAllocatedCount();
        return Unit.INSTANCE;
    }

    public CloseAction(AllocDetailFragment allocDetailFragment) {
        super(0);
        this.set = allocDetailFragment;
    }
}
