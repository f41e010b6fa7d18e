/*
 * Function0 that turns AssetDetailOtherResponse.customField into an AssetDetailOtherCustomField
 * using a lenient Gson. It returns null for null, empty or unparseable text.
 */
package app.allocation.process;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Lazily parses the custom field JSON of an AssetDetailOtherResponse. */
public final class CustomFieldParser extends Lambda<AssetDetailOtherCustomField> implements Function0<AssetDetailOtherCustomField> {
    /**
     * Read on each invoke, so the result reflects customField as it stands when invoked.
     */
    public final AssetDetailOtherResponse response;

    public CustomFieldParser(AssetDetailOtherResponse assetDetailOtherResponse) {
        super(0);
        this.response = assetDetailOtherResponse;
    }

    public final AssetDetailOtherCustomField invoke() {
        boolean isEmpty = true;
        String customField = this.response.customField;
        if (customField != null) {
            if (customField.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                // Any exception during parsing falls through to the null return below.
                try {
                    com.google.gson.GsonBuilder builder = new com.google.gson.GsonBuilder();
                    // Lenient mode accepts relaxed JSON, such as unquoted names or single-quoted
                    // strings.
                    builder.setLenient();
                    return (AssetDetailOtherCustomField) builder.create().fromJson(customField, AssetDetailOtherCustomField.class);
                } catch (Exception unused) {
                }
            }
        }
        return null;
    }
}
