/*
 * Marker subtype of Provider that adds no methods of its own.
 */
package v0.a;

import javax.inject.Provider;

public interface b<T> extends Provider<T> {
}
