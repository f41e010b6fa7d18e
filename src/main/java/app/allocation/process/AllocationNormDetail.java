/*
 * Gson model of a norm lookup, holding the asset rows under Items and a summary flag for whether
 * quotas apply. getSuggestedAssets returns that same list object, which is null when Items is
 * absent.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class AllocationNormDetail {
    @SerializedName("Items")
    public ArrayList<AllocatedAssetItem> items;
    @SerializedName("Summary")
    public Summary summary;

    public ArrayList<AllocatedAssetItem> getSuggestedAssets() {
        return items;
    }

    public static class Summary {
        @SerializedName("QuotaEnabled")
        public Boolean quotaEnabled;
    }
}
