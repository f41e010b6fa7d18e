package app.login;

import app.model2.UserPlatform;
import java.util.Comparator;

import u0.j.a.c.e0.d;

public final class UsernameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return d.a((String) (t != null ? ((UserPlatform)t).userName : null),
                (Comparable) (t2 != null ? ((UserPlatform)t2).userName : null));
    }
}
