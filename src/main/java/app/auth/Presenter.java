/*
 * Lifecycle contract of a presenter: attach and detach a view, drop subscriptions, check the
 * session.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Presenter<V> {
    void attachView(V v);

    void detachView();

    void clearDisposables();

    void runIfSessionActive(Function1<? super Boolean, Unit> callback);

}
