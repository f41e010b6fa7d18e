/*
 * Receives the combined Permission result and runs the owning request's onGranted when it is
 * granted, otherwise its onDenied.
 */
package app.ui.base2;

import com.tbruyelle.rxpermissions2.Permission;

public final class PermissionResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final PermissionRequestAction request;

    public PermissionResultConsumer(PermissionRequestAction request) {
        this.request = request;
    }

    @Override
    public void accept(Object obj) {
        // Only the granted field is read; every non-granted outcome goes to onDenied.
        boolean booleanValue = ((Permission) obj).granted;
        PermissionRequestAction permissionRequestAction = this.request;
        (booleanValue ? permissionRequestAction.onGranted : permissionRequestAction.onDenied).invoke();
    }
}
