package app.allocation.process;

import y0.p.b.a;
import y0.p.c.i;

/* Lazily parses the custom field JSON of an AssetDetailOtherResponse. */
public final class CustomFieldParser extends i implements a<AssetDetailOtherCustomField> {
    public final AssetDetailOtherResponse response;

    public CustomFieldParser(AssetDetailOtherResponse assetDetailOtherResponse) {
        super(0);
        this.response = assetDetailOtherResponse;
    }

    /**
     * Returns null when customField is null or empty, or when parsing throws any Exception.
     * Callers get null, never an exception.
     */
    public final AssetDetailOtherCustomField a() {
        boolean isEmpty = true;
        String customField = this.response.customField;
        if (customField != null) {
            if (customField.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                try {
                    u0.j.c.l builder = new u0.j.c.l();
                    builder.j = true;
                    return (AssetDetailOtherCustomField) builder.a().a(customField, AssetDetailOtherCustomField.class);
                } catch (Exception unused) {
                }
            }
        }
        return null;
    }
}
