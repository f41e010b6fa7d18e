package app.auth;

import java.lang.ref.WeakReference;
import java.util.Collection;

import vn.com.cyretro.amisasset.MisaApplication;

import app.api.ApiClient;
import app.api.AssetService;
import app.api.AuthService;

import w0.a.m.a;

import y0.k;
import y0.p.b.l;
import y0.p.c.h_2;

public abstract class BasePresenter<V extends MessageView> implements Presenter<V> {
    public a disposables = new a();
    /**
     * Held weakly, so the presenter does not keep a closed screen reachable.
     */
    public WeakReference<V> viewRef;

    public final AssetService getRepository() {
        return ApiClient.INSTANCE.getAssetService();
    }

    public AuthService repository = ApiClient.INSTANCE.getAuthService(null);

    /**
     * Calls consumer only while a view is attached and still reachable; otherwise it does nothing.
     */
    public void withView(l<? super V, k> consumer) {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        V view = viewRef.get();
        if (view == null) {
            h_2.a();
            throw null;
        }
        consumer.a(view);
    }

    @Override
    public void attachView(V view) {
        h_2.d(view, "view");
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        disposables.g();
        if (viewRef != null) {
            viewRef.clear();
        }
        viewRef = null;
    }

    @Override
    public void clearDisposables() {
        disposables.g();
        // A new container, so later additions do not go to the one just passed to g.
        disposables = new a();
    }

    @Override
    public void runIfSessionActive(l<? super Boolean, k> callback) {
        MisaApplication.Companion companion = MisaApplication.companion;
        Collection collection = MisaApplication.locationItems;
        // A non-empty locationItems counts as an active session and answers true at once.
        // Otherwise a refresh runs through the attached view; with no view attached, the callback
        // is never called.
        if (collection != null && !collection.isEmpty()) {
            if (callback != null) {
                callback.a(true);
            }
            return;
        }
        withView(new ViewConsumer(callback));
    }
}
