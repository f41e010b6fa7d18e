package app.allocation.norm;

import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Lambda;

/**
 * Zero-argument callback that runs the fragment's onRefresh.
 */
public final class TreeRefreshAction extends Lambda implements Function0<Unit> {
    /**
     * Despite its name, this field holds the fragment.
     */
    public final DepartmentAllocDetailFragment adapter;

    @Override
    public Unit invoke() {
        this.adapter.onRefresh();
        return Unit.INSTANCE;
    }

    public TreeRefreshAction(DepartmentAllocDetailFragment fragment) {
        super(0);
        this.adapter = fragment;
    }
}
