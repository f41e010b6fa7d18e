package auth.twofactor;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import vn.com.cyretro.amisasset.data.params.misaids.ResendCodeParam;

/**
 * Opens the "try another way" dialog; a chosen method replaces the current one and a new code is
 * sent that way (SendType 1 phone, 2 email, 3 app), and "return to login" leaves the two-factor screen.
 */
public final class TryAnotherWayClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final TwoFactorFragment fragment;

    public TryAnotherWayClickHandler(TwoFactorFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(View view) {
        TryAnotherWayDialog dialog = new TryAnotherWayDialog();
        dialog.accountInfo = fragment.accountInfo;
        dialog.onMethodSelected = (method, returnToLogin) -> {
            if (Boolean.TRUE.equals(returnToLogin)) {
                fragment.requireHostActivity().onBackPressed();
            } else {
                TwoFactorFragment.applyVerifyMethod(fragment, method);
                ((TwoFactorPresenter) fragment.requirePresenter()).resendCode(new ResendCodeParam(method.ordinal() + 1,
                        fragment.loginResponse != null && fragment.loginResponse.data != null && fragment.loginResponse.data.user != null
                                ? fragment.loginResponse.data.user.userId : null));
            }
            return Unit.INSTANCE;
        };
        dialog.showDialog(fragment.getChildFragmentManager());
        return Unit.INSTANCE;
    }
}
