package app.audit.filter;

import app.asset.audit.core.data.type.AssetStatus;

public final class TypeCodeLabel extends y0.p.c.i implements y0.p.b.l<AssetStatus, String> {

    public static final TypeCodeLabel instance = new TypeCodeLabel();
    @Override
    public String a(AssetStatus status) {
                // A null status gives "null". Otherwise the result is the code as decimal text, so
                // 12 gives "12".
                return String.valueOf((status != null) ? Integer.valueOf(status.code) : null);
    }

    public TypeCodeLabel() {
        super(1);
    }
}
