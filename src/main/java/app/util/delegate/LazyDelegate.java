package app.util.delegate;

import y0.k;
import y0.p.b.l;
import y0.s.g;

public final class LazyDelegate<T> {
    public T value;
    public final l<T, k> onChanged;
    public final y0.p.b.a<T> initializer;

    public LazyDelegate(l<? super T, k> onChanged, y0.p.b.a<? extends T> initFunction) {
        this.onChanged = (l<T, k>) onChanged;
        this.initializer = (y0.p.b.a<T>) initFunction;
    }

    // Bit 0 of defaults leaves out the onChanged callback
    public LazyDelegate(l onChanged, y0.p.b.a initFunction, int defaults) {
        this((defaults & 1) != 0 ? null : onChanged, initFunction);
    }

    /**
     * The initializer runs on the first read and again whenever the value is null, including after
     * null was set.
     */
    public final Object getValue(g property) {
        if (this.value == null) {
            this.value = (T) this.initializer.a();
        }
        return (T)this.value;
    }

    /**
     * The value is stored before onChanged runs. A null callback is skipped.
     */
    public final void setValue(g property, Object value) {
        this.value = (T) value;
        l<T, k> callback = this.onChanged;
        if (callback != null) {
            k unit = callback.a((T) value);
        }
    }
}
