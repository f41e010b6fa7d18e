/*
 * Gson model of an allocation target, with identity, tree-position, naming and status fields. The
 * many-argument constructor fills a chosen subset of them. It also derives the department,
 * organization and norm-key fields from the name, code, unit and object id it is given, so a
 * caller can feed a request object into screens that read those fields.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class AllocationObject {
    @SerializedName("ID")
    public Integer id;
    @SerializedName("ObjectID")
    public String objectId;
    @SerializedName("ObjectType")
    public Integer objectType;
    @SerializedName("Name")
    public String name;
    @SerializedName("Path")
    public String path;
    @SerializedName("TreePath")
    public String treePath;
    @SerializedName("ParentID")
    public Integer parentId;
    @SerializedName("IsParent")
    public Boolean isParent;
    @SerializedName("IsVisible")
    public Boolean isVisible;
    @SerializedName("Enabled")
    public Boolean enabled;
    @SerializedName("MISACodeID")
    public String misaCodeId;
    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId;
    @SerializedName("OrganizationName")
    public String organizationName;
    @SerializedName("Code")
    public String code;
    @SerializedName("AllocationNormKey")
    public String allocationNormKey;
    @SerializedName("Note")
    public String note;
    @SerializedName("DepartmentName")
    public String departmentName;
    @SerializedName("DepartmentCode")
    public String departmentCode;
    @SerializedName("EmployeeName")
    public String employeeName;
    @SerializedName("EmployeeCode")
    public String employeeCode;
    @SerializedName("ProcessNo")
    public String processNo;
    @SerializedName("Status")
    public Integer status;
    @SerializedName("UnitID")
    public String unitId;
    @SerializedName("UnitName")
    public String unitName;

    /**
     * Gson builds instances through this constructor, which leaves every field null.
     */
    public AllocationObject() {
    }

    /**
     * Only a18 and a19 are read among the aN parameters, and defaults is never read. a18 and a19
     * must be a String or null, or their casts throw ClassCastException.
     */
    public AllocationObject(Integer id, String objectId, Integer objectType, String name, Object a4, Object a5, Object a6,
                            Object a7, Object a8, Object a9, Object a10, Object a11, Object a12, String code, Object a14,
                            String note, Object a16, Object a17, Object a18, Object a19, Object a20, Object a21, Object a22,
                            Integer status, String unitId, String unitName, Object a26, Object a27, Object a28, int defaults) {
        this.id = id;
        this.objectId = objectId;
        this.objectType = objectType;
        this.name = name;
        this.code = code;
        this.note = note;
        this.status = status;
        this.unitId = unitId;
        this.unitName = unitName;
        this.employeeName = (String) a18;
        this.employeeCode = (String) a19;
        // An object made from a request (SuggestionSelectListener) is the unit the department
        // detail shows, and its object id is the key the detail loads the request's norm by. The
        // unit's id is its id, which the allocation sends as the unit of use.
        this.departmentName = name;
        this.departmentCode = code;
        this.organizationName = unitName;
        // Only object type 1 yields a unit id. For example, objectId "42" gives 42, while "ab", or
        // a null objectId that String.valueOf turns into "null", gives null.
        this.organizationUnitId = objectType != null && objectType == 1 ? kotlin.text.StringsKt.toIntOrNull(String.valueOf(objectId)) : null;
        this.allocationNormKey = objectId;
        // An explicit id is kept. Without one, the derived unit id is used, and that id is itself
        // null unless objectType is 1.
        if (id == null) this.id = this.organizationUnitId;
    }
}
