/*
 * Supplies an AssetType's name for the typeList setter's join into assetTypeName. It returns ""
 * when the item or its name is null, so items named "PC" and null join to "PC, ".
 */
package app.audit.filter;

import app.allocation.process.AssetType;

public final class ItemTextLabel extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<AssetType, CharSequence> {

    public static final ItemTextLabel instance = new ItemTextLabel();
    @Override
    public CharSequence invoke(AssetType item) {
                if (item != null) {
                    String name = item.name;
                    if (name != null) {
                        return name;
                    }
                }
                return "";
    }

    public ItemTextLabel() {
        super(1);
    }
}
