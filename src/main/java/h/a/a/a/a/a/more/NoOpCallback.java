package h.a.a.a.a.a.more;

import y0.k;

/**
 * Shared stateless callback that does nothing; passed to the user-info row delegate.
 */
final class NoOpCallback implements y0.p.b.a<k> {
    static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public k a() {
        return k.a;
    }
}
