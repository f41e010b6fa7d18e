package app.ui.base2;

import u0.k.a.e;

public final class PermissionResultConsumer<T> implements w0.a.o.c {
    public final PermissionRequestAction request;

    public PermissionResultConsumer(PermissionRequestAction request) {
        this.request = request;
    }

    @Override
    public void a(Object obj) {
        // Exactly one callback runs per result: onGranted when the flag is true, onDenied
        // otherwise.
        boolean booleanValue = ((e) obj).b_3;
        PermissionRequestAction permissionRequestAction = this.request;
        (booleanValue ? permissionRequestAction.onGranted : permissionRequestAction.onDenied).a();
    }
}
