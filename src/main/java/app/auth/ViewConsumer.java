package app.auth;

import y0.k;
import y0.p.b.l;
import y0.p.c.h_2;
import y0.p.c.i;

public final class ViewConsumer extends i implements l {
    public final l callback;

    public ViewConsumer(l objectCallback) {
        super(1);
        this.callback = objectCallback;
    }

    @Override
    public Object a(Object v) {
        MessageView messageView = (MessageView) v;
        h_2.d(messageView, "view");
        // The callback may be null; it is passed on unchanged from the constructor.
        AuthManager.INSTANCE.refreshWithListener(messageView, false, callback);

        return k.a;
    }
}
