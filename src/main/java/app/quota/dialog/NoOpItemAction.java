/*
 * A shared item callback that ignores its AllocatedAssetItem and returns Unit; EmployeeQuotaDialog
 * passes the single instance to its adapter.
 */
package app.quota.dialog;

import app.allocation.process.AllocatedAssetItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpItemAction extends Lambda<Unit> implements Function1<AllocatedAssetItem, Unit> {
    public static final NoOpItemAction instance = new NoOpItemAction();

    public NoOpItemAction() {
        super(1);
    }

    @Override
    public final Unit invoke(AllocatedAssetItem allocatedAssetItem) {
        return Unit.INSTANCE;
    }
}
