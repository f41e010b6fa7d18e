/*
 * Orders UserPlatform items by userName using Kotlin's compareValues, which sorts null items and
 * null names first; other element types fail the cast.
 */
package app.login;

import app.model2.UserPlatform;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UsernameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues((String)
 (t != null ? ((UserPlatform)t).userName : null),
                (Comparable) (t2 != null ? ((UserPlatform)t2).userName : null));
    }
}
