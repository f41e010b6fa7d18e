// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), not served by any registry here: answers from the current permission state.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxPermissions {
    public static final Object TRIGGER = new Object();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public <T> ObservableTransformer<T, Permission> ensureEachCombined(final String... permissions) {
        return upstream -> upstream.flatMap(trigger -> requestEach(permissions).all(permission -> permission.granted)
                .map(granted -> new Permission(String.join(", ", permissions), granted)).toObservable());
    }

    /**
     * Only reads the current grant state and never asks the user, unlike RxPermissions, which
     * shows the system request for permissions not yet granted.
     */
    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> results = new ArrayList<>();
        for (String permission : permissions) {
            results.add(new Permission(permission, isGranted(permission)));
        }
        return Observable.fromIterable(results);
    }
}
