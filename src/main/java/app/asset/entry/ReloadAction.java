/*
 * Zero-argument Kotlin function that reruns the code-entry fragment's search through its static
 * searchFromEvent helper and returns Unit, as Function0 requires.
 */
package app.asset.entry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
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
