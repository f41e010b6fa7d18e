/*
 * Wraps a Provider so its value is computed once and then cached. get uses double-checked locking
 * on the volatile field b, with the shared sentinel c meaning not yet computed. The static factory
 * avoids wrapping an already wrapped provider, and the two-argument check rejects a recursive get
 * that stored a different value first.
 */
package v0.a;

import javax.inject.Provider;

public final class a implements Provider {
    public static final Object c = new Object();
    public volatile Object b = c;
    public volatile Provider a;

    public static <P extends Provider<T>, T> Provider<T> a(P delegate) {
        if (delegate == null) {
            throw null;
        }
        if (delegate instanceof a) {
            return delegate;
        }
        return new a(delegate);
    }

    public a(Provider delegate) {
        a = delegate;
    }

    // Fails when a recursive call already stored a different instance
    public static Object a(Object current, Object result) {
        if (current != c && current != result) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current
                    + " & " + result + ". This is likely due to a circular dependency.");
        }
        return result;
    }

    @Override
    public Object get() {
        Object result = this.b;
        if (result == c) {
            synchronized (this) {
                result = this.b;
                if (result == c) {
                    result = a.get();
                    a(this.b, result);
                    this.b = result;
                    // The delegate is dropped after its single use.
                    a = null;
                }
            }
        }
        return result;
    }
}
