/*
 * Turns an AssetType into its id as text for the typeList setter's join into type; a null item or
 * null id yields the string "null".
 */
package app.audit.filter;

import app.allocation.process.AssetType;

public final class ItemNameLabel extends kotlin.jvm.internal.Lambda<String> implements kotlin.jvm.functions.Function1<AssetType, String> {

    public static final ItemNameLabel instance = new ItemNameLabel();
    @Override
    public String invoke(AssetType item) {
                return String.valueOf((item != null) ? item.id : null);
    }

    public ItemNameLabel() {
        super(1);
    }
}
