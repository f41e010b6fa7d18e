package app.audit.filter;

import android.content.Context;
import app.asset.audit.core.data.type.AssetStatus;

public final class ContextTextMapper extends y0.p.c.i implements y0.p.b.l<AssetStatus, String> {

    public final Context context;

    @Override
    public String a(AssetStatus status) {
                        // status must not be null. textId is an Android string resource id,
                        // resolved in the context's current language.
                        String string = context.getString(status.textId);
                        y0.p.c.h_2.a(string, "context.getString(it.textId)");
             return string;
    }

    public ContextTextMapper(Context context) {
        super(1);
        this.context = context;
    }
}
