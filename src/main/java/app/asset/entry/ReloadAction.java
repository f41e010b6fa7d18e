package app.asset.entry;

import y0.Unit;
import y0.p.b.Function0;
import y0.p.c.Lambda;

/**
 * no-argument action that reruns the code fragment's search through its static searchFromEvent
 */
public final class ReloadAction extends Lambda implements Function0<Unit> {
    public final EnterAssetCodeFragment $fragment;

    public ReloadAction(EnterAssetCodeFragment enterAssetCodeFragment) {
        super(0);
        $fragment = enterAssetCodeFragment;
    }

    @Override
    public Unit invoke() {
        EnterAssetCodeFragment.searchFromEvent($fragment);
        return Unit.INSTANCE;
    }
}
