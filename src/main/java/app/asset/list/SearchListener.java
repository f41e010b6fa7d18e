/*
 * Reacts to a change of search text by resetting the fragment's list; the text itself is not
 * passed on, and only resetList is called.
 */
package app.asset.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final AssetFragment fragment;

    public SearchListener(AssetFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.fragment.resetList();
        return Unit.INSTANCE;
    }
}
