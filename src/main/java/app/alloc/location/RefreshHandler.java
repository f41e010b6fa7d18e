/*
 * No-argument callback that calls resetSelection on ChooseLocationFragment when invoked.
 */
package app.alloc.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshHandler extends Lambda<Unit> implements Function0<Unit> {
    public final ChooseLocationFragment fragment;

    public RefreshHandler(ChooseLocationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        fragment.resetSelection();
        return Unit.INSTANCE;
    }
}
