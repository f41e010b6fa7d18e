/*
 * One page of notifications: Total gives the full count and Data holds the NotificationResponse
 * items.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class NotificationList {
    @SerializedName("Total")
    public Integer total;
    @SerializedName("Data")
    public ArrayList<NotificationResponse> items;
}
