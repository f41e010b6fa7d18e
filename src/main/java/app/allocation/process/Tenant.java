/*
 * Tenant choice with its id and company name; selected is a transient flag kept out of JSON.
 */
package app.allocation.process;

import app.ui.model.ListItem;
import com.google.gson.annotations.SerializedName;

public class Tenant extends ListItem {
    @SerializedName("TenantID")
    public String tenantId;
    @SerializedName("CompanyName")
    public String companyName;
    public transient boolean selected;
}
