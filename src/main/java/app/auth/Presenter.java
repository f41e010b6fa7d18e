package app.auth;

import y0.k;
import y0.p.b.l;

/**
 * Lifecycle a presenter exposes: attach and detach a view, and clear its disposables.
 */
public interface Presenter<V> {
    void attachView(V v);

    void detachView();

    void clearDisposables();

    void runIfSessionActive(l<? super Boolean, k> callback);

}
