package app.asset.allocation.presenter;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

/**
 * The Boolean argument is ignored. Every call refreshes the owning fragment the same way.
 */
public final class ToggleRefreshHandler extends Lambda implements Function1<Boolean, Unit> {
    public final AllocationFragment owner;

    @Override
    public Unit invoke(Boolean p1) {
        AllocationFragment.refresh(owner, false, 1);
        return Unit.INSTANCE;
    }

    public ToggleRefreshHandler(AllocationFragment owner) {
        super(1);
        this.owner = owner;
    }
}
