package app.audit.filter;

import app.allocation.process.AssetType;

public final class ItemNameLabel extends y0.p.c.i implements y0.p.b.l<AssetType, String> {

    public static final ItemNameLabel instance = new ItemNameLabel();
    @Override
    public String a(AssetType item) {
                // A null item gives the text "null", whereas ItemTextLabel gives "" in that case.
                return String.valueOf((item != null) ? item.id : null);
    }

    public ItemNameLabel() {
        super(1);
    }
}
