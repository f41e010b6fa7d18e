/*
 * Organization unit identifier and name, as Gson maps them from JSON.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class OrganizationUnit {
    @SerializedName("OrganizationUnitID")
    public Integer organizationUnitId;
    @SerializedName("OrganizationUnitName")
    public String organizationUnitName;
}
