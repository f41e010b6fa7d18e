/*
 * Kotlin-style property delegate that builds its value with the initializer on the first getValue.
 * It calls onChanged with each value passed to setValue.
 */
package app.util.delegate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class LazyDelegate<T> {
    public T value;
    public final Function1<T, Unit> onChanged;
    public final Function0<T> initializer;

    public LazyDelegate(Function1<? super T, Unit> onChanged, Function0<? extends T> initFunction) {
        this.onChanged = (Function1<T, Unit>) onChanged;
        this.initializer = (Function0<T>) initFunction;
    }

    // Bit 0 of defaults leaves out the onChanged callback
    public LazyDelegate(Function1 onChanged, Function0 initFunction, int defaults) {
        // With defaults 1 the callback becomes null, so setValue only stores the value.
        this((defaults & 1) != 0 ? null : onChanged, initFunction);
    }

    public final Object getValue(KProperty property) {
        // Null means not yet built, so a null from the initializer or from setValue runs the
        // initializer again on the next read.
        if (this.value == null) {
            this.value = (T) this.initializer.invoke();
        }
        return (T)this.value;
    }

    public final void setValue(KProperty property, Object value) {
        this.value = (T) value;
        Function1<T, Unit> callback = this.onChanged;
        if (callback != null) {
            Unit unit = callback.invoke((T) value);
        }
    }
}
