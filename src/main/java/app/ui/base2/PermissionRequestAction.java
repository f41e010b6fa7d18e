/*
 * A no-argument action that requests a set of permissions through the activity's RxPermissions
 * when invoked. The one combined result is passed on the Android main thread to
 * PermissionResultConsumer. That consumer then calls onGranted or onDenied. The activity must have
 * completed onCreate so that rxPermissions exists.
 */
package app.ui.base2;

import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import com.tbruyelle.rxpermissions2.RxPermissions;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PermissionRequestAction extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {
    public final BaseActivity activity;
    public final kotlin.jvm.functions.Function0 onDenied;
    public final kotlin.jvm.functions.Function0 onGranted;
    /**
     * Kept as given; invoke copies the array before each request.
     */
    public final String[] permissions_parcel;

    @Override
    public Unit invoke() {
        // Throws UninitializedPropertyAccessException if BaseActivity.onCreate did not create
        // rxPermissions.
        RxPermissions rxPermissions = this.activity.rxPermissions;
        if (rxPermissions == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rxPermissions");
            throw null;
        }
        String[] permissions = this.permissions_parcel;
        String[] copyOf = Arrays.copyOf(permissions, permissions.length);
        // The single trigger item starts the request when the composed stream is subscribed;
        // ensureEachCombined folds all listed permissions into one Permission result.
        Observable trigger = Observable.just(RxPermissions.TRIGGER);
        ObservableTransformer composer = rxPermissions.ensureEachCombined(copyOf);
        if (trigger == null) {
            throw null;
        }
        java.util.Objects.requireNonNull(composer, "composer is null");
        ObservableSource source = composer.apply(trigger);
        java.util.Objects.requireNonNull(source, "source is null");
        // Deliver the permission result on the main thread
        Observable.wrap(source).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PermissionResultConsumer(this));
        return Unit.INSTANCE;
    }

    public PermissionRequestAction(BaseActivity activity, String[] permissions, kotlin.jvm.functions.Function0 onGranted, kotlin.jvm.functions.Function0 onDenied) {
        super(0);
        this.activity = activity;
        this.permissions_parcel = permissions;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
    }
}
