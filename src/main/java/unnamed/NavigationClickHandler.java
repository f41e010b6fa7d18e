/*
 * Click handlers for the two-factor screen held in host. Case 0 toggles rememberDevice and
 * refreshes its icon, case 1 starts code verification, and case 2 triggers the host activity's
 * back handling.
 */
package unnamed;

import android.view.View;

import auth.twofactor.TwoFactorFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigationClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    // Selects which of the screen's click actions this instance runs.
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                TwoFactorFragment twoFactorFragment = (TwoFactorFragment) this.host;
                // The flag is flipped before updateRememberIcon, so the icon shows the new value.
                twoFactorFragment.rememberDevice = !twoFactorFragment.rememberDevice;
                twoFactorFragment.updateRememberIcon();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                TwoFactorFragment.verifyCode((TwoFactorFragment) this.host);
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                ((TwoFactorFragment) this.host).requireHostActivity().onBackPressed();
                return Unit.INSTANCE;
            // Other indices throw a NullPointerException.
            default:
                throw null;
        }
    }

    public NavigationClickHandler(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
