/*
 * Holds two request counts, one for employees and one for organization units, which Gson fills
 * from the named JSON keys; each stays null when its key is missing. Equality, hashing and the
 * text form cover both fields.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CountRequestAllocationResponse {

    /**
     * Tổng yêu cầu cấp cho nhân viên
     */
    @SerializedName("TotalEmployeeRequestAllocation")
    public Integer totalEmployeeRequestAllocation;

    /**
     * Tổng yêu cầu cho bộ phận
     */
    @SerializedName("TotalOrganizationUnitRequestAllocation")
    public Integer totalOrganizationUnitRequestAllocation;

    /**
     * Compares the two totals with null-aware equality, so null and 0 count as different.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CountRequestAllocationResponse) {
                CountRequestAllocationResponse that = (CountRequestAllocationResponse) other;
                if (Intrinsics.areEqual(this.totalEmployeeRequestAllocation, that.totalEmployeeRequestAllocation)) {
                    if (Intrinsics.areEqual(this.totalOrganizationUnitRequestAllocation, that.totalOrganizationUnitRequestAllocation)) {
                        return true;
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * For example, totals 2 and 5 hash to 2*31+5 = 67, and two null totals hash to 0.
     */
    public int hashCode() {
        Integer value = this.totalEmployeeRequestAllocation;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.totalOrganizationUnitRequestAllocation;
        return result + (value != null ? value.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CountRequestAllocationResponse(totalEmployeeRequestAllocation=");
        builder.append(this.totalEmployeeRequestAllocation);
        builder.append(", totalOrganizationUnitRequestAllocation=");
        builder.append(this.totalOrganizationUnitRequestAllocation);
        builder.append(")");
        return builder.toString();
    }
}
