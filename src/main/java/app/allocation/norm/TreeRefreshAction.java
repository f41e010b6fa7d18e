/*
 * Zero-argument function object that asks the stored DepartmentAllocDetailFragment to refresh its
 * data when invoked. The field named adapter holds that fragment.
 */
package app.allocation.norm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TreeRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final DepartmentAllocDetailFragment adapter;

    @Override
    public Unit invoke() {
        this.adapter.onRefreshData();
        return Unit.INSTANCE;
    }

    public TreeRefreshAction(DepartmentAllocDetailFragment fragment) {
        super(0);
        this.adapter = fragment;
    }
}
