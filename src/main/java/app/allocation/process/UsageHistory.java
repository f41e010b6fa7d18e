/*
 * Holds one usage-history entry read from JSON by Gson, with 26 public fields bound to the JSON
 * keys by their annotations. The fields are filled either by Gson, through the no-argument
 * constructor, or through the masked constructor, where each bit of the trailing int replaces the
 * matching argument with null. equals, hashCode and toString all walk the same 26 fields in one
 * order that differs slightly from the declaration order (refNo comes before reason). There is no
 * shared state or required call order beyond that.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no superclass other than Object and no derived values, so all of its state is the serialized
 * fields.
 */
public final class UsageHistory {
    @SerializedName("AllocationType")
    public Integer allocationType;
    @SerializedName("AssetID")
    public Integer assetId;
    @SerializedName("AssetStatusID")
    public Integer assetStatusId;
    @SerializedName("EmployeeID")
    public Integer employeeId;
    @SerializedName("EmployeeName")
    public String employeeName;
    @SerializedName("EntityState")
    public Integer entityState;
    @SerializedName("FromAssetStatusID")
    public Integer fromAssetStatusId;
    /**
     * Object-typed so any JSON value under this key can bind; Gson maps it to its natural type,
     * for example a number becomes a Double. The same holds for fromRepresentativeId,
     * jobPositionName, representativeId and representativeName.
     */
    @SerializedName("FromEmployeeID")
    public Object fromEmployeeId;
    @SerializedName("FromLocationID")
    public Integer fromLocationId;
    @SerializedName("FromManagementUnitID")
    public Integer fromManagementUnitId;
    @SerializedName("FromRepresentativeID")
    public Object fromRepresentativeId;
    @SerializedName("JobPositionName")
    public Object jobPositionName;
    @SerializedName("LocationID")
    public Integer locationId;
    @SerializedName("LocationName")
    public String locationName;
    @SerializedName("ManagementUnitID")
    public Integer managementUnitId;
    @SerializedName("ManagementUnitName")
    public String managementUnitName;
    /**
     * The key string must match the JSON exactly; the spelling differs from the OccurrenceType key
     * below, and Gson binds each field only to the literal given.
     */
    @SerializedName("OccurenceDate")
    public String occurenceDate;
    @SerializedName("OccurrenceType")
    public Integer occurrenceType;
    @SerializedName("ProcessID")
    public Integer processId;
    @SerializedName("Quantity")
    public Integer quantity;
    @SerializedName("Reason")
    public String reason;
    @SerializedName("RefNo")
    public String refNo;
    @SerializedName("RepresentativeID")
    public Object representativeId;
    @SerializedName("RepresentativeName")
    public Object representativeName;
    @SerializedName("UsedOrganizationUnitID")
    public Integer usedOrganizationUnitId;
    @SerializedName("UsedOrganizationUnitName")
    public String usedOrganizationUnitName;

    /**
     * Field-by-field comparison with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals. It returns on the first mismatch and uses the same field order as
     * hashCode and toString. The fields typed as Object compare by their runtime class's equals,
     * so a Double 1.0 and a String "1" read from different JSON forms are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit: an object equals itself without comparing fields.
        if (this != obj) {
            if (obj instanceof UsageHistory) {
                UsageHistory other = (UsageHistory) obj;
                if (Intrinsics.areEqual(this.allocationType, other.allocationType)
                        && Intrinsics.areEqual(this.assetId, other.assetId)
                        && Intrinsics.areEqual(this.assetStatusId, other.assetStatusId)
                        && Intrinsics.areEqual(this.employeeId, other.employeeId)
                        && Intrinsics.areEqual(this.employeeName, other.employeeName)
                        && Intrinsics.areEqual(this.entityState, other.entityState)
                        && Intrinsics.areEqual(this.fromAssetStatusId, other.fromAssetStatusId)
                        && Intrinsics.areEqual(this.fromEmployeeId, other.fromEmployeeId)
                        && Intrinsics.areEqual(this.fromLocationId, other.fromLocationId)
                        && Intrinsics.areEqual(this.fromManagementUnitId, other.fromManagementUnitId)
                        && Intrinsics.areEqual(this.fromRepresentativeId, other.fromRepresentativeId)
                        && Intrinsics.areEqual(this.jobPositionName, other.jobPositionName)
                        && Intrinsics.areEqual(this.locationId, other.locationId)
                        && Intrinsics.areEqual(this.locationName, other.locationName)
                        && Intrinsics.areEqual(this.managementUnitId, other.managementUnitId)
                        && Intrinsics.areEqual(this.managementUnitName, other.managementUnitName)
                        && Intrinsics.areEqual(this.refNo, other.refNo)
                        && Intrinsics.areEqual(this.reason, other.reason)
                        && Intrinsics.areEqual(this.occurenceDate, other.occurenceDate)
                        && Intrinsics.areEqual(this.occurrenceType, other.occurrenceType)
                        && Intrinsics.areEqual(this.processId, other.processId)
                        && Intrinsics.areEqual(this.quantity, other.quantity)
                        && Intrinsics.areEqual(this.representativeId, other.representativeId)
                        && Intrinsics.areEqual(this.representativeName, other.representativeName)
                        && Intrinsics.areEqual(this.usedOrganizationUnitId, other.usedOrganizationUnitId)
                        && Intrinsics.areEqual(this.usedOrganizationUnitName, other.usedOrganizationUnitName)) {
                    return true;
                }
            }
            // Covers null, any other type and any mismatched field, because instanceof is false
            // for null.
            return false;
        }
        return true;
    }

    /**
     * Uses the multiply-by-31 fold over the same fields as equals, with null contributing 0, so
     * equal objects hash the same. allocationType is multiplied by 31 twenty-five times and
     * usedOrganizationUnitName is added last unmultiplied. For example, if only
     * usedOrganizationUnitName is set, to "A" whose String hash is 65, the result is 65. Overflow
     * wraps in int arithmetic.
     */
    @Override
    public int hashCode() {
        Integer num = this.allocationType;
        // Starts at 0 and stays 0 when usedOrganizationUnitName is null, so the last field needs
        // no multiply or extra branch.
        int i = 0;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.assetId != null ? this.assetId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.assetStatusId != null ? this.assetStatusId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.employeeId != null ? this.employeeId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.employeeName != null ? this.employeeName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.entityState != null ? this.entityState.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.fromAssetStatusId != null ? this.fromAssetStatusId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.fromEmployeeId != null ? this.fromEmployeeId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.fromLocationId != null ? this.fromLocationId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.fromManagementUnitId != null ? this.fromManagementUnitId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.fromRepresentativeId != null ? this.fromRepresentativeId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.jobPositionName != null ? this.jobPositionName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.locationId != null ? this.locationId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.locationName != null ? this.locationName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.managementUnitId != null ? this.managementUnitId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.managementUnitName != null ? this.managementUnitName.hashCode() : 0)) * 31;
        // refNo is hashed before reason, matching equals and toString rather than declaration
        // order; moving one field in only some of these methods would break nothing about equality
        // but would make the three methods disagree in order.
        hashCode = (hashCode + (this.refNo != null ? this.refNo.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.reason != null ? this.reason.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.occurenceDate != null ? this.occurenceDate.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.occurrenceType != null ? this.occurrenceType.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.processId != null ? this.processId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.quantity != null ? this.quantity.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.representativeId != null ? this.representativeId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.representativeName != null ? this.representativeName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.usedOrganizationUnitId != null ? this.usedOrganizationUnitId.hashCode() : 0)) * 31;
        String str = this.usedOrganizationUnitName;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Builds "UsageHistory(" followed by name=value pairs in the equals order.
     * StringBuilder.append prints "null" for missing fields, so every field always appears.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("UsageHistory(allocationType=");
        builder.append(this.allocationType);
        builder.append(", assetID=");
        builder.append(this.assetId);
        builder.append(", assetStatusID=");
        builder.append(this.assetStatusId);
        builder.append(", employeeID=");
        builder.append(this.employeeId);
        builder.append(", employeeName=");
        builder.append(this.employeeName);
        builder.append(", entityState=");
        builder.append(this.entityState);
        builder.append(", fromAssetStatusID=");
        builder.append(this.fromAssetStatusId);
        builder.append(", fromEmployeeID=");
        builder.append(this.fromEmployeeId);
        builder.append(", fromLocationID=");
        builder.append(this.fromLocationId);
        builder.append(", fromManagementUnitID=");
        builder.append(this.fromManagementUnitId);
        builder.append(", fromRepresentativeID=");
        builder.append(this.fromRepresentativeId);
        builder.append(", jobPositionName=");
        builder.append(this.jobPositionName);
        builder.append(", locationID=");
        builder.append(this.locationId);
        builder.append(", locationName=");
        builder.append(this.locationName);
        builder.append(", managementUnitID=");
        builder.append(this.managementUnitId);
        builder.append(", managementUnitName=");
        builder.append(this.managementUnitName);
        builder.append(", refNo=");
        builder.append(this.refNo);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", occurenceDate=");
        builder.append(this.occurenceDate);
        builder.append(", occurrenceType=");
        builder.append(this.occurrenceType);
        builder.append(", processID=");
        builder.append(this.processId);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", representativeID=");
        builder.append(this.representativeId);
        builder.append(", representativeName=");
        builder.append(this.representativeName);
        builder.append(", usedOrganizationUnitID=");
        builder.append(this.usedOrganizationUnitId);
        builder.append(", usedOrganizationUnitName=");
        // The last pair and the closing parenthesis are chained onto one append expression; the
        // output is the same as separate append calls.
        return builder.append(this.usedOrganizationUnitName).append(")").toString();
    }

    /* Each set bit of i makes the matching argument fall back to null. */
    public UsageHistory(Integer num, Integer num2, Integer num3, Integer num4, String str, Integer num5, Integer num6, Object obj, Integer num7, Integer num8, Object obj2, Object obj3, Integer num9, String str2, Integer num10, String str3, String str4, String str5, String str6, Integer num11, Integer num12, Integer num13, Object obj4, Object obj5, Integer num14, String str7, int i) {
        Integer num15 = (i & 1) != 0 ? null : num;
        Integer num16 = (i & 2) != 0 ? null : num2;
        Integer num17 = (i & 4) != 0 ? null : num3;
        Integer num18 = (i & 8) != 0 ? null : num4;
        String str8 = (i & 16) != 0 ? null : str;
        Integer num19 = (i & 32) != 0 ? null : num5;
        Integer num20 = (i & 64) != 0 ? null : num6;
        Object obj6 = (i & 128) != 0 ? null : obj;
        Integer num21 = (i & 256) != 0 ? null : num7;
        Integer num22 = (i & 512) != 0 ? null : num8;
        Object obj7 = (i & 1024) != 0 ? null : obj2;
        Object obj8 = (i & 2048) != 0 ? null : obj3;
        Integer num23 = (i & 4096) != 0 ? null : num9;
        String str9 = (i & 8192) != 0 ? null : str2;
        Integer num24 = (i & 16384) != 0 ? null : num10;
        // From bit 15 on, the constant is written on the left of the &, which does not change the
        // result.
        String str10 = (32768 & i) != 0 ? null : str3;
        String str11 = (65536 & i) != 0 ? null : str4;
        String str12 = (131072 & i) != 0 ? null : str5;
        String str13 = (262144 & i) != 0 ? null : str6;
        Integer num25 = (524288 & i) != 0 ? null : num11;
        Integer num26 = (1048576 & i) != 0 ? null : num12;
        Integer num27 = (2097152 & i) != 0 ? null : num13;
        Object obj9 = (4194304 & i) != 0 ? null : obj4;
        Object obj10 = (8388608 & i) != 0 ? null : obj5;
        Integer num28 = (i & 16777216) != 0 ? null : num14;
        String str14 = (i & 33554432) != 0 ? null : str7;
        // Assignment order is independent of the masking above, since each field takes its own
        // already-resolved local.
        this.allocationType = num15;
        this.assetId = num16;
        this.assetStatusId = num17;
        this.employeeId = num18;
        this.employeeName = str8;
        this.entityState = num19;
        this.fromAssetStatusId = num20;
        this.fromEmployeeId = obj6;
        this.fromLocationId = num21;
        this.fromManagementUnitId = num22;
        this.fromRepresentativeId = obj7;
        this.jobPositionName = obj8;
        this.locationId = num23;
        this.locationName = str9;
        this.managementUnitId = num24;
        this.managementUnitName = str10;
        this.refNo = str11;
        this.reason = str12;
        this.occurenceDate = str13;
        this.occurrenceType = num25;
        this.processId = num26;
        this.quantity = num27;
        this.representativeId = obj9;
        this.representativeName = obj10;
        this.usedOrganizationUnitId = num28;
        this.usedOrganizationUnitName = str14;
    }

    /**
     * Gson calls this no-argument constructor when one is present, so every field starts null and
     * only keys present in the JSON are overwritten.
     */
    public UsageHistory() {
        // 67108863 = 2^26 − 1 sets bits 0 through 25, one for each of the 26 value parameters, so
        // all of them resolve to null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 67108863);
    }
}
