package app.unit.picker;

import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Lambda;

/**
 * Entry point of the unit picker. The dialog opens only through the presenter's session check.
 */
public final class UnitPickerLauncher extends Lambda implements Function0<Unit> {
    public final AssetAllocationFragment fragment;

    @Override
    public Object a() {
        ((UnitPresenterContract) fragment.requirePresenter()).runIfSessionActive(new UnitPickerOpener(this));
        return Unit.a;
    }

    public UnitPickerLauncher(AssetAllocationFragment assetAllocationFragment) {
        super(0);
        this.fragment = assetAllocationFragment;
    }
}
