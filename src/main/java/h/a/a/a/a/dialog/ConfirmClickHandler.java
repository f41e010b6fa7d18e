/*
 * Click handler for the two buttons of a ConfirmDialog, selected by $id: 0 reports true and 1
 * reports false to the dialog's callback, and both then dismiss the dialog. The callback is read
 * from the owner at click time, so a null callback only skips the report. Any other id throws a
 * NullPointerException.
 */
package h.a.a.a.a.dialog;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ConfirmClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final int $id;
    /**
     * Must be a ConfirmDialog, because both branches cast it.
     */
    public final Object owner;

    public ConfirmClickHandler(int i, Object obj) {
        super(1);
        this.$id = i;
        this.owner = obj;
    }

    @Override
    public final Unit invoke(View view) {
        int i = this.$id;
        if (i == 0) {
            Intrinsics.checkParameterIsNotNull(view, "it");
            Function1<? super Boolean, Unit> onItemCallback = ((ConfirmDialog) this.owner).callback;
            if (onItemCallback != null) {
                onItemCallback.invoke(Boolean.TRUE);
            }
            ((ConfirmDialog) this.owner).dismissDialog();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkParameterIsNotNull(view, "it");
            Function1<? super Boolean, Unit> onItemCallback2 = ((ConfirmDialog) this.owner).callback;
            if (onItemCallback2 != null) {
                onItemCallback2.invoke(Boolean.FALSE);
            }
            ((ConfirmDialog) this.owner).dismissDialog();
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
