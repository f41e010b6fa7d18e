package app.allocation.process;

import app.net.response.BaseRequest;
import app.util.delegate.LazyDelegate;
import y0.p.c.h_2;

/**
 * Asset detail entry whose customField JSON string is turned into an AssetDetailOtherCustomField
 * on demand.
 */
public final class AssetDetailOtherResponse extends BaseRequest {

    /**
     * Index 0 is the customFieldObject property, which getCustomFieldObject passes to the
     * delegate.
     */
    public static final y0.s.g[] properties;

    @u0.j.c.d0.b("CustomField")
    public String customField = null;

    /**
     * Declared transient, so it stays out of serialization. Every instance builds its own delegate
     * in the constructor.
     */
    public final transient LazyDelegate customFieldObjectDelegate;

    @u0.j.c.d0.b("Name")
    public String name = null;

    @u0.j.c.d0.b("Type")
    public String type = null;

    static {
        y0.p.c.k property = new y0.p.c.k(y0.p.c.r.a(AssetDetailOtherResponse.class), "customFieldObject", "getCustomFieldObject()Lvn/com/cyretro/amisasset/data/responses/AssetDetailOtherCustomField;");
        y0.p.c.r.a(property);
        properties = new y0.s.g[]{property};
    }

    public AssetDetailOtherResponse() {
        super(null, null, null, null, null, null, false, 127);
        LazyDelegate lazyDelegate = new LazyDelegate(null, new CustomFieldParser(this), 1);
        this.customFieldObjectDelegate = lazyDelegate;
    }

    /**
     * Can return null when customField is null, empty, or fails to parse, so callers must check.
     */
    public final AssetDetailOtherCustomField getCustomFieldObject() {
        return (AssetDetailOtherCustomField) this.customFieldObjectDelegate.getValue(properties[0]);
    }

    /**
     * Compares type, name and customField only. The delegate and BaseRequest state take no part.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssetDetailOtherResponse) {
                AssetDetailOtherResponse assetDetailOtherResponse = (AssetDetailOtherResponse) obj;
                if (h_2.a((Object) this.type, (Object) assetDetailOtherResponse.type) && h_2.a((Object) this.name, (Object) assetDetailOtherResponse.name) && h_2.a((Object) this.customField, (Object) assetDetailOtherResponse.customField)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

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
