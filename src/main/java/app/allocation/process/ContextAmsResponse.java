/*
 * Carries request context that Gson decodes from JSON: a code ID, an organization unit, a culture,
 * a user name and ID, a permission flag and a tenant ID. Every field is nullable. The no-argument
 * constructor leaves every field null except culture, which defaults to "vi". The same seven
 * fields drive equality, hashing and the text form.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ContextAmsResponse {

    /**
     * Code
     */
    @SerializedName("MISACodeID")
    public String misaCodeId;

    /**
     * ID bộ phận thao tác
     */
    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId;

    /**
     * Ngôn ngữ
     */
    @SerializedName("Culture")
    public String culture;

    /**
     * User name từ Context
     */
    @SerializedName("UserName")
    public String userName;

    /**
     * ID người dùng
     */
    @SerializedName("UserID")
    public Integer userId;

    /**
     * Stays null unless the JSON carries this key, so unboxing it straight into a boolean can
     * throw; a null needs its own check, separate from false.
     */
    @SerializedName("IsUserHasPermision")
    public Boolean userHasPermission;

    /**
     * ID Công ty
     */
    @SerializedName("TenantID")
    public Integer tenantId;

    /**
     * Returns the first field, the same one toString labels vendorCodeID; no separate vendor field
     * exists.
     */
    public String getVendorCodeId() {
        return misaCodeId;
    }

    /**
     * Mask 127 sets all seven low bits, so culture becomes "vi" and every other field starts null.
     */
    public ContextAmsResponse() {
        this(null, null, null, null, null, null, null, 127);
    }

    /**
     * Each set bit of {@code defaults} (lowest bit for the first argument) replaces that argument
     * with its default: "vi" for the culture, null for the rest.
     */
    public ContextAmsResponse(String misaCodeId, Integer organizationUnitId, String culture, String userName, Integer userId, Boolean userHasPermission, Integer tenantId, int defaults) {
        // For example, defaults 4 keeps every argument except culture, which becomes "vi" even
        // when another culture was passed; defaults 0 keeps all seven arguments as given.
        this.misaCodeId = (defaults & 1) != 0 ? null : misaCodeId;
        this.organizationUnitId = (defaults & 2) != 0 ? null : organizationUnitId;
        this.culture = (defaults & 4) != 0 ? "vi" : culture;
        this.userName = (defaults & 8) != 0 ? null : userName;
        this.userId = (defaults & 0x10) != 0 ? null : userId;
        this.userHasPermission = (defaults & 0x20) != 0 ? null : userHasPermission;
        this.tenantId = (defaults & 0x40) != 0 ? null : tenantId;
    }

    /**
     * Compares all seven fields in order with null-aware equality, so an instance whose culture is
     * null differs from one whose culture is "vi".
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContextAmsResponse) {
                ContextAmsResponse that = (ContextAmsResponse) other;
                if (Intrinsics.areEqual(this.misaCodeId, that.misaCodeId)) {
                    if (Intrinsics.areEqual(this.organizationUnitId, that.organizationUnitId)) {
                        if (Intrinsics.areEqual(this.culture, that.culture)) {
                            if (Intrinsics.areEqual(this.userName, that.userName)) {
                                if (Intrinsics.areEqual(this.userId, that.userId)) {
                                    if (Intrinsics.areEqual(this.userHasPermission, that.userHasPermission)) {
                                        if (Intrinsics.areEqual(this.tenantId, that.tenantId)) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Adds each field's hash (0 for null) and multiplies the total by 31 before the next field;
     * the last field is added without a final multiply.
     */
    public int hashCode() {
        String text = this.misaCodeId;
        int result = (text != null ? text.hashCode() : 0) * 31;
        Integer number = this.organizationUnitId;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        text = this.culture;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.userName;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        number = this.userId;
        result = (result + (number != null ? number.hashCode() : 0)) * 31;
        Boolean flag = this.userHasPermission;
        result = (result + (flag != null ? flag.hashCode() : 0)) * 31;
        number = this.tenantId;
        return result + (number != null ? number.hashCode() : 0);
    }

    /**
     * Labels use names such as vendorCodeID and isUserHasPermision instead of the JSON keys, so a
     * log search by JSON key will not find these values.
     */
    public String toString() {
        return "ContextAmsResponse(vendorCodeID=" +
                this.misaCodeId +
                ", organizationUnitID=" +
                this.organizationUnitId +
                ", culture=" +
                this.culture +
                ", userName=" +
                this.userName +
                ", userID=" +
                this.userId +
                ", isUserHasPermision=" +
                this.userHasPermission +
                ", tenantID=" +
                this.tenantId +
                ")";
    }
}
