/*
 * Gson-mapped list row for one asset under an allocation norm, with suggestion, quota and
 * allocation counts from the server plus two transient view flags. getStatus turns the QuotaType
 * code into an AllocationStatus through quotaTypeDelegate, using the single property reference in
 * delegatedProperties. isChecked and setChecked let the list read and write isSelected.
 */
package app.allocation.process;

import app.allocation.status.AllocationStatus;
import app.ui.model.ListItem;
import app.util.delegate.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class AllocatedAssetItem extends ListItem {
    /**
     * Holds a single property reference, which getStatus hands to the delegate on every read.
     */
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AllocatedAssetItem.class), "quotaType", "getQuotaType()Lapp/allocation/status/AllocationStatus;"))};
    @SerializedName("AssetName")
    public String name;
    @SerializedName("AssetTypeName")
    public String typeName;
    @SerializedName("Suggestion")
    public Integer suggestion;
    @SerializedName("Quota")
    public Integer quota;
    @SerializedName("Description")
    public String description;
    /**
     * Primitive, so a missing IsAllocated key reads as false, whereas the Integer counts stay
     * null.
     */
    @SerializedName("IsAllocated")
    public boolean isAllocated;
    @SerializedName("AllocatedQuantity")
    public Integer allocatedQuantity;
    @SerializedName("Total")
    public Integer total;
    @SerializedName("Allocated")
    public Integer allocated;
    @SerializedName("Norm")
    public Integer norm;
    @SerializedName("QuotaType")
    public Integer quotaTypeId;
    /**
     * transient, so Gson neither fills nor writes these view flags, and they start as false.
     */
    public transient boolean showName;
    public transient boolean isSelected;
    /**
     * The lambda maps quotaTypeId through AllocationStatus.fromValue, so the status follows
     * whatever code Gson stored. transient keeps the delegate out of JSON.
     */
    public final transient LazyDelegate quotaTypeDelegate = new LazyDelegate(null, new Function0<AllocationStatus>() {
        @Override
        public AllocationStatus invoke() {
            return AllocationStatus.fromValue(quotaTypeId);
        }
    }, 1);

    public AllocationStatus getStatus() {
        return (AllocationStatus) quotaTypeDelegate.getValue(delegatedProperties[0]);
    }

    public boolean isChecked() {
        return isSelected;
    }

    public void setChecked(boolean checked) {
        isSelected = checked;
    }
}
