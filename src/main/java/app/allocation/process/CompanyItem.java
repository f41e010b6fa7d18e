/*
 * Company entry that Gson fills from CompanyID, CompanyCode and CompanyName; selected is
 * transient, so Gson leaves it out of JSON both ways.
 */
package app.allocation.process;

import app.ui.model.ListItem;
import com.google.gson.annotations.SerializedName;

public class CompanyItem extends ListItem {
    @SerializedName("CompanyID")
    public String companyId;
    @SerializedName("CompanyCode")
    public String companyCode;
    @SerializedName("CompanyName")
    public String companyName;
    public transient boolean selected;
}
