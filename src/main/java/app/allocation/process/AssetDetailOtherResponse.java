/*
 * Carries a Name, a Type and a CustomField JSON string, plus a customFieldObject derived from that
 * string. getCustomFieldObject asks customFieldObjectDelegate for the value and hands it
 * properties[0]. The delegate was built with a CustomFieldParser bound to this instance, and that
 * parser reads customField. equals and hashCode ignore both the delegate and the inherited state.
 */
package app.allocation.process;
import com.google.gson.annotations.SerializedName;

import app.net.response.BaseRequest;
import app.util.delegate.LazyDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailOtherResponse extends BaseRequest {

    /**
     * Built once when the class loads; index 0 is the property reference that getCustomFieldObject
     * passes to the delegate.
     */
    public static final kotlin.reflect.KProperty[] properties;

    @SerializedName("CustomField")
    public String customField = null;

    /**
     * Gson skips transient fields, so incoming JSON cannot overwrite the parser set up in the
     * constructor.
     */
    public final transient LazyDelegate customFieldObjectDelegate;

    @SerializedName("Name")
    public String name = null;

    @SerializedName("Type")
    public String type = null;

    static {
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AssetDetailOtherResponse.class), "customFieldObject", "getCustomFieldObject()Lvn/com/cyretro/amisasset/data/responses/AssetDetailOtherCustomField;");
        kotlin.jvm.internal.Reflection.property1(property);
        properties = new kotlin.reflect.KProperty[]{property};
    }

    /**
     * Each instance gets its own delegate and parser, so the parsing always reads this object's
     * customField.
     */
    public AssetDetailOtherResponse() {
        super(null, null, null, null, null, null, false, 127);
        LazyDelegate lazyDelegate = new LazyDelegate(null, new CustomFieldParser(this), 1);
        this.customFieldObjectDelegate = lazyDelegate;
    }

    /**
     * Returns null when customField is null, empty or not parseable, because the parser yields
     * null in those cases.
     */
    public final AssetDetailOtherCustomField getCustomFieldObject() {
        return (AssetDetailOtherCustomField) this.customFieldObjectDelegate.getValue(properties[0]);
    }

    /**
     * Compares only type, name and customField; two responses with the same JSON text are equal
     * whatever their inherited fields hold.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssetDetailOtherResponse) {
                AssetDetailOtherResponse assetDetailOtherResponse = (AssetDetailOtherResponse) obj;
                if (Intrinsics.areEqual((Object) this.type, (Object) assetDetailOtherResponse.type) && Intrinsics.areEqual((Object) this.name, (Object) assetDetailOtherResponse.name) && Intrinsics.areEqual((Object) this.customField, (Object) assetDetailOtherResponse.customField)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same three fields as equals, in the order type, name, customField.
     */
    public int hashCode() {
        String str = this.type;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.customField;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AssetDetailOtherResponse(type=");
        builder.append(this.type);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", customField=");
        return builder.append(this.customField).append(")").toString();
    }
}
