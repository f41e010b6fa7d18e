package app.allocation.detail;

import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Lambda;

/**
 * Arity-0 callback that asks the given fragment to refresh its allocation.
 */
public final class CloseAction extends Lambda implements Function0<Unit> {
    public final AllocDetailFragment set;

    @Override
    public final Unit invoke() {
        AllocDetailFragment.refreshAllocation(this.set);
        return Unit.INSTANCE;
    }

    public CloseAction(AllocDetailFragment allocDetailFragment) {
        super(0);
        this.set = allocDetailFragment;
    }
}
