/*
 * Gson model of app and user display details. Each field is a string that stays null when its key
 * is absent.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    @SerializedName("AppCode")
    public String appCode;
    @SerializedName("UnitName")
    public String unitName;
    @SerializedName("FullName")
    public String fullName;
    @SerializedName("Code")
    public String code;
    @SerializedName("Title")
    public String title;
    @SerializedName("Avatar")
    public String avatar;
}
