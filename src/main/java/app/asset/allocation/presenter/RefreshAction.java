/*
 * Refreshes the scan fragment when the ObjectUsageDialog opened by AllocDialogHandler is
 * dismissed.
 */
package app.asset.allocation.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final AllocDialogHandler handler;

    @Override
    public Unit invoke() {
        handler.fragment.refresh();
        return Unit.INSTANCE;
    }

    public RefreshAction(AllocDialogHandler handler) {
        super(0);
        this.handler = handler;
    }
}
