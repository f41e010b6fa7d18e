/*
 * Computes an AssetStatus from the owning DashboardResponse's assetStatusId each time invoke runs;
 * DashboardResponse passes in an instance bound to itself when it builds its LazyDelegate.
 */
package app.allocation.process;

import app.allocation.enums.AssetStatus;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssetStatusLazyInit extends Lambda<AssetStatus> implements Function0<AssetStatus> {

    public final DashboardResponse owner;

    public AssetStatus invoke() {
        return AssetStatus.Companion.fromId(AssetStatus.COMPANION, this.owner.assetStatusId, null, 2);
    }

    public AssetStatusLazyInit(DashboardResponse owner) {
        super(0);
        this.owner = owner;
    }
}
