/*
 * Gson-mapped list row for one allocation target, in one flat shape that holds object and unit
 * identity, organization and person details, and an allocation status code. Fields the server
 * leaves out stay null, except hasChild, which reads false. The RefDate text is exposed as a
 * Calendar through the refDate delegate, whose property reference is the only entry of
 * delegatedProperties.
 */
package app.allocation.process;

import app.ui.model.ListItem;
import app.util.delegate.LazyDelegate;
import app.util2.FormatUtils;
import com.google.gson.annotations.SerializedName;
import java.util.Calendar;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class AllocationSummary extends ListItem {
    /**
     * The only property reference here, which names refDate to match the delegate below.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocationSummary.class), "refDate", "getRefDate()Ljava/util/Calendar;"))};
    @SerializedName("Status")
    public Integer status;
    @SerializedName("ObjectID")
    public String objectId;
    @SerializedName("ObjectType")
    public Integer objectType;
    @SerializedName("ObjectCode")
    public String objectCode;
    @SerializedName("ObjectName")
    public String objectName;
    @SerializedName("UnitID")
    public String unitId;
    @SerializedName("UnitName")
    public String unitName;
    @SerializedName("Note")
    public String note;
    @SerializedName("Name")
    public String name;
    @SerializedName("Code")
    public String code;
    /**
     * Primitive, so a missing HasChild key reads as false rather than null.
     */
    @SerializedName("HasChild")
    public boolean hasChild;
    @SerializedName("RefDate")
    public String refDateText;
    @SerializedName("AllocationStatus")
    public Integer allocationStatus;
    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId;
    @SerializedName("FullName")
    public String fullName;
    @SerializedName("FirstName")
    public String firstName;
    @SerializedName("Mobile")
    public String mobile;
    @SerializedName("EmployeeID")
    public Integer employeeId;
    @SerializedName("EmployeeCode")
    public String employeeCode;
    @SerializedName("OrganizationUnitCode")
    public String organizationUnitCode;
    @SerializedName("JobPositionName")
    public String jobPositionName;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName;
    @SerializedName("Avatar")
    public String avatar;
    /**
     * transient, so Gson never fills this field and the date always comes from refDateText. Unlike
     * the delegates in AssetItem, it gets no setter function, so setting the Calendar does not
     * change the text.
     */
    public final transient LazyDelegate refDate = new LazyDelegate(null, new Function0<Calendar>() {
        @Override
        public Calendar invoke() {
            // A null text gives a null date without calling the parser. Any other text gives
            // whatever FormatUtils.parseIsoDate returns for it.
            return refDateText == null ? null : FormatUtils.parseIsoDate(refDateText);
        }
    }, 1);
}
