package app.quota.dialog;

import android.view.View;

import y0.Unit;
import y0.p.b.Function1;
import y0.p.c.Intrinsics;
import y0.p.c.Lambda;

/**
 * Close handler for the dialog; click selects the case and set must be an EmployeeQuotaDialog or
 * the cast fails.
 */
public final class DialogCloseAction extends Lambda implements Function1<View, Unit> {
    public final int click;
    public final Object set;

    @Override
    public final Unit invoke(View view) {
        int hashMap = this.click;
        // Only codes 0 and 1 are handled; any other code ends in a NullPointerException from throw
        // null.
        if (hashMap != 0) {
            if (hashMap == 1) {
                Intrinsics.d(view, "it");
                ((EmployeeQuotaDialog) this.set).closeDialog();
                return Unit.INSTANCE;
            }
            throw null;
        }
        Intrinsics.d(view, "it");
        ((EmployeeQuotaDialog) this.set).closeDialog();
        return Unit.INSTANCE;
    }

    public DialogCloseAction(int i, Object obj) {
        // Arity 1: the clicked view is the single argument.
        super(1);
        this.click = i;
        this.set = obj;
    }
}
