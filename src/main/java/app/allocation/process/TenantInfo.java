/*
 * Tenant login details mapped by Gson: user name, password, tenant id and tenant code. The two
 * constructors fill different subsets, and userName is the only field with a getter and setter.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class TenantInfo {
    @SerializedName("UserName")
    public String userName;
    @SerializedName("Password")
    public String password;
    @SerializedName("TenantID")
    public String tenantId;
    @SerializedName("TenantCode")
    public String code;

    public TenantInfo() {
    }

    public TenantInfo(String userName, String password, String tenantId) {
        this.userName = userName;
        this.password = password;
        this.tenantId = tenantId;
    }

    /**
     * Bit 1 of defaults drops userName. For example, defaults 1 leaves userName null while
     * tenantId and code are kept; password is not set by this constructor.
     */
    public TenantInfo(String userName, String tenantId, String code, int defaults) {
        this.userName = (defaults & 1) != 0 ? null : userName;
        this.tenantId = tenantId;
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
