/*
 * Describes one custom field as Gson reads it. caption becomes the row title, dataField is the key
 * for the field's value, and isDelete and formatType steer how
 * AssetDetailOtherCustomField.buildRows shows the field. equals and hashCode span all six fields,
 * which lets lists of details be compared element by element.
 */
package app.allocation.process;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailOtherCustomFieldDetail {

    @SerializedName("id")
    public Integer id = null;

    @SerializedName("caption")
    public String caption = null;

    /**
     * Only Boolean true marks a field deleted; null and false both count as live in buildRows.
     */
    @SerializedName("isDelete")
    public Boolean isDelete = null;

    /**
     * The key looked up in the value map passed to buildRows. A field with no entry shows "--",
     * unless its formatType is 13, which turns a missing entry into the no string.
     */
    @SerializedName("dataField")
    public String dataField = null;

    /**
     * buildRows reformats 14 as a date and turns 13 into yes or no text; any other value, or null,
     * shows the map value as it is.
     */
    @SerializedName("formatType")
    public Integer formatType = null;

    @SerializedName("customFieldType")
    public String customFieldType = null;

    /**
     * Null-safe comparison of all six fields, one by one, stopping at the first mismatch.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssetDetailOtherCustomFieldDetail) {
                AssetDetailOtherCustomFieldDetail assetDetailOtherCustomFieldDetail = (AssetDetailOtherCustomFieldDetail) obj;
                if (Intrinsics.areEqual(this.id, assetDetailOtherCustomFieldDetail.id) && Intrinsics.areEqual((Object) this.caption, (Object) assetDetailOtherCustomFieldDetail.caption) && Intrinsics.areEqual(this.isDelete, assetDetailOtherCustomFieldDetail.isDelete) && Intrinsics.areEqual((Object) this.dataField, (Object) assetDetailOtherCustomFieldDetail.dataField) && Intrinsics.areEqual(this.formatType, assetDetailOtherCustomFieldDetail.formatType) && Intrinsics.areEqual((Object) this.customFieldType, (Object) assetDetailOtherCustomFieldDetail.customFieldType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the same six fields as equals with factor 31, each null adding 0. For example, an
     * instance with only id = 1 set hashes to 1 × 31^5 = 28629151.
     */
    public int hashCode() {
        Integer num = this.id;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.caption;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Boolean bool = this.isDelete;
        int hashCode3 = (hashCode2 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str2 = this.dataField;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num2 = this.formatType;
        int hashCode5 = (hashCode4 + (num2 != null ? num2.hashCode() : 0)) * 31;
        String str3 = this.customFieldType;
        return hashCode5 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AssetDetailOtherCustomFieldDetail(id=");
        builder.append(this.id);
        builder.append(", caption=");
        builder.append(this.caption);
        builder.append(", isDelete=");
        builder.append(this.isDelete);
        builder.append(", dataField=");
        builder.append(this.dataField);
        builder.append(", formatType=");
        builder.append(this.formatType);
        builder.append(", customFieldType=");
        return builder.append(this.customFieldType).append(")").toString();
    }
}
