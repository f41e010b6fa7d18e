/*
 * A b whose get always returns the constructor's value, null included.
 */
package v0.a;

public final class c implements b {
    public final Object a;

    static {
        new c(null);
    }

    public c(Object a) {
        this.a = a;
    }

    @Override
    public Object get() {
        return a;
    }
}
