/*
 * User id and user name, as Gson maps them from JSON.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class UserAccount {
    @SerializedName("UserID")
    public String userId;
    @SerializedName("UserName")
    public String userName;
}
