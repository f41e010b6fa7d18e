package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class LoginData {
    @SerializedName("TwoFactorRequired")
    public Boolean twoFactorRequired;
    @SerializedName("VerifyMethods")
    public List<String> verifyMethods;
    @SerializedName("TwoFactorByPhone")
    public Boolean twoFactorByPhone;
    @SerializedName("TwoFactorByEmail")
    public Boolean twoFactorByEmail;
    @SerializedName("TwoFactorByApp")
    public Boolean twoFactorByApp;
    @SerializedName("HasMultipleTenants")
    public Boolean hasMultipleTenants;
    @SerializedName("Tenants")
    public ArrayList<Tenant> tenants;
    @SerializedName("Companies")
    public ArrayList<CompanyItem> companies;
    @SerializedName("User")
    public UserAccount user;
    @SerializedName("Account")
    public UserAccount account;
    @SerializedName("App")
    public AppInfo app;
    @SerializedName("AppInfo")
    public AppInfo appInfo;
    @SerializedName("Password")
    public String password;
    @SerializedName("IsMultiUnit")
    public Boolean isMultiUnit;
    @SerializedName("Units")
    public ArrayList<Object> units;
}
