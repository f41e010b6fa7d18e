package app.allocation.presenter;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Called with the search text. The text is not used; every call refreshes the fragment's employee
 * list.
 */
public final class ClearSearchHandler extends Lambda implements Function1<String, Unit> {

    public final EmployeeListFragment presenter;

    @Override
    public Unit invoke(String it) {
        Intrinsics.d(it, "it");
        EmployeeListFragment.refreshFromSearch(this.presenter);
        return Unit.INSTANCE;
    }

    public ClearSearchHandler(EmployeeListFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
