package app.quota.dialog;

import app.allocation.process.AllocatedAssetItem;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Lambda;

/**
 * Shared listener that ignores every item, used where taps need no action.
 */
public final class NoOpItemAction extends Lambda implements Function1<AllocatedAssetItem, Unit> {
    public static final NoOpItemAction instance = new NoOpItemAction();

    public NoOpItemAction() {
        // Arity 1: the tapped item is the single argument.
        super(1);
    }

    @Override
    public final Unit invoke(AllocatedAssetItem allocatedAssetItem) {
        return Unit.INSTANCE;
    }
}
