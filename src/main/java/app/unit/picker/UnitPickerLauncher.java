/*
 * Zero-argument action that asks the presenter to run a UnitPickerOpener only while the session is
 * active; the opener receives the result as a Boolean.
 */
package app.unit.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitPickerLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final UnitPickerFragment fragment;

    @Override
    public Unit invoke() {
        ((UnitPresenterContract) fragment.requirePresenter()).runIfSessionActive(new UnitPickerOpener(this));
        return Unit.INSTANCE;
    }

    public UnitPickerLauncher(UnitPickerFragment assetAllocationFragment) {
        super(0);
        this.fragment = assetAllocationFragment;
    }
}
