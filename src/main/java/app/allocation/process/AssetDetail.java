/*
 * Gson model of an asset detail payload, grouping asset and suggestion lists with maintenance
 * records, maintenance details and extra fields. A list whose key is absent stays null rather than
 * empty, so readers must check before iterating.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class AssetDetail {
    @SerializedName("Assets")
    public ArrayList<AssetItem> assets;
    @SerializedName("Suggestions")
    public ArrayList<AssetItem> suggestions;
    @SerializedName("MaintenanceRecords")
    public ArrayList<MaintenanceRecord> maintenanceRecords;
    @SerializedName("MaintainDetails")
    public ArrayList<DetailMaintainResponse> maintainDetails;
    @SerializedName("OtherFields")
    public ArrayList<AssetDetailOtherResponse> otherFields;

    /**
     * One maintenance summary row: a status code, a location, the employee and department names,
     * and a count. Any of these may be null.
     */
    public static class MaintenanceRecord {
        @SerializedName("Status")
        public Integer status;
        @SerializedName("Location")
        public String location;
        @SerializedName("EmployeeName")
        public String employeeName;
        @SerializedName("DepartmentName")
        public String departmentName;
        @SerializedName("Count")
        public Integer count;
    }
}
