/*
 * Refreshes the owning scan fragment whenever it is called, whatever the Boolean argument is.
 */
package app.asset.allocation.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleRefreshHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AssetScanFragment owner;

    @Override
    public Unit invoke(Boolean p1) {
        // p1 is never read, so a null argument is accepted.
        owner.refresh();
        return Unit.INSTANCE;
    }

    public ToggleRefreshHandler(AssetScanFragment owner) {
        super(1);
        this.owner = owner;
    }
}
