/*
 * Employee record filled by Gson and shown as a list row. The raw Date text stays in dateText.
 * date$delegate wraps a function that parses dateText with FormatUtils.parseIsoDate into a
 * Calendar, and $$delegatedProperties describes that date property for Kotlin delegation. The
 * getters expose the code, department and avatar fields, and getFullName chooses between fullName
 * and name.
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

public class Employee extends ListItem {
    public static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(Employee.class), "date", "getDate()Ljava/util/Calendar;"))};
    @SerializedName("ID")
    public Integer id;
    @SerializedName("EmployeeID")
    public Integer employeeId;
    @SerializedName("EmployeeName")
    public String name;
    @SerializedName("FullName")
    public String fullName;
    @SerializedName("EmployeeCode")
    public String code;
    @SerializedName("Title")
    public String title;
    @SerializedName("DepartmentName")
    public String department;
    @SerializedName("Avatar")
    public String avatar;
    @SerializedName("DefaultAvatar")
    public String defaultAvatar;
    @SerializedName("Date")
    public String dateText;
    @SerializedName("Mobile")
    public String mobile;
    @SerializedName("Email")
    public String email;
    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName;
    /**
     * Transient, so Gson neither reads nor writes this selection flag; the Calendar delegate below
     * is kept out of JSON the same way.
     */
    public transient boolean isSelected;
    public final transient LazyDelegate date$delegate = new LazyDelegate(null, new Function0<Calendar>() {
        @Override
        public Calendar invoke() {
            // dateText is read when the function runs, not when the object is built. A null text
            // yields a null Calendar without calling the parser.
            return dateText == null ? null : FormatUtils.parseIsoDate(dateText);
        }
    }, 1);

    public Employee() {
    }

    /**
     * Of all the arguments, only id and name are stored, each into two fields. For example, id 7
     * and name "An" give id and employeeId 7 and name and fullName "An"; every other field stays
     * null.
     */
    public Employee(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Integer id, Object a7, Object a8,
                    Object a9, String name, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16,
                    Object a17, Object a18, Object a19, Object a20, Object a21, Object a22, Object a23, Object a24,
                    Object a25, Object a26, Object a27, Object a28, Object a29, Object a30, Object a31, Object a32,
                    Object a33, int defaults, int defaults2) {
        this.id = id;
        this.employeeId = id;
        this.name = name;
        this.fullName = name;
    }

    public String getFullName() {
        // fullName wins when it is set. An employee whose JSON had only EmployeeName falls back to
        // name, and with both missing the result is null.
        return fullName != null ? fullName : name;
    }

    public String getEmployeeCode() {
        return code;
    }

    public String getDepartmentName() {
        return department;
    }

    public String getAvatarUrl() {
        return avatar;
    }

    public String getFallbackAvatarUrl() {
        return defaultAvatar;
    }
}
