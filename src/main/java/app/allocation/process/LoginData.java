/*
 * Login response as Gson maps it: four flags on whether and how a second factor is needed, the
 * tenants and companies to choose from, the user and app objects, a password field, and the
 * multi-unit flag with its units.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class LoginData {
    @SerializedName("TwoFactorRequired")
    public Boolean twoFactorRequired;
    @SerializedName("TwoFactorByPhone")
    public Boolean twoFactorByPhone;
    @SerializedName("TwoFactorByEmail")
    public Boolean twoFactorByEmail;
    @SerializedName("TwoFactorByApp")
    public Boolean twoFactorByApp;
    @SerializedName("Tenants")
    public ArrayList<Tenant> tenants;
    @SerializedName("Companies")
    public ArrayList<CompanyItem> companies;
    @SerializedName("User")
    public UserAccount user;
    @SerializedName("App")
    public AppInfo app;
    @SerializedName("Password")
    public String password;
    @SerializedName("IsMultiUnit")
    public Boolean isMultiUnit;
    /**
     * Elements are typed as Object, so Gson builds each one as its generic map, list, string,
     * number or boolean.
     */
    @SerializedName("Units")
    public ArrayList<Object> units;
}
