/*
 * Takes a string, which must be non-null but is otherwise ignored, and asks the
 * SelectEmployeeFragment to reset and reload.
 */
package app.allocation.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearCodeHandler extends Lambda<Unit> implements Function1<String, Unit> {

    public final SelectEmployeeFragment presenter;

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.presenter.resetAndReload();
        return Unit.INSTANCE;
    }

    public ClearCodeHandler(SelectEmployeeFragment presenter) {
        super(1);
        this.presenter = presenter;
    }
}
