/*
 * Wraps a caught Throwable in a new one built by reflection from a stored Constructor. The kind
 * value chooses which constructor signature is called and how the original becomes the cause.
 */
package unnamed

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

/**
 * Builds a new throwable of the same type through the given constructor;
 * returns null when the constructor fails.
 */
class ThrowableWrapper(private val kind: Int, private val constructor: Any?) : Lambda<Throwable?>(1), (Throwable) -> Throwable? {

    override fun invoke(t: Throwable): Throwable? {
        // Only kinds 0 to 3 are accepted. Anything else throws before the constructor is even
        // cast.
        if (kind < 0 || kind > 3) {
            throw NullPointerException()
        }
        val c = constructor as Constructor<*>
        try {
            if (kind == 0) {
                return c.newInstance(t.message, t) as Throwable
            }
            if (kind == 1) {
                val objNewInstance = c.newInstance(t)
                return objNewInstance as Throwable
            }
            // Kinds 2 and 3 pass no cause to the constructor, so initCause attaches the original
            // afterwards.
            if (kind == 2) {
                val throwable = c.newInstance(t.message) as Throwable
                throwable.initCause(t)
                return throwable
            }
            // Kind 3 falls through to the no-argument constructor.
            val throwableNewInstance = c.newInstance() as Throwable
            throwableNewInstance.initCause(t)
            return throwableNewInstance
        } catch (th: Throwable) {
            // Any failure yields null, including a mismatched signature or initCause rejecting an
            // already-set cause.
            return null
        }
    }
}
