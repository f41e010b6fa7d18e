/*
 * Base class for presenters that keep a screen only through a weak reference and act on it only
 * while it is still there. attachView stores the screen, withView runs a callback on it if it is
 * still set, and detachView clears the subscriptions and drops the reference. runIfSessionActive
 * passes true straight away when the application's location list has items; otherwise it hands the
 * attached screen to ViewConsumer, which refreshes the session.
 */
package app.auth;

import java.lang.ref.WeakReference;
import java.util.Collection;

import vn.com.cyretro.amisasset.MisaApplication;

import app.api.ApiClient;
import app.api.AssetService;
import app.api.AuthService;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter<V extends MessageView> implements Presenter<V> {
    /**
     * Subclasses add their subscriptions here; detachView clears them and clearDisposables
     * disposes and replaces the container.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public WeakReference<V> viewRef;

    public final AssetService getRepository() {
        return ApiClient.INSTANCE.getMobileService();
    }

    /**
     * Created once per presenter when the field is initialised, whereas getRepository asks
     * ApiClient again on every call.
     */
    public AuthService repository = ApiClient.INSTANCE.getAmisService(null);

    public void withView(Function1<? super V, Unit> consumer) {
        if (viewRef == null || viewRef.get() == null) {
            return;
        }
        V view = viewRef.get();
        if (view == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        consumer.invoke(view);
    }

    @Override
    public void attachView(V view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        viewRef = new WeakReference<>(view);
    }

    @Override
    public void detachView() {
        // clear() disposes the current subscriptions but keeps the container usable for a later
        // attach.
        disposables.clear();
        if (viewRef != null) {
            viewRef.clear();
        }
        viewRef = null;
    }

    @Override
    public void clearDisposables() {
        disposables.dispose();
        // A new container, so later additions do not go to the one just passed to dispose().
        disposables = new CompositeDisposable();
    }

    @Override
    public void runIfSessionActive(Function1<? super Boolean, Unit> callback) {
        MisaApplication.Companion companion = MisaApplication.companion;
        Collection collection = MisaApplication.locationItems;
        if (collection != null && !collection.isEmpty()) {
            if (callback != null) {
                callback.invoke(true);
            }
            return;
        }
        // With no attached screen the callback is never invoked.
        withView(new ViewConsumer(callback));
    }
}
