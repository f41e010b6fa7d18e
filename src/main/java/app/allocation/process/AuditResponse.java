/*
 * Holds one audit record read from JSON by Gson, with plain fields bound to the JSON keys and
 * three transient lazy values (isParent, toDateCalendar, auditStatusEnum) that are computed from
 * those fields. The public fields are filled either by Gson or through the masked constructor, and
 * equals, hashCode and toString all cover the same 26 serialized fields in the same order. The
 * lazy delegates are built at the end of construction, each holding an initializer that receives
 * this instance, so they read whatever field values the object has when they are first evaluated.
 * Because the delegates are transient, they are left out of JSON and out of equality.
 */
package app.allocation.process;

import app.net.response.BaseRequest;
import app.util.delegate.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Extends BaseRequest but passes it fixed arguments, so none of the base state comes from the JSON
 * fields declared here.
 */
public final class AuditResponse extends BaseRequest {
    /* Property metadata of the lazily computed values: isParent, toDateCalendar, auditStatusEnum. */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuditResponse.class), "isParent", "isParent()Ljava/lang/Boolean;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuditResponse.class), "toDateCalendar", "getToDateCalendar()Ljava/util/Calendar;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AuditResponse.class), "auditStatusEnum", "getAuditStatusEnum()Lvn/com/cyretro/amisasset/data/enums/AuditStatusEnum;"))};
    @SerializedName("AssetCategoryName")
    public String assetCategoryName;
    @SerializedName("AuditID")
    public Integer auditId;
    /**
     * Transient, so Gson neither writes nor reads it; it is created in the constructor with an
     * AuditStatusInit bound to this object.
     */
    public final transient LazyDelegate auditStatusLazy;
    @SerializedName("Description")
    public String description;
    @SerializedName("GroupType")
    public Integer groupType;
    /**
     * Typed as Object so any JSON type under "IsParent" can bind; Gson maps such a value to its
     * natural type, for example a JSON number becomes a Double and true becomes a Boolean, and the
     * isParent lazy value is derived from it.
     */
    @SerializedName("IsParent")
    public Object isParentInit;
    @SerializedName("IsLeader")
    public Integer isLeader;
    @SerializedName("IsMember")
    public Integer isMember;
    /**
     * Backs the isParent value through an ActiveStateCheck given this instance; being transient it
     * is neither serialized nor compared in equals.
     */
    public final transient LazyDelegate isParentLazy;
    @SerializedName("LocationCode")
    public String locationCode;
    @SerializedName("LocationID")
    public Integer locationId;
    @SerializedName("LocationName")
    public String locationName;
    /**
     * The Java name differs from the JSON key, and Gson binds only by the annotation value, so
     * renaming the field keeps the binding but changing the key string breaks it.
     */
    @SerializedName("MISACodeID")
    public String vendorCodeId;
    @SerializedName("NotAudit")
    public Integer notAudit;
    @SerializedName("NotShowAgain")
    public Integer notShowAgain;
    @SerializedName("OrganizationUnitCode")
    public String organizationUnitCode;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName;
    @SerializedName("Period")
    public Integer period;
    @SerializedName("PeriodText")
    public String periodText;
    @SerializedName("Progress")
    public Integer progress;
    @SerializedName("Quantity")
    public Integer quantity;
    @SerializedName("QuantityReal")
    public Integer quantityReal;
    @SerializedName("Status")
    public Integer status;
    @SerializedName("StatusAudit")
    public Integer statusAudit;
    /**
     * Kept as the raw JSON string; the Calendar form is the separate toDateCalendar lazy value
     * computed from this object.
     */
    @SerializedName("ToDate")
    public String toDate;
    /**
     * Transient holder for the toDateCalendar value, built from a ToDateCalendarInit bound to this
     * instance.
     */
    public final transient LazyDelegate toDateCalendarLazy;
    @SerializedName("Type")
    public Integer type;
    @SerializedName("UserID")
    public Integer userId;
    @SerializedName("Year")
    public Integer year;

    /**
     * Compares the 26 serialized fields with Intrinsics.areEqual, which treats two nulls as equal
     * and otherwise calls equals. The three lazy delegates are not compared, so two records with
     * identical JSON fields are equal whatever their cached values. Evaluation stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(Object obj) {
        // The identity check short-circuits, so an object equals itself without any field
        // comparison.
        if (this != obj) {
            if (obj instanceof AuditResponse) {
                AuditResponse other = (AuditResponse) obj;
                if (Intrinsics.areEqual(this.assetCategoryName, other.assetCategoryName)
                        && Intrinsics.areEqual(this.auditId, other.auditId)
                        && Intrinsics.areEqual(this.description, other.description)
                        && Intrinsics.areEqual(this.groupType, other.groupType)
                        && Intrinsics.areEqual(this.quantity, other.quantity)
                        && Intrinsics.areEqual(this.quantityReal, other.quantityReal)
                        && Intrinsics.areEqual(this.isLeader, other.isLeader)
                        && Intrinsics.areEqual(this.isMember, other.isMember)
                        && Intrinsics.areEqual(this.locationId, other.locationId)
                        && Intrinsics.areEqual(this.locationCode, other.locationCode)
                        && Intrinsics.areEqual(this.locationName, other.locationName)
                        && Intrinsics.areEqual(this.vendorCodeId, other.vendorCodeId)
                        && Intrinsics.areEqual(this.notShowAgain, other.notShowAgain)
                        && Intrinsics.areEqual(this.organizationUnitCode, other.organizationUnitCode)
                        && Intrinsics.areEqual(this.organizationUnitName, other.organizationUnitName)
                        && Intrinsics.areEqual(this.period, other.period)
                        && Intrinsics.areEqual(this.periodText, other.periodText)
                        && Intrinsics.areEqual(this.progress, other.progress)
                        && Intrinsics.areEqual(this.status, other.status)
                        && Intrinsics.areEqual(this.statusAudit, other.statusAudit)
                        && Intrinsics.areEqual(this.toDate, other.toDate)
                        && Intrinsics.areEqual(this.type, other.type)
                        && Intrinsics.areEqual(this.isParentInit, other.isParentInit)
                        && Intrinsics.areEqual(this.userId, other.userId)
                        && Intrinsics.areEqual(this.notAudit, other.notAudit)
                        && Intrinsics.areEqual(this.year, other.year)) {
                    return true;
                }
            }
            // Reached both for a non-AuditResponse argument (including null, since instanceof is
            // false for null) and for any field mismatch.
            return false;
        }
        return true;
    }

    /**
     * Folds the same 26 fields as equals, in the same order, with the multiply-by-31 scheme, so
     * equal objects get equal hashes. A null field adds 0. The first field is multiplied by 31
     * twenty-five times and year is added last without a multiply. For example, with every field
     * null except year = 5, the result is 5. Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        String str = this.assetCategoryName;
        // Holds year's hash, left at 0 when year is null, so the final add needs no extra branch.
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        hashCode = (hashCode + (this.auditId != null ? this.auditId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.description != null ? this.description.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.groupType != null ? this.groupType.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.quantity != null ? this.quantity.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.quantityReal != null ? this.quantityReal.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isLeader != null ? this.isLeader.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isMember != null ? this.isMember.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.locationId != null ? this.locationId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.locationCode != null ? this.locationCode.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.locationName != null ? this.locationName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.vendorCodeId != null ? this.vendorCodeId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.notShowAgain != null ? this.notShowAgain.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.organizationUnitCode != null ? this.organizationUnitCode.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.organizationUnitName != null ? this.organizationUnitName.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.period != null ? this.period.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.periodText != null ? this.periodText.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.progress != null ? this.progress.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.status != null ? this.status.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.statusAudit != null ? this.statusAudit.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.toDate != null ? this.toDate.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.type != null ? this.type.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.isParentInit != null ? this.isParentInit.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.userId != null ? this.userId.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.notAudit != null ? this.notAudit.hashCode() : 0)) * 31;
        Integer num = this.year;
        if (num != null) {
            i = num.hashCode();
        }
        return hashCode + i;
    }

    /**
     * Prints a label and then name=value pairs in the same field order as equals.
     * StringBuilder.append writes "null" for a null field, so no field is skipped. The lazy values
     * are not printed and so are never evaluated here.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AuditDTOResponse(assetCategoryName=");
        builder.append(this.assetCategoryName);
        builder.append(", auditID=");
        builder.append(this.auditId);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", groupType=");
        builder.append(this.groupType);
        builder.append(", quantity=");
        builder.append(this.quantity);
        builder.append(", quantityReal=");
        builder.append(this.quantityReal);
        builder.append(", isLeader=");
        builder.append(this.isLeader);
        builder.append(", isMember=");
        builder.append(this.isMember);
        builder.append(", locationID=");
        builder.append(this.locationId);
        builder.append(", locationCode=");
        builder.append(this.locationCode);
        builder.append(", locationName=");
        builder.append(this.locationName);
        builder.append(", vendorCodeID=");
        builder.append(this.vendorCodeId);
        builder.append(", notShowAgain=");
        builder.append(this.notShowAgain);
        builder.append(", organizationUnitCode=");
        builder.append(this.organizationUnitCode);
        builder.append(", organizationUnitName=");
        builder.append(this.organizationUnitName);
        builder.append(", period=");
        builder.append(this.period);
        builder.append(", periodText=");
        builder.append(this.periodText);
        builder.append(", progress=");
        builder.append(this.progress);
        builder.append(", status=");
        builder.append(this.status);
        builder.append(", statusAudit=");
        builder.append(this.statusAudit);
        builder.append(", toDate=");
        builder.append(this.toDate);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", isParentInit=");
        builder.append(this.isParentInit);
        builder.append(", userID=");
        builder.append(this.userId);
        builder.append(", notAudit=");
        builder.append(this.notAudit);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(")");
        return builder.toString();
    }

    /* Each set bit of i makes the matching argument fall back to null. */
    public AuditResponse(String str, Integer num, String str2, Integer num2, Integer num3, Integer num4, Integer num5, Integer num6, Integer num7, String str3, String str4, String str5, Integer num8, String str6, String str7, Integer num9, String str8, Integer num10, Integer num11, Integer num12, String str9, Integer num13, Object obj, Integer num14, Integer num15, Integer num16, int i) {
        // The base part gets only null and false arguments; what the trailing int selects is
        // defined by BaseRequest.
        super(null, null, null, null, null, null, false, 127);
        // Bit k of i (starting at bit 0) replaces the k-th argument with null. For example, i = 5
        // (bits 0 and 2) nulls str and str2 and keeps every other argument as passed. The bit
        // positions follow parameter order, so adding or reordering a parameter shifts every later
        // mask.
        String str10 = (i & 1) != 0 ? null : str;
        Integer num17 = (i & 2) != 0 ? null : num;
        String str11 = (i & 4) != 0 ? null : str2;
        Integer num18 = (i & 8) != 0 ? null : num2;
        Integer num19 = (i & 16) != 0 ? null : num3;
        Integer num20 = (i & 32) != 0 ? null : num4;
        Integer num21 = (i & 64) != 0 ? null : num5;
        Integer num22 = (i & 128) != 0 ? null : num6;
        Integer num23 = (i & 256) != 0 ? null : num7;
        String str12 = (i & 512) != 0 ? null : str3;
        String str13 = (i & 1024) != 0 ? null : str4;
        String str14 = (i & 2048) != 0 ? null : str5;
        Integer num24 = (i & 4096) != 0 ? null : num8;
        String str15 = (i & 8192) != 0 ? null : str6;
        String str16 = (i & 16384) != 0 ? null : str7;
        // From bit 15 upward the mask sits on the left of the &, which gives the same result as
        // the earlier lines.
        Integer num25 = (32768 & i) != 0 ? null : num9;
        String str17 = (65536 & i) != 0 ? null : str8;
        Integer num26 = (131072 & i) != 0 ? null : num10;
        Integer num27 = (262144 & i) != 0 ? null : num11;
        Integer num28 = (524288 & i) != 0 ? null : num12;
        String str18 = (1048576 & i) != 0 ? null : str9;
        Integer num29 = (2097152 & i) != 0 ? null : num13;
        Object obj2 = (4194304 & i) != 0 ? null : obj;
        Integer num30 = (8388608 & i) != 0 ? null : num14;
        Integer num31 = (16777216 & i) != 0 ? null : num15;
        Integer num32 = (i & 33554432) != 0 ? null : num16;
        // Every field is assigned before any delegate is created, so an initializer handed this
        // below never sees a partly assigned object.
        this.assetCategoryName = str10;
        this.auditId = num17;
        this.description = str11;
        this.groupType = num18;
        this.quantity = num19;
        this.quantityReal = num20;
        this.isLeader = num21;
        this.isMember = num22;
        this.locationId = num23;
        this.locationCode = str12;
        this.locationName = str13;
        this.vendorCodeId = str14;
        this.notShowAgain = num24;
        this.organizationUnitCode = str15;
        this.organizationUnitName = str16;
        this.period = num25;
        this.periodText = str17;
        this.progress = num26;
        this.status = num27;
        this.statusAudit = num28;
        this.toDate = str18;
        this.type = num29;
        this.isParentInit = obj2;
        this.userId = num30;
        this.notAudit = num31;
        this.year = num32;
        // Each delegate gets a new initializer bound to this. Nothing is evaluated here, so the
        // values reflect field contents at first access, including values Gson writes after
        // construction.
        this.isParentLazy = new LazyDelegate(null, new ActiveStateCheck(this), 1);
        this.toDateCalendarLazy = new LazyDelegate(null, new ToDateCalendarInit(this), 1);
        this.auditStatusLazy = new LazyDelegate(null, new AuditStatusInit(this), 1);
    }

    /**
     * Gson uses this no-argument constructor when one exists, so objects read from JSON also get
     * their three lazy delegates before the JSON values are written into the public fields.
     */
    public AuditResponse() {
        // 67108863 is 2^26 − 1, which sets bits 0 through 25, one for each of the 26 value
        // parameters, so every field starts as null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 67108863);
    }
}
