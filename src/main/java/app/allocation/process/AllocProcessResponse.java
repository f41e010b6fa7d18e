/*
 * Holds an asset allocation process as exchanged through Gson, where each @SerializedName field
 * maps one JSON key, alongside transient working state that stays out of serialization. Four lazy
 * delegates, each paired by array index with a static property reference, back the location level,
 * employee, department and representative properties. Two transient lists track the assets of the
 * process. addEntry appends a parent item and its non-zero children, putting the children in
 * detailItems and, in summaryItems, a parent whose quantity is the sum of those children.
 * removeEntry$default either takes an item out of both lists or only lowers the parent's quantity.
 * equals, hashCode and toString cover only the 25 serialized fields.
 */
package app.allocation.process;

import app.net.response.BaseRequest;
import app.util.delegate.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AllocProcessResponse extends BaseRequest {
    /**
     * Filled in the order locationLevel, employee, department, representative; the accessors read
     * it by fixed index (0 for location level, 3 for representative), so reordering the static
     * block changes which reference each delegate receives.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Fields marked transient are skipped by Gson and by Java serialization, so none of the
     * delegates or lists below reach the JSON payload, and equals and hashCode ignore them as
     * well.
     */
    public final transient LazyDelegate locationLevelDelegate;
    public final transient LazyDelegate employeeDelegate;
    public final transient LazyDelegate departmentDelegate;
    public final transient LazyDelegate representativeDelegate;
    /**
     * Receives the kept children passed to addEntry, or the item itself when it came without
     * children.
     */
    public final transient ArrayList<AssetItem> detailItems;
    /**
     * Receives one entry per addEntry call that adds anything; when the item has children, its
     * quantity has been overwritten with their total.
     */
    public final transient ArrayList<AssetItem> summaryItems;

    @SerializedName("AllocationType")
    public Object allocationType;

    @SerializedName("Attachment")
    public List<Object> attachment;

    @SerializedName("AttachmentChanges")
    public List<Object> attachmentChanges;

    @SerializedName("ExpiredDate")
    public String expiredDate;

    @SerializedName("IsAddAllocationFromToDoList")
    public Boolean isAddAllocationFromToDoList;

    @SerializedName("Description")
    public String description;

    @SerializedName("Reason")
    public String reason;

    @SerializedName("EmployeeID")
    public Integer employeeID;

    @SerializedName("EmployeeCode")
    public Integer employeeCode;

    @SerializedName("EmployeeName")
    public String employeeName;

    @SerializedName("FromManagerID")
    public String fromManagerID;

    @SerializedName("FromManagerName")
    public String fromManagerName;

    @SerializedName("LocationID")
    public Integer locationID;

    @SerializedName("LocationName")
    public String locationName;

    @SerializedName("OrganizationUnitID")
    public Object organizationUnitID;

    @SerializedName("UsedOrganizationUnitID")
    public Integer usedOrganizationUnitID;

    @SerializedName("UsedOrganizationUnitName")
    public String usedOrganizationUnitName;

    @SerializedName("ProcessDate")
    public String processDate;

    @SerializedName("ProcessID")
    public Integer processID;

    @SerializedName("ProcessNo")
    public String processNo;

    @SerializedName("ProcessType")
    public Integer processType;

    @SerializedName("RequestID")
    public Integer requestID;

    @SerializedName("RepresentativeID")
    public Integer representativeID;

    @SerializedName("RepresentativeName")
    public String representativeName;
    public transient Calendar calendar;

    @SerializedName("UsageHistory")
    public ArrayList<UsageHistory> usageHistory;

    // property references handed to the delegates
    static {
        MutablePropertyReference1Impl locationLevelRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "locationLevel", "getLocationLevel()Lvn/com/cyretro/amisasset/data/responses/LocationLevelResponse;");
        Reflection.mutableProperty1(locationLevelRef);
        MutablePropertyReference1Impl employeeRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "employee", "getEmployee()Lvn/com/cyretro/amisasset/data/responses/EmployeeResponse;");
        Reflection.mutableProperty1(employeeRef);
        MutablePropertyReference1Impl departmentRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "department", "getDepartment()Lvn/com/cyretro/amisasset/data/responses/OrganizationUnitResponse;");
        Reflection.mutableProperty1(departmentRef);
        MutablePropertyReference1Impl representativeRef = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocProcessResponse.class), "representative", "getRepresentative()Lvn/com/cyretro/amisasset/data/responses/EmployeeResponse;");
        Reflection.mutableProperty1(representativeRef);
        // Array position is the index the accessors pass to each delegate, so it must match the
        // order the getters assume.
        delegatedProperties = new KProperty[]{locationLevelRef, employeeRef, departmentRef, representativeRef};
    }

    public AllocProcessResponse() {
        // The mask 33554431 has the 25 low bits set, one per field, so every argument is replaced
        // by its default: isAddAllocationFromToDoList becomes false, processID becomes 0 and all
        // other fields stay null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554431);
    }

    /**
     * Reads through the location level delegate with reference 0 and casts the result to
     * LocationItem.
     */
    public final LocationItem getLocationLevel() {
        return (LocationItem) this.locationLevelDelegate.getValue(delegatedProperties[0]);
    }

    /**
     * Writes through the same delegate and reference 0 that getLocationLevel reads.
     */
    public final void setLocationLevel(LocationItem locationItem) {
        this.locationLevelDelegate.setValue(delegatedProperties[0], locationItem);
    }

    /**
     * Reads through the representative delegate with reference 3 and casts the result to Employee.
     */
    public final Employee getRepresentative() {
        return (Employee) this.representativeDelegate.getValue(delegatedProperties[3]);
    }

    /**
     * The arrayList argument is filtered in place, so the caller's list loses its zero-quantity
     * items. Example: parent P with children of quantity 2, 0 and 3 adds the 2 and 3 children to
     * detailItems, then sets P.quantity to 5 and adds P to summaryItems.
     */
    public final void addEntry(AssetItem assetItem, ArrayList<AssetItem> arrayList) {
        // With no children the item stands alone and goes into both lists with its quantity
        // untouched; a null item is added to both as null.
        if (arrayList == null || arrayList.isEmpty()) {
            this.detailItems.add(assetItem);
            this.summaryItems.add(assetItem);
            return;
        }
        // drop children whose quantity is missing or zero
        kotlin.collections.CollectionsKt.removeAll(arrayList, ZeroAmountPredicate.INSTANCE);
        // If every child had a zero or missing quantity, nothing is added to either list and the
        // parent is dropped.
        if (!arrayList.isEmpty()) {
            this.detailItems.addAll(arrayList);
            ArrayList<AssetItem> summary = this.summaryItems;
            Integer num = null;
            // A null parent gets no total but is still appended to summaryItems below.
            if (assetItem != null) {
                int total = 0;
                for (Object next : arrayList) {
                    AssetItem child = (AssetItem) next;
                    // Null children and null quantities add 0; the total is plain int arithmetic
                    // and wraps on overflow.
                    total += (child == null || (num = child.quantity) == null) ? 0 : num.intValue();
                }
                // Overwrites whatever quantity the parent arrived with, so its summary quantity
                // equals the sum of the kept children at the time of the call.
                assetItem.quantity = Integer.valueOf(total);
            }
            summary.add(assetItem);
        }
    }

    /**
     * Applies the default for the second argument: when bit 2 of mask is set the child list
     * becomes null, so the item is added alone to both lists.
     */
    public static void addEntry$default(AllocProcessResponse allocProcessResponse, AssetItem assetItem, ArrayList arrayList, int mask) {
        if ((mask & 2) != 0) {
            arrayList = null;
        }
        allocProcessResponse.addEntry(assetItem, arrayList);
    }

    /**
     * removeAll effectively defaults to true, because with bit 2 of mask set the flag is ignored
     * and the full removal path runs. Only a false flag with bit 2 clear takes the partial path,
     * which drops matching detail items and then either shrinks or removes the summary entry with
     * the same itemKey.
     */
    public static void removeEntry$default(AllocProcessResponse response, AssetItem assetItem, boolean removeAll, int mask) {
        int removed = 0;
        if ((mask & 2) != 0 ? false : !removeAll) {
            // remove the item from the detail list and lower the quantity of its summary entry
            kotlin.collections.CollectionsKt.removeAll(response.detailItems, new unnamed.AssetEqualityPredicate(2, assetItem));
            AssetItem detailMatch = null;
            // Finds the first remaining detail item whose itemKey equals the removed item's key;
            // Intrinsics.areEqual treats two nulls as equal, so a null item or key matches the
            // first entry with a null key.
            Iterator<AssetItem> it = response.detailItems.iterator();
            while (it.hasNext()) {
                AssetItem candidate = it.next();
                String candidateKey = candidate != null ? candidate.itemKey : null;
                String itemKey = assetItem != null ? assetItem.itemKey : null;
                if (Intrinsics.areEqual((Object) candidateKey, (Object) itemKey)) {
                    detailMatch = candidate;
                    break;
                }
            }
            AssetItem summaryMatch = null;
            // Same search in summaryItems, finding the parent entry that shares the key.
            Iterator<AssetItem> it2 = response.summaryItems.iterator();
            while (it2.hasNext()) {
                AssetItem candidate = it2.next();
                String candidateKey = candidate != null ? candidate.itemKey : null;
                String itemKey = assetItem != null ? assetItem.itemKey : null;
                if (Intrinsics.areEqual((Object) candidateKey, (Object) itemKey)) {
                    summaryMatch = candidate;
                    break;
                }
            }
            // No detail item with this key is left, so the summary entry has no children to stand
            // for and is removed outright; when no summary entry matched either, remove receives
            // null and drops the first null element, if there is one.
            if (detailMatch == null) {
                response.summaryItems.remove(summaryMatch);
                return;
            }
            // Otherwise the summary entry stays and loses the removed item's quantity, with a
            // missing quantity on either side read as 0. Example: a summary quantity of 5 and a
            // removed item of quantity 2 leave 3.
            if (summaryMatch != null) {
                Integer num = summaryMatch.quantity;
                int intValue = num != null ? num.intValue() : 0;
                if (assetItem != null) {
                    Integer num2 = assetItem.quantity;
                    if (num2 != null) {
                        removed = num2.intValue();
                    }
                }
                // No lower bound is applied to the difference.
                summaryMatch.quantity = Integer.valueOf(intValue - removed);
            }
            return;
        }
        // Full removal: mode 0 filters detailItems and mode 1 filters summaryItems, and the
        // quantities of any remaining entries are left as they are.
        kotlin.collections.CollectionsKt.removeAll(response.detailItems, new unnamed.AssetEqualityPredicate(0, assetItem));
        kotlin.collections.CollectionsKt.removeAll(response.summaryItems, new unnamed.AssetEqualityPredicate(1, assetItem));
    }

    /**
     * Two responses are equal when all 25 serialized fields match under Intrinsics.areEqual, which
     * treats two nulls as equal; the transient lists, delegates and calendar take no part, and no
     * fields held by BaseRequest are compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AllocProcessResponse) {
                AllocProcessResponse other = (AllocProcessResponse) obj;
                // When a field is added, it has to appear here, in hashCode and in toString alike,
                // so that equal objects keep producing equal hashes.
                if (Intrinsics.areEqual(this.allocationType, other.allocationType) && Intrinsics.areEqual(this.attachment, other.attachment) && Intrinsics.areEqual(this.attachmentChanges, other.attachmentChanges) && Intrinsics.areEqual((Object) this.expiredDate, (Object) other.expiredDate) && Intrinsics.areEqual(this.isAddAllocationFromToDoList, other.isAddAllocationFromToDoList) && Intrinsics.areEqual((Object) this.description, (Object) other.description) && Intrinsics.areEqual((Object) this.reason, (Object) other.reason) && Intrinsics.areEqual(this.employeeID, other.employeeID) && Intrinsics.areEqual(this.employeeCode, other.employeeCode) && Intrinsics.areEqual((Object) this.employeeName, (Object) other.employeeName) && Intrinsics.areEqual((Object) this.fromManagerID, (Object) other.fromManagerID) && Intrinsics.areEqual((Object) this.fromManagerName, (Object) other.fromManagerName) && Intrinsics.areEqual(this.locationID, other.locationID) && Intrinsics.areEqual((Object) this.locationName, (Object) other.locationName) && Intrinsics.areEqual(this.organizationUnitID, other.organizationUnitID) && Intrinsics.areEqual((Object) this.processDate, (Object) other.processDate) && Intrinsics.areEqual(this.processID, other.processID) && Intrinsics.areEqual((Object) this.processNo, (Object) other.processNo) && Intrinsics.areEqual(this.processType, other.processType) && Intrinsics.areEqual(this.requestID, other.requestID) && Intrinsics.areEqual(this.representativeID, other.representativeID) && Intrinsics.areEqual((Object) this.representativeName, (Object) other.representativeName) && Intrinsics.areEqual(this.usageHistory, other.usageHistory) && Intrinsics.areEqual(this.usedOrganizationUnitID, other.usedOrganizationUnitID) && Intrinsics.areEqual((Object) this.usedOrganizationUnitName, (Object) other.usedOrganizationUnitName)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object allocationType = this.allocationType;
        int result = (allocationType != null ? allocationType.hashCode() : 0) * 31;
        List<Object> attachment = this.attachment;
        result = ((attachment != null ? attachment.hashCode() : 0) + result) * 31;
        List<Object> attachmentChanges = this.attachmentChanges;
        result = ((attachmentChanges != null ? attachmentChanges.hashCode() : 0) + result) * 31;
        String expiredDate = this.expiredDate;
        result = ((expiredDate != null ? expiredDate.hashCode() : 0) + result) * 31;
        Boolean isAddAllocationFromToDoList = this.isAddAllocationFromToDoList;
        result = ((isAddAllocationFromToDoList != null ? isAddAllocationFromToDoList.hashCode() : 0) + result) * 31;
        String description = this.description;
        result = ((description != null ? description.hashCode() : 0) + result) * 31;
        String reason = this.reason;
        result = ((reason != null ? reason.hashCode() : 0) + result) * 31;
        Integer employeeID = this.employeeID;
        result = ((employeeID != null ? employeeID.hashCode() : 0) + result) * 31;
        Integer employeeCode = this.employeeCode;
        result = ((employeeCode != null ? employeeCode.hashCode() : 0) + result) * 31;
        String employeeName = this.employeeName;
        result = ((employeeName != null ? employeeName.hashCode() : 0) + result) * 31;
        String fromManagerID = this.fromManagerID;
        result = ((fromManagerID != null ? fromManagerID.hashCode() : 0) + result) * 31;
        String fromManagerName = this.fromManagerName;
        result = ((fromManagerName != null ? fromManagerName.hashCode() : 0) + result) * 31;
        Integer locationID = this.locationID;
        result = ((locationID != null ? locationID.hashCode() : 0) + result) * 31;
        String locationName = this.locationName;
        result = ((locationName != null ? locationName.hashCode() : 0) + result) * 31;
        Object organizationUnitID = this.organizationUnitID;
        result = ((organizationUnitID != null ? organizationUnitID.hashCode() : 0) + result) * 31;
        String processDate = this.processDate;
        result = ((processDate != null ? processDate.hashCode() : 0) + result) * 31;
        Integer processID = this.processID;
        result = ((processID != null ? processID.hashCode() : 0) + result) * 31;
        String processNo = this.processNo;
        result = ((processNo != null ? processNo.hashCode() : 0) + result) * 31;
        Integer processType = this.processType;
        result = ((processType != null ? processType.hashCode() : 0) + result) * 31;
        Integer requestID = this.requestID;
        result = ((requestID != null ? requestID.hashCode() : 0) + result) * 31;
        Integer representativeID = this.representativeID;
        result = ((representativeID != null ? representativeID.hashCode() : 0) + result) * 31;
        String representativeName = this.representativeName;
        result = ((representativeName != null ? representativeName.hashCode() : 0) + result) * 31;
        ArrayList<UsageHistory> usageHistory = this.usageHistory;
        result = ((usageHistory != null ? usageHistory.hashCode() : 0) + result) * 31;
        Integer usedOrganizationUnitID = this.usedOrganizationUnitID;
        result = ((usedOrganizationUnitID != null ? usedOrganizationUnitID.hashCode() : 0) + result) * 31;
        String usedOrganizationUnitName = this.usedOrganizationUnitName;
        // The last field is added without a further multiply by 31.
        int last = 0;
        if (usedOrganizationUnitName != null) {
            last = usedOrganizationUnitName.hashCode();
        }
        return result + last;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AllocProcessResponse(allocationType=");
        sb.append(this.allocationType);
        sb.append(", attachment=");
        sb.append(this.attachment);
        sb.append(", attachmentChanges=");
        sb.append(this.attachmentChanges);
        sb.append(", expiredDate=");
        sb.append(this.expiredDate);
        sb.append(", isAddAllocationFromToDoList=");
        sb.append(this.isAddAllocationFromToDoList);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", employeeID=");
        sb.append(this.employeeID);
        sb.append(", employeeCode=");
        sb.append(this.employeeCode);
        sb.append(", employeeName=");
        sb.append(this.employeeName);
        sb.append(", fromManagerID=");
        sb.append(this.fromManagerID);
        sb.append(", fromManagerName=");
        sb.append(this.fromManagerName);
        sb.append(", locationID=");
        sb.append(this.locationID);
        sb.append(", locationName=");
        sb.append(this.locationName);
        sb.append(", organizationUnitID=");
        sb.append(this.organizationUnitID);
        sb.append(", processDate=");
        sb.append(this.processDate);
        sb.append(", processID=");
        sb.append(this.processID);
        sb.append(", processNo=");
        sb.append(this.processNo);
        sb.append(", processType=");
        sb.append(this.processType);
        sb.append(", requestID=");
        sb.append(this.requestID);
        sb.append(", representativeID=");
        sb.append(this.representativeID);
        sb.append(", representativeName=");
        sb.append(this.representativeName);
        sb.append(", usageHistory=");
        sb.append(this.usageHistory);
        sb.append(", usedOrganizationUnitID=");
        sb.append(this.usedOrganizationUnitID);
        sb.append(", usedOrganizationUnitName=");
        return sb.append(this.usedOrganizationUnitName).append(")").toString();
    }

    // each set bit of mask replaces the matching argument with its default value
    public AllocProcessResponse(Object allocationType, List attachment, List attachmentChanges, String expiredDate, Boolean isAddAllocationFromToDoList, String description, String reason, Integer employeeID, Integer employeeCode, String employeeName, String fromManagerID, String fromManagerName, Integer locationID, String locationName, Object organizationUnitID, String processDate, Integer processID, String processNo, Integer processType, Integer requestID, Integer representativeID, String representativeName, ArrayList usageHistory, Integer usedOrganizationUnitID, String usedOrganizationUnitName, int mask) {
        super(null, null, null, null, null, null, false, 127);
        this.locationLevelDelegate = new LazyDelegate<>(new QuantitySyncAction(this), new MaintainRequestFactory(this));
        this.employeeDelegate = new LazyDelegate<>(new unnamed.ModelFieldUpdater(0, this), new unnamed.EmployeeInfoFactory(0, this));
        // UsedUnitBinder, the first argument here, copies a given unit's id and name into
        // usedOrganizationUnitID and usedOrganizationUnitName.
        this.departmentDelegate = new LazyDelegate<>(new UsedUnitBinder(this), new UsedUnitProvider(this));
        this.representativeDelegate = new LazyDelegate<>(new unnamed.ModelFieldUpdater(1, this), new unnamed.EmployeeInfoFactory(1, this));
        // The lists start empty for every instance; being transient, they keep this value when
        // Gson builds the object through the no-argument constructor.
        this.detailItems = new ArrayList<>();
        this.summaryItems = new ArrayList<>();
        // Bit values run from 1 for allocationType, doubling per argument, up to 16777216 for
        // usedOrganizationUnitName.
        this.allocationType = (mask & 1) != 0 ? null : allocationType;
        this.attachment = (mask & 2) != 0 ? null : attachment;
        this.attachmentChanges = (mask & 4) != 0 ? null : attachmentChanges;
        this.expiredDate = (mask & 8) != 0 ? null : expiredDate;
        // Unlike the other fields, this default is false rather than null.
        this.isAddAllocationFromToDoList = (mask & 16) != 0 ? Boolean.FALSE : isAddAllocationFromToDoList;
        this.description = (mask & 32) != 0 ? null : description;
        this.reason = (mask & 64) != 0 ? null : reason;
        this.employeeID = (mask & 128) != 0 ? null : employeeID;
        this.employeeCode = (mask & 256) != 0 ? null : employeeCode;
        this.employeeName = (mask & 512) != 0 ? null : employeeName;
        this.fromManagerID = (mask & 1024) != 0 ? null : fromManagerID;
        this.fromManagerName = (mask & 2048) != 0 ? null : fromManagerName;
        this.locationID = (mask & 4096) != 0 ? null : locationID;
        this.locationName = (mask & 8192) != 0 ? null : locationName;
        this.organizationUnitID = (mask & 16384) != 0 ? null : organizationUnitID;
        this.processDate = (mask & 32768) != 0 ? null : processDate;
        // processID also has a non-null default, 0.
        this.processID = (mask & 65536) != 0 ? Integer.valueOf(0) : processID;
        this.processNo = (mask & 131072) != 0 ? null : processNo;
        this.processType = (mask & 262144) != 0 ? null : processType;
        this.requestID = (mask & 524288) != 0 ? null : requestID;
        this.representativeID = (mask & 1048576) != 0 ? null : representativeID;
        this.representativeName = (mask & 2097152) != 0 ? null : representativeName;
        this.usageHistory = (mask & 4194304) != 0 ? null : usageHistory;
        this.usedOrganizationUnitID = (mask & 8388608) != 0 ? null : usedOrganizationUnitID;
        this.usedOrganizationUnitName = (mask & 16777216) != 0 ? null : usedOrganizationUnitName;
    }
}
