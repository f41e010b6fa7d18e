package app.asset.allocation.presenter;

import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Lambda;

/**
 * Dismiss action for the usage dialog: it refreshes the fragment once the dialog closes, whatever
 * was selected.
 */
public final class RefreshAction extends Lambda implements Function0<Unit> {
    public final AllocDialogHandler handler;

    @Override
    public Unit invoke() {
        AllocationFragment.refresh(handler.fragment, false, 1);
        return Unit.INSTANCE;
    }

    public RefreshAction(AllocDialogHandler handler) {
        super(0);
        this.handler = handler;
    }
}
