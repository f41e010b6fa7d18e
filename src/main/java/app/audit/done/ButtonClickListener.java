/*
 * Click action for the completion screen's two buttons; a code fixed at construction decides what
 * happens on a tap.
 */
package app.audit.done;

import android.view.View;

import app.audit.event.AuditDoneEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ButtonClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final int which;
    /**
     * Cast to AuditDoneFragment on every tap, so it must be one.
     */
    public final Object target;

    public ButtonClickListener(int i, Object obj) {
        super(1);
        this.which = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        // 0 only finishes the host activity. 1 first hands a new AuditDoneEvent to EventBus.getDefault().
        // Any other value throws.
        int i = this.which;
        if (i != 0) {
            if (i == 1) {
                // The post happens before finish is requested; swapping the two would post after
                // the activity is already marked as finishing.
                org.greenrobot.eventbus.EventBus.getDefault().post(new AuditDoneEvent());
                ((AuditDoneFragment) this.target).requireHostActivity().finish();
            } else {
                throw null;
            }
        } else {
            ((AuditDoneFragment) this.target).requireHostActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
