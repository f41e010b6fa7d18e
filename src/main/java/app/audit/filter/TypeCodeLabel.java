/*
 * Turns an AssetStatus into its code as text, so code 2 becomes "2"; a null status gives the
 * string "null".
 */
package app.audit.filter;

import app.allocation.enums.AssetStatus;

public final class TypeCodeLabel extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<AssetStatus, String> {

    public static final TypeCodeLabel instance = new TypeCodeLabel();
    @Override
    public String invoke(AssetStatus status) {
                return String.valueOf((status != null) ? Integer.valueOf(status.code) : null);
    }

    public TypeCodeLabel() {
        super(1);
    }
}
