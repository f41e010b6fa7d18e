/*
 * No-argument action for the unit picker screen. Case 0 asks the fragment's presenter to restore
 * units; case 1 calls the fragment's static reloadUnits.
 */
package unnamed;

import app.unit.picker.UnitPickerFragment;
import app.unit.picker.UnitPresenterContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the unit list actions this instance runs.
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke() {
        switch (this.caseIndex) {
            case 0:
                ((UnitPresenterContract) ((UnitPickerFragment) this.host).requirePresenter()).restoreUnits();
                return Unit.INSTANCE;
            case 1:
                UnitPickerFragment.reloadUnits((UnitPickerFragment) this.host);
                return Unit.INSTANCE;
            // Other indices throw a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * Arity 0 matches invoke taking no arguments. obj must be the UnitPickerFragment.
     */
    public ReloadAction(int i, Object obj) {
        super(0);
        this.caseIndex = i;
        this.host = obj;
    }
}
