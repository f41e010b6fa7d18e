/*
 * Function handed to withView: given the attached screen, it asks AuthManager to refresh the
 * session with the flag false and forwards the stored callback, which may be null.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewConsumer extends Lambda implements Function1 {
    public final Function1 callback;

    public ViewConsumer(Function1 objectCallback) {
        super(1);
        this.callback = objectCallback;
    }

    @Override
    public Object invoke(Object v) {
        MessageView messageView = (MessageView) v;
        Intrinsics.checkParameterIsNotNull(messageView, "view");
        AuthManager.INSTANCE.refreshWithListener(messageView, false, callback);

        return Unit.INSTANCE;
    }
}
