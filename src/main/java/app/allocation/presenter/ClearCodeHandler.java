package app.allocation.presenter;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

public final class ClearCodeHandler extends Lambda implements Function1<String, Unit> {

    public final SelectEmployeeFragment presenter;

    /**
     * The text argument is not used. Every call reloads the list the same way a pull-to-refresh
     * does.
     */
    @Override
    public Unit invoke(String it) {
        Intrinsics.d(it, "it");
        SelectEmployeeFragment.reloadFromPullToRefresh(this.presenter);
        return Unit.INSTANCE;
    }

    public ClearCodeHandler(SelectEmployeeFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
