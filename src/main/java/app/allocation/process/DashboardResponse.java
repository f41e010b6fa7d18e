/*
 * Holds a dashboard figure decoded by Gson: a quantity, a total amount and an asset status ID. It
 * also has an AssetStatus that a LazyDelegate derives from that ID. The delegate is transient, so
 * Gson neither reads it from JSON nor writes it out. The delegate is built with an
 * AssetStatusLazyInit bound to this instance. The static block records a reflective reference to
 * the delegated property, while equality, hashing and the text form use only the three JSON
 * fields.
 */
package app.allocation.process;

import app.util.delegate.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DashboardResponse {

    /**
     * Holds one property reference, set once at class load, that describes the delegated asset
     * status property.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Số lượng
     */
    @SerializedName("Quantity")
    public Double quantity ;

    /**
     * Tổng giá trị
     */
    @SerializedName("ToTalOrgAmount")
    public Double totalOrgAmount ;

    /**
     * Mã trạng thái tài sản
     */
    @SerializedName("AssetStatusID")
    public Integer assetStatusId = null;

    /**
     * Enum trạng thái tài sản
     */
    public transient final LazyDelegate assetStatusEnum = new LazyDelegate<>(null, new AssetStatusLazyInit(this), 1);


    static {
        // Runs once at class load and fills the single slot before any instance exists.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl assetStatusProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DashboardResponse.class), "assetStatusEnum", "getAssetStatusEnum()Lvn/com/cyretro/amisasset/data/enums/AssetStatusIDEnum;");
        // Registers the reference with the Kotlin reflection factory; the returned value is
        // discarded and the original reference is stored.
        Reflection.property1(assetStatusProperty);
        properties[0] = assetStatusProperty;
        delegatedProperties = properties;
    }

    /**
     * Leaves out the derived status, so two responses with the same ID compare equal whatever
     * their delegates hold; the Doubles compare with equals, so 0.0 and -0.0 differ while NaN
     * equals NaN.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DashboardResponse) {
                DashboardResponse that = (DashboardResponse) other;
                if (Intrinsics.areEqual((Object) this.quantity, (Object) that.quantity)) {
                    if (Intrinsics.areEqual((Object) this.totalOrgAmount, (Object) that.totalOrgAmount)) {
                        if (Intrinsics.areEqual(this.assetStatusId, that.assetStatusId)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Folds the three JSON fields with multiplier 31, using 0 for each null, in the same order
     * equals compares them.
     */
    public int hashCode() {
        Double quantityValue = this.quantity;
        int result = (quantityValue != null ? quantityValue.hashCode() : 0) * 31;
        Double amountValue = this.totalOrgAmount;
        result = (result + (amountValue != null ? amountValue.hashCode() : 0)) * 31;
        Integer statusValue = this.assetStatusId;
        return result + (statusValue != null ? statusValue.hashCode() : 0);
    }

    public String toString() {
        return "DashboardResponse(Quantity=" + this.quantity + ", ToTalOrgAmount=" + this.totalOrgAmount + ", AssetStatusID=" + this.assetStatusId + ")";
    }
}
