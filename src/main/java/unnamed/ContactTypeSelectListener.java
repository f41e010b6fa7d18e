/*
 * Click listener for the dialog that offers other verification methods. Each caseIndex either
 * reports a VerifyMethod to the dialog's onMethodSelected callback or only closes the dialog.
 * Cases 0 to 2 send PHONE, EMAIL or APP with false, case 3 sends a null method with true, and case
 * 4 only dismisses. The dialog is the only shared state; its callback is read on each click, so a
 * null callback skips the report but the dialog still closes.
 */
package unnamed;

import android.view.View;

import app.allocation.type.VerifyMethod;
import auth.twofactor.TryAnotherWayDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactTypeSelectListener extends Lambda<Unit> implements Function1<View, Unit> {
    // Selects which of the dialog's click actions this instance runs.
    public final int caseIndex;
    public final Object host;

    @Override
    public final Unit invoke(View obj) {
        switch (this.caseIndex) {
            // The callback runs before dismissDialog here, so the dialog is still open while the
            // selection is handled.
            case 0:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function2<VerifyMethod, Boolean, Unit> function2 = ((TryAnotherWayDialog) this.host).onMethodSelected;
                if (function2 != null) {
                    function2.invoke(VerifyMethod.PHONE, Boolean.FALSE);
                }
                ((TryAnotherWayDialog) this.host).dismissDialog();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function2<VerifyMethod, Boolean, Unit> function22 = ((TryAnotherWayDialog) this.host).onMethodSelected;
                if (function22 != null) {
                    function22.invoke(VerifyMethod.EMAIL, Boolean.FALSE);
                }
                ((TryAnotherWayDialog) this.host).dismissDialog();
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                Function2<VerifyMethod, Boolean, Unit> function23 = ((TryAnotherWayDialog) this.host).onMethodSelected;
                if (function23 != null) {
                    function23.invoke(VerifyMethod.APP, Boolean.FALSE);
                }
                ((TryAnotherWayDialog) this.host).dismissDialog();
                return Unit.INSTANCE;
            // Unlike cases 0 to 2, this dismisses first and then reports, passing null as the
            // method and true as the flag. A receiver of this callback must accept a null
            // VerifyMethod.
            case 3:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                ((TryAnotherWayDialog) this.host).dismissDialog();
                Function2<VerifyMethod, Boolean, Unit> function24 = ((TryAnotherWayDialog) this.host).onMethodSelected;
                if (function24 != null) {
                    function24.invoke(null, Boolean.TRUE);
                }
                return Unit.INSTANCE;
            // Closes the dialog without calling the callback.
            case 4:
                Intrinsics.checkParameterIsNotNull((View) obj, "it");
                ((TryAnotherWayDialog) this.host).dismissDialog();
                return Unit.INSTANCE;
            // Any other caseIndex throws a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * Arity 1 matches invoke's View argument. obj must be the TryAnotherWayDialog that these
     * actions report to and close.
     */
    public ContactTypeSelectListener(int i, Object obj) {
        super(1);
        this.caseIndex = i;
        this.host = obj;
    }
}
