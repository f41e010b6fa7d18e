/*
 * Gson-mapped asset record with a wide set of nullable columns, from which each use reads its own
 * subset. The getters turn stored status codes into AssetStatus constants on each read. setStatus
 * keeps auditStatus and realStatus in step. toMap turns the annotated fields back into a
 * JSON-keyed map. copy$default clones the item, gives the clone its own employee and allocation
 * delegates, and overwrites up to eight fields from a positional argument array, using bit masks
 * to pick which positions to apply.
 */
package app.allocation.process;

import app.allocation.enums.AssetStatus;
import app.audit.model.AuditStatus;
import app.ui.model.ListItem;
import app.util.delegate.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class AssetItem extends ListItem implements Cloneable {
    /**
     * The static block builds eleven property references. Index 8 names employee and index 10
     * names allocation; the others are named property plus their index.
     */
    public static final KProperty[] $$delegatedProperties = new KProperty[11];
    /**
     * Maps a position in copy$default's argument array to the public field it fills. The copy
     * ignores every position not listed here.
     */
    private static final Map<Integer, String> COPY_FIELDS = new HashMap<>();

    static {
        for (int i = 0; i < $$delegatedProperties.length; i++) {
            // Example: i=3 gives the name property3 and the getter signature
            // getproperty3()Ljava/lang/Object;.
            String name = i == 8 ? "employee" : i == 10 ? "allocation" : "property" + i;
            $$delegatedProperties[i] = Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssetItem.class), name, "get" + name + "()Ljava/lang/Object;"));
        }
        // Eight of the 126 positions are used. For example, position 68 sets quantity and is
        // governed by the third mask (68/32 is 2), at bit 4 (68%32).
        COPY_FIELDS.put(10, "id");
        COPY_FIELDS.put(12, "status");
        COPY_FIELDS.put(44, "decreciationId");
        COPY_FIELDS.put(45, "decreciationName");
        COPY_FIELDS.put(53, "locationId");
        COPY_FIELDS.put(54, "locationName");
        COPY_FIELDS.put(68, "quantity");
        COPY_FIELDS.put(73, "locationQuantity");
    }

    @SerializedName("Id")
    public String id;
    @SerializedName("AssetCode")
    public String assetCode;
    @SerializedName("AssetName")
    public String assetName;
    @SerializedName("Description")
    public String description;
    @SerializedName("Name")
    public String name;
    @SerializedName("LocationName")
    public String locationName;
    @SerializedName("Code")
    public String code;
    @SerializedName("UserName")
    public String userName;
    @SerializedName("UserCode")
    public String userCode;
    @SerializedName("OrganizationName")
    public String organizationName;
    @SerializedName("ManagementUnitName")
    public String managementUnitName;
    @SerializedName("LatestAuditedResult")
    public String latestAuditedResult;
    @SerializedName("LatestAuditedDate")
    public String latestAuditedDate;
    @SerializedName("ItemKey")
    public String itemKey;
    @SerializedName("EmployeeName")
    public String employeeName;
    @SerializedName("DecreciationName")
    public String decreciationName;
    @SerializedName("UsageObject")
    public String usageObject;
    @SerializedName("UsageDetail")
    public String usageDetail;
    @SerializedName("Specification")
    public String specification;
    @SerializedName("SerialNumber")
    public String serialNumber;
    @SerializedName("RealUsageObject")
    public String realUsageObject;
    @SerializedName("RealUsageDetail")
    public String realUsageDetail;
    @SerializedName("RealLocation")
    public String realLocation;
    @SerializedName("OwnerName")
    public String ownerName;
    @SerializedName("OwnerCode")
    public String ownerCode;
    @SerializedName("Note")
    public String note;
    @SerializedName("GroupName")
    public String groupName;
    @SerializedName("DepartmentName")
    public String departmentName;
    @SerializedName("ExpectedDepartment")
    public String expectedDepartment;
    @SerializedName("ActualDepartment")
    public String actualDepartment;
    @SerializedName("Location")
    public String location;
    @SerializedName("AssetTypeName")
    public String assetTypeName;
    @SerializedName("PurchaseDate")
    public String purchaseDate;
    @SerializedName("ContractNumber")
    public String contractNumber;
    @SerializedName("Supplier")
    public String supplier;
    @SerializedName("WarrantyPeriod")
    public String warrantyPeriod;
    @SerializedName("WarrantyExpiredDate")
    public String warrantyExpiredDate;
    @SerializedName("Quantity")
    public Integer quantity;
    @SerializedName("LocationQuantity")
    public Integer locationQuantity;
    @SerializedName("EditedQuantity")
    public Integer editedQuantity;
    @SerializedName("ActualQuantity")
    public Integer actualQuantity;
    @SerializedName("Total")
    public Integer total;
    @SerializedName("SoldQuantity")
    public Integer soldQuantity;
    @SerializedName("SoldCount")
    public Integer soldCount;
    @SerializedName("RepairQuantity")
    public Integer repairQuantity;
    @SerializedName("RepairCount")
    public Integer repairCount;
    @SerializedName("RecordQuantity")
    public Integer recordQuantity;
    @SerializedName("RealQuantity")
    public Integer realQuantity;
    @SerializedName("QuantitySold")
    public Integer quantitySold;
    @SerializedName("QuantityRepair")
    public Integer quantityRepair;
    @SerializedName("QuantityNotUse")
    public Integer quantityNotUse;
    @SerializedName("QuantityNormal")
    public Integer quantityNormal;
    @SerializedName("NotUseQuantity")
    public Integer notUseQuantity;
    @SerializedName("NotUseCount")
    public Integer notUseCount;
    @SerializedName("NormalQuantity")
    public Integer normalQuantity;
    @SerializedName("NormalCount")
    public Integer normalCount;
    @SerializedName("ManagementUnitId")
    public Integer managementUnitId;
    @SerializedName("Count")
    public Integer count;
    @SerializedName("BookQuantity")
    public Integer bookQuantity;
    @SerializedName("AuditQuantity")
    public Integer auditQuantity;
    @SerializedName("UsedQuantity")
    public Integer usedQuantity;
    @SerializedName("FirstStatusQuantity")
    public Integer firstStatusQuantity;
    @SerializedName("SecondStatusQuantity")
    public Integer secondStatusQuantity;
    @SerializedName("ThirdStatusQuantity")
    public Integer thirdStatusQuantity;
    @SerializedName("FourthStatusQuantity")
    public Integer fourthStatusQuantity;
    @SerializedName("FirstStatusRealQuantity")
    public Integer firstStatusRealQuantity;
    @SerializedName("SecondStatusRealQuantity")
    public Integer secondStatusRealQuantity;
    @SerializedName("ThirdStatusRealQuantity")
    public Integer thirdStatusRealQuantity;
    @SerializedName("FourthStatusRealQuantity")
    public Integer fourthStatusRealQuantity;
    @SerializedName("QuantityReal")
    public Integer quantityReal;
    @SerializedName("DifferenceType")
    public Integer differenceType;
    @SerializedName("DetailId")
    public Integer detailId;
    @SerializedName("DecreciationId")
    public Integer decreciationId;
    @SerializedName("LocationId")
    public Integer locationId;
    @SerializedName("Status")
    public Integer status;
    @SerializedName("AssetId")
    public Integer assetId;
    @SerializedName("AuditId")
    public Integer auditId;
    @SerializedName("FromAssetStatusId")
    public Integer fromAssetStatusId;
    @SerializedName("FromEmployeeId")
    public Integer fromEmployeeId;
    @SerializedName("FromLocationId")
    public Integer fromLocationId;
    @SerializedName("FromRepresentativeId")
    public Integer fromRepresentativeId;
    @SerializedName("NotUseActual")
    public Integer notUseActual;
    @SerializedName("NotUseExpected")
    public Integer notUseExpected;
    @SerializedName("NormalActual")
    public Integer normalActual;
    @SerializedName("NormalExpected")
    public Integer normalExpected;
    @SerializedName("RepairActual")
    public Integer repairActual;
    @SerializedName("RepairExpected")
    public Integer repairExpected;
    @SerializedName("SoldActual")
    public Integer soldActual;
    @SerializedName("SoldExpected")
    public Integer soldExpected;
    @SerializedName("RealStatus")
    public Integer realStatus;
    @SerializedName("UsageStatus")
    public Integer usageStatus;
    @SerializedName("PrimaryStatus")
    public Integer primaryStatus;
    @SerializedName("SecondaryStatus")
    public Integer secondaryStatus;
    @SerializedName("AuditStatusId")
    public Integer auditStatusId;
    @SerializedName("Usage")
    public Integer usage;
    @SerializedName("IsAllocated")
    public Boolean allocated;
    @SerializedName("IsExternal")
    public Boolean external;
    @SerializedName("IsGroup")
    public Boolean group;
    @SerializedName("IsSaved")
    public Boolean saved;
    @SerializedName("IsEditable")
    public Boolean editable;
    @SerializedName("IsDisabled")
    public Boolean disabled;
    @SerializedName("IsSelected")
    public Boolean selected;
    @SerializedName("Employee")
    public Employee employee;
    @SerializedName("Allocation")
    public AllocationObject allocation;
    @SerializedName("AuditStatusValue")
    public AuditStatus auditStatus;
    /**
     * These ints carry no SerializedName, so Gson maps them by their field names, and toMap leaves
     * them out.
     */
    public int statusFlag0;
    public int statusFlag1;
    public int statusFlag2;
    public int statusFlag3;
    /**
     * Both delegates read and write the employee and allocation fields directly, so a field and
     * its delegate cannot disagree. transient keeps them out of JSON.
     */
    public transient LazyDelegate employeeDelegate = newEmployeeDelegate();
    public transient LazyDelegate allocationDelegate = newAllocationDelegate();

    /**
     * The setter function comes first and the getter second, and both go straight to this item's
     * employee field. That binding is why copies need fresh delegates.
     */
    private LazyDelegate newEmployeeDelegate() {
        return new LazyDelegate(new kotlin.jvm.functions.Function1<Employee, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(Employee value) {
                employee = value;
                return kotlin.Unit.INSTANCE;
            }
        }, new kotlin.jvm.functions.Function0<Employee>() {
            @Override
            public Employee invoke() {
                return employee;
            }
        });
    }

    private LazyDelegate newAllocationDelegate() {
        return new LazyDelegate(new kotlin.jvm.functions.Function1<AllocationObject, kotlin.Unit>() {
            @Override
            public kotlin.Unit invoke(AllocationObject value) {
                allocation = value;
                return kotlin.Unit.INSTANCE;
            }
        }, new kotlin.jvm.functions.Function0<AllocationObject>() {
            @Override
            public AllocationObject invoke() {
                return allocation;
            }
        });
    }

    public String getAssetCode() {
        return assetCode;
    }

    public String getAssetName() {
        return assetName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Integer getAssetID() {
        return assetId;
    }

    public Integer getTotalCount() {
        return total;
    }

    /**
     * The Boolean getters return the boxed field, so a missing JSON key gives null rather than
     * false.
     */
    public Boolean isGroup() {
        return group;
    }

    public Boolean isAllocated() {
        return allocated;
    }

    public Boolean isExternal() {
        return external;
    }

    public Boolean isSelected() {
        return selected;
    }

    public Boolean isSaved() {
        return saved;
    }

    public Boolean isEditable() {
        return editable;
    }

    public Boolean isDisabled() {
        return disabled;
    }

    /**
     * Each status getter converts the code on every call. A null or unknown code gives null rather
     * than an exception.
     */
    public AssetStatus getStatus() {
        return AssetStatus.fromValue(status);
    }

    public AssetStatus getRealStatus() {
        return AssetStatus.fromValue(realStatus);
    }

    public AssetStatus getUsageStatus() {
        return AssetStatus.fromValue(usageStatus);
    }

    public AssetStatus getPrimaryStatus() {
        return AssetStatus.fromValue(primaryStatus);
    }

    public AssetStatus getSecondaryStatus() {
        return AssetStatus.fromValue(secondaryStatus);
    }

    public Integer getUsage() {
        return usage;
    }

    public AuditStatus getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(AuditStatus auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Unlike setAuditStatus, this also overwrites realStatus, and a null argument clears it to
     * null.
     */
    public void setStatus(AuditStatus auditStatus) {
        this.auditStatus = auditStatus;
        // The counted status goes to the server as RealStatus.
        this.realStatus = auditStatus != null ? auditStatus.value : null;
    }

    /**
     * Writes the field that employeeDelegate also reads, so both see the new value at once.
     */
    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    /**
     * Builds an insertion-ordered map keyed by each field's JSON name, holding only non-null
     * values. getFields also returns public fields inherited from ListItem. The order follows
     * getFields, which does not promise declaration order.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Field field : AssetItem.class.getFields()) {
            SerializedName name = field.getAnnotation(SerializedName.class);
            // Fields without SerializedName, such as the status flags and the transient delegates,
            // are skipped.
            if (name == null) {
                continue;
            }
            try {
                Object value = field.get(this);
                // A null check is enough to drop absent values, because every annotated field in
                // this class is an object type. For example, an item with only id and quantity set
                // adds just the Id and Quantity entries from these fields.
                if (value != null) {
                    map.put(name.value(), value);
                }
            } catch (IllegalAccessException ignored) {
            }
        }
        return map;
    }

    // args: 126 field values then 4 masks; a set mask bit keeps the value of self
    public static AssetItem copy$default(AssetItem self, Object... args) {
        AssetItem copy;
        try {
            // Object.clone is shallow, so nested Employee, AllocationObject and AuditStatus
            // objects stay shared with self until a field is reassigned.
            copy = (AssetItem) self.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        // The cloned delegate references still close over the original item. Rebuilding them makes
        // the copy's delegates read and write the copy's own fields.
        copy.employeeDelegate = copy.newEmployeeDelegate();
        copy.allocationDelegate = copy.newAllocationDelegate();
        // With 126 values and 4 masks, args has 130 entries and values is 126, so the masks sit at
        // args[126] to args[129].
        int values = args.length - 4;
        for (Map.Entry<Integer, String> entry : COPY_FIELDS.entrySet()) {
            int index = entry.getKey();
            // The mask is chosen by the position divided by 32. For example, position 44 reads
            // args[127] and tests bit 12. That entry must be an Integer, or the cast throws.
            int mask = (Integer) args[values + index / 32];
            // A clear bit stores the caller's value, and a set bit keeps the cloned one. For
            // example, position 12 with a first mask of 0 sets status to args[12], while a first
            // mask of 4096 (bit 12) leaves status as it was in self.
            if (index < values && (mask & (1 << (index % 32))) == 0) {
                try {
                    // The value is stored by reflection, so args[index] must match the field's
                    // type, e.g. an Integer for quantity. Otherwise Field.set throws
                    // IllegalArgumentException, which this catch does not handle.
                    AssetItem.class.getField(entry.getValue()).set(copy, args[index]);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return copy;
    }

    /**
     * Passes the same argument array straight to copy$default, so the same layout and mask rules
     * apply.
     */
    public static AssetItem copyWithDefaults(AssetItem self, Object... args) {
        return copy$default(self, args);
    }
}
