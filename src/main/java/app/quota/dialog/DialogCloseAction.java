/*
 * One click handler class shared by the two close controls of EmployeeQuotaDialog, selected by the
 * click code; codes 0 and 1 both dismiss the dialog held in set.
 */
package app.quota.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DialogCloseAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int click;
    public final Object set;

    @Override
    public final Unit invoke(View view) {
        int hashMap = this.click;
        // Any code other than 0 or 1 reaches the throw; the dialog creates this action only with
        // those two codes.
        if (hashMap != 0) {
            if (hashMap == 1) {
                Intrinsics.checkParameterIsNotNull(view, "it");
                ((EmployeeQuotaDialog) this.set).dismissDialog();
                return Unit.INSTANCE;
            }
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(view, "it");
        ((EmployeeQuotaDialog) this.set).dismissDialog();
        return Unit.INSTANCE;
    }

    public DialogCloseAction(int i, Object obj) {
        super(1);
        this.click = i;
        this.set = obj;
    }
}
