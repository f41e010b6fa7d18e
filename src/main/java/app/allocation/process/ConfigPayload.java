/*
 * Holds the AppInfo object found under the JSON key AppInfo.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class ConfigPayload {
    @SerializedName("AppInfo")
    public AppInfo appInfo;
}
