/*
 * Shared stateless callback that does nothing and returns Unit. MoreFragment passes it to
 * UserInfoAdapterDelegate.
 */
package h.a.a.a.a.a.more;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

final class NoOpCallback implements Function0<Unit> {
    static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
