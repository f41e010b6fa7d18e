package app.ui.base2;

import java.util.Arrays;

import w0.a.e;
import w0.a.f;
import w0.a.g;
import w0.a.p.e.b.l;

import u0.k.a.i;

import y0.k;
import y0.p.c.h_2;

/**
 * Runs with no arguments. It requests the given permissions and reports the outcome through
 * onGranted or onDenied.
 */
public final class PermissionRequestAction extends y0.p.c.i implements y0.p.b.a<k> {
    public final BaseActivity activity;
    public final y0.p.b.a onDenied;
    public final y0.p.b.a onGranted;
    public final String[] permissions_parcel;

    @Override
    public Object a() {
        i rxPermissions = this.activity.rxPermissions;
        // rxPermissions is created in BaseActivity.onCreate. Running this before then, or after
        // onCreate failed, throws here.
        if (rxPermissions == null) {
            h_2.b("rxPermissions");
            throw null;
        }
        String[] permissions = this.permissions_parcel;
        // The helper gets a copy, so later edits to the caller's array do not affect this request.
        String[] copyOf = Arrays.copyOf(permissions, permissions.length);
        e trigger = e.a(i.c);
        g composer = new u0.k.a.g(rxPermissions, copyOf);
        if (trigger == null) {
            throw null;
        }
        w0.a.p.b.b.a(composer, "composer is null");
        f source = composer.a(trigger);
        w0.a.p.b.b.a(source, "source is null");
        // Deliver the permission result on the main thread
        (source instanceof e ? (e) source : new l<>(source)).a(w0.a.l.a.a.a()).a(new PermissionResultConsumer(this));
        return k.a;
    }

    public PermissionRequestAction(BaseActivity activity, String[] permissions, y0.p.b.a onGranted, y0.p.b.a onDenied) {
        super(0);
        this.activity = activity;
        this.permissions_parcel = permissions;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }
}
