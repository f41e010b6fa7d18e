/*
 * A Gson-mapped response that pairs one asset with a list of its audit detail items. Both fields
 * start null and stay null when the JSON lacks their keys. Equality, hashing and the text form are
 * all derived from these two fields only.
 */
package app.allocation.process;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DetailAuditResponse
{
    @SerializedName("Asset")
    public AssetItem asset = null;
    @SerializedName("DetailsAudit")
    public ArrayList<AssetItem> detailsAudit = null;

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof DetailAuditResponse) {
                final DetailAuditResponse detailAuditResponse = (DetailAuditResponse)o;
                // Both fields are compared with a null-aware equality, so two instances whose
                // fields are both null are equal.
                if (Intrinsics.areEqual(this.asset, detailAuditResponse.asset) && Intrinsics.areEqual(this.detailsAudit, detailAuditResponse.detailsAudit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final AssetItem asset = this.asset;
        int hashCode = 0;
        int hashCode2;
        if (asset != null) {
            hashCode2 = asset.hashCode();
        }
        else {
            hashCode2 = 0;
        }
        // The asset hash is multiplied by 31 before the list hash is added, and a null field adds
        // 0. For example, a null asset with an empty list gives 0 * 31 + 1 = 1, because an empty
        // ArrayList hashes to 1.
        final int n = hashCode2 * 31;
        final ArrayList<AssetItem> detailsAudit = this.detailsAudit;
        if (detailsAudit != null) {
            hashCode = detailsAudit.hashCode();
        }
        return n + hashCode;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("DetailAuditResponse(asset=");
        sb.append(this.asset);
        sb.append(", detailsAudit=");
        sb.append(this.detailsAudit);
        sb.append(")");
        return sb.toString();
    }
}
