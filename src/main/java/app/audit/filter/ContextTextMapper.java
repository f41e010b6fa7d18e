/*
 * Maps an AssetStatus to its display text by looking up its textId in the held Android Context's
 * string resources.
 */
package app.audit.filter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import app.allocation.enums.AssetStatus;

public final class ContextTextMapper extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<AssetStatus, String> {

    public final Context context;

    @Override
    public String invoke(AssetStatus status) {
                        // getString throws Resources.NotFoundException for an id with no string,
                        // and a null status fails when textId is read.
                        String string = context.getString(status.textId);
                        Intrinsics.checkExpressionValueIsNotNull(string, "context.getString(it.textId)");
             return string;
    }

    public ContextTextMapper(Context context) {
        super(1);
        this.context = context;
    }
}
