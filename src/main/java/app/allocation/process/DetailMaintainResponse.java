/*
 * Carries one maintenance detail record mapped from JSON by Gson, with value equality, hashing and
 * a text form built over its thirty serialized fields. Three typed values, named after
 * maintainType, repeatType and repeatOptionNumber, come from getters that read per-instance
 * delegates; each delegate is given a resolver built on this instance, and each getter passes the
 * matching entry of a static property table that the class initializer fills in a fixed order. The
 * delegates are left out of equals, hashCode and toString, and because they are transient Gson
 * neither reads nor writes them.
 */
package app.allocation.process;

import app.util.delegate.LazyDelegate;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DetailMaintainResponse {
    /**
     * Property metadata for the three delegated getters, filled once by the static initializer;
     * getters index it by position, so slot 0, 1 and 2 must stay matched to maintainTypeEnum,
     * repeatTypeEnum and repeatOptionNumberEnum.
     */
    public static final KProperty[] $$delegatedProperties;
    @SerializedName("AssetID")
    public Integer assetID = null;
    @SerializedName("AssetName")
    public String assetName = null;
    @SerializedName("AssetTypeID")
    public Integer assetTypeID = null;
    @SerializedName("CapacityAssetQuantity")
    public Integer capacityAssetQuantity = null;
    @SerializedName("CapacityUnitID")
    public Integer capacityUnitID = null;
    @SerializedName("CapacityUnitName")
    public String capacityUnitName = null;
    @SerializedName("CreatedDate")
    public String createdDate = null;
    @SerializedName("Description")
    public String description = null;
    @SerializedName("Frequency")
    public Integer frequency = null;
    @SerializedName("IsHasRaiseMaintain")
    public Integer isHasRaiseMaintain = null;
    @SerializedName("LastMaintainDate")
    public String lastMaintainDate = null;
    @SerializedName("LastQuantity")
    public Integer lastQuantity = null;
    @SerializedName("MaintainAssetID")
    public Integer maintainAssetID = null;
    @SerializedName("MaintainAssetSetupID")
    public Integer maintainAssetSetupID = null;
    /**
     * Declared as Object, so it holds whatever Gson builds for the JSON value under this key;
     * equals and hashCode treat it through its own equals and hashCode.
     */
    @SerializedName("MaintainAssetTypeSetupID")
    public Object maintainAssetTypeSetupID = null;
    @SerializedName("MaintainInputType")
    public Integer maintainInputType = null;
    @SerializedName("MaintainType")
    public Integer maintainType = null;
    @SerializedName("NextMaintainDate")
    public String nextMaintainDate = null;
    @SerializedName("NextQuantity")
    public Integer nextQuantity = null;
    @SerializedName("Quantity")
    public Integer quantity = null;
    @SerializedName("QuantityStart")
    public Integer quantityStart = null;
    @SerializedName("QuantityStep")
    public Integer quantityStep = null;
    @SerializedName("RepeatOptionNumber")
    public Integer repeatOptionNumber = null;
    @SerializedName("RepeatOptionUnitID")
    public Integer repeatOptionUnitID = null;
    @SerializedName("RepeatType")
    public Integer repeatType = null;
    @SerializedName("StartDate")
    public String startDate = null;
    @SerializedName("StartMaintainDate")
    public String startMaintainDate = null;
    @SerializedName("StartType")
    public Integer startType = null;
    @SerializedName("StartTypeAfterDay")
    public Integer startTypeAfterDay = null;
    @SerializedName("UnitName")
    public String unitName = null;
    /**
     * Each delegate is built with a resolver that holds this instance; transient keeps Gson from
     * serializing or filling them, and they are created in field initializers, so every instance
     * gets its own three.
     */
    public final transient LazyDelegate maintainTypeEnumDelegate = new LazyDelegate(null, new WorkModeResolver(this), 1);
    public final transient LazyDelegate repeatTypeEnumDelegate = new LazyDelegate(null, new TypeLookup(this), 1);
    public final transient LazyDelegate repeatOptionNumberEnumDelegate = new LazyDelegate(null, new StatusLookup(this), 1);

    /**
     * Value equality over the serialized fields only: the same reference returns true at once, a
     * non-DetailMaintainResponse returns false, otherwise the fields are compared one by one.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DetailMaintainResponse) {
                DetailMaintainResponse detailMaintainResponse = (DetailMaintainResponse) obj;
                // Intrinsics.areEqual is null-safe, so two nulls count as equal and null versus a
                // value counts as unequal; the chain stops at the first differing field and covers
                // the same thirty fields that hashCode mixes, keeping equal objects at equal hash
                // codes.
                return Intrinsics.areEqual(this.assetID, detailMaintainResponse.assetID) && Intrinsics.areEqual(this.assetName, detailMaintainResponse.assetName) && Intrinsics.areEqual(this.assetTypeID, detailMaintainResponse.assetTypeID) && Intrinsics.areEqual(this.capacityAssetQuantity, detailMaintainResponse.capacityAssetQuantity) && Intrinsics.areEqual(this.capacityUnitID, detailMaintainResponse.capacityUnitID) && Intrinsics.areEqual(this.capacityUnitName, detailMaintainResponse.capacityUnitName) && Intrinsics.areEqual(this.createdDate, detailMaintainResponse.createdDate) && Intrinsics.areEqual(this.description, detailMaintainResponse.description) && Intrinsics.areEqual(this.frequency, detailMaintainResponse.frequency) && Intrinsics.areEqual(this.isHasRaiseMaintain, detailMaintainResponse.isHasRaiseMaintain) && Intrinsics.areEqual(this.lastMaintainDate, detailMaintainResponse.lastMaintainDate) && Intrinsics.areEqual(this.lastQuantity, detailMaintainResponse.lastQuantity) && Intrinsics.areEqual(this.maintainAssetID, detailMaintainResponse.maintainAssetID) && Intrinsics.areEqual(this.maintainAssetSetupID, detailMaintainResponse.maintainAssetSetupID) && Intrinsics.areEqual(this.maintainAssetTypeSetupID, detailMaintainResponse.maintainAssetTypeSetupID) && Intrinsics.areEqual(this.maintainInputType, detailMaintainResponse.maintainInputType) && Intrinsics.areEqual(this.maintainType, detailMaintainResponse.maintainType) && Intrinsics.areEqual(this.nextMaintainDate, detailMaintainResponse.nextMaintainDate) && Intrinsics.areEqual(this.nextQuantity, detailMaintainResponse.nextQuantity) && Intrinsics.areEqual(this.quantity, detailMaintainResponse.quantity) && Intrinsics.areEqual(this.quantityStart, detailMaintainResponse.quantityStart) && Intrinsics.areEqual(this.quantityStep, detailMaintainResponse.quantityStep) && Intrinsics.areEqual(this.repeatOptionNumber, detailMaintainResponse.repeatOptionNumber) && Intrinsics.areEqual(this.repeatOptionUnitID, detailMaintainResponse.repeatOptionUnitID) && Intrinsics.areEqual(this.repeatType, detailMaintainResponse.repeatType) && Intrinsics.areEqual(this.startDate, detailMaintainResponse.startDate) && Intrinsics.areEqual(this.startMaintainDate, detailMaintainResponse.startMaintainDate) && Intrinsics.areEqual(this.startType, detailMaintainResponse.startType) && Intrinsics.areEqual(this.startTypeAfterDay, detailMaintainResponse.startTypeAfterDay) && Intrinsics.areEqual(this.unitName, detailMaintainResponse.unitName);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the thirty fields into one int with the usual multiply-by-31 scheme, in declaration
     * order, counting a null field as 0; arithmetic wraps on int overflow, which is harmless for
     * hashing.
     */
    public int hashCode() {
        Integer num = this.assetID;
        // i stays 0 when unitName is null, so a null last field adds nothing to the result.
        int i = 0;
        // Each step adds a field's hash to the running total and multiplies by 31; for example
        // with only assetID set to 1 and every other field null, that 1 is multiplied by 31
        // twenty-nine times and the result wraps within int.
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        String str = this.assetName;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        Integer num2 = this.assetTypeID;
        int hashCode3 = (hashCode2 + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.capacityAssetQuantity;
        int hashCode4 = (hashCode3 + (num3 != null ? num3.hashCode() : 0)) * 31;
        Integer num4 = this.capacityUnitID;
        int hashCode5 = (hashCode4 + (num4 != null ? num4.hashCode() : 0)) * 31;
        String str2 = this.capacityUnitName;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.createdDate;
        int hashCode7 = (hashCode6 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.description;
        int hashCode8 = (hashCode7 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Integer num5 = this.frequency;
        int hashCode9 = (hashCode8 + (num5 != null ? num5.hashCode() : 0)) * 31;
        Integer num6 = this.isHasRaiseMaintain;
        int hashCode10 = (hashCode9 + (num6 != null ? num6.hashCode() : 0)) * 31;
        String str5 = this.lastMaintainDate;
        int hashCode11 = (hashCode10 + (str5 != null ? str5.hashCode() : 0)) * 31;
        Integer num7 = this.lastQuantity;
        int hashCode12 = (hashCode11 + (num7 != null ? num7.hashCode() : 0)) * 31;
        Integer num8 = this.maintainAssetID;
        int hashCode13 = (hashCode12 + (num8 != null ? num8.hashCode() : 0)) * 31;
        Integer num9 = this.maintainAssetSetupID;
        int hashCode14 = (hashCode13 + (num9 != null ? num9.hashCode() : 0)) * 31;
        Object obj = this.maintainAssetTypeSetupID;
        int hashCode15 = (hashCode14 + (obj != null ? obj.hashCode() : 0)) * 31;
        Integer num10 = this.maintainInputType;
        int hashCode16 = (hashCode15 + (num10 != null ? num10.hashCode() : 0)) * 31;
        Integer num11 = this.maintainType;
        int hashCode17 = (hashCode16 + (num11 != null ? num11.hashCode() : 0)) * 31;
        String str6 = this.nextMaintainDate;
        int hashCode18 = (hashCode17 + (str6 != null ? str6.hashCode() : 0)) * 31;
        Integer num12 = this.nextQuantity;
        int hashCode19 = (hashCode18 + (num12 != null ? num12.hashCode() : 0)) * 31;
        Integer num13 = this.quantity;
        int hashCode20 = (hashCode19 + (num13 != null ? num13.hashCode() : 0)) * 31;
        Integer num14 = this.quantityStart;
        int hashCode21 = (hashCode20 + (num14 != null ? num14.hashCode() : 0)) * 31;
        Integer num15 = this.quantityStep;
        int hashCode22 = (hashCode21 + (num15 != null ? num15.hashCode() : 0)) * 31;
        Integer num16 = this.repeatOptionNumber;
        int hashCode23 = (hashCode22 + (num16 != null ? num16.hashCode() : 0)) * 31;
        Integer num17 = this.repeatOptionUnitID;
        int hashCode24 = (hashCode23 + (num17 != null ? num17.hashCode() : 0)) * 31;
        Integer num18 = this.repeatType;
        int hashCode25 = (hashCode24 + (num18 != null ? num18.hashCode() : 0)) * 31;
        String str7 = this.startDate;
        int hashCode26 = (hashCode25 + (str7 != null ? str7.hashCode() : 0)) * 31;
        String str8 = this.startMaintainDate;
        int hashCode27 = (hashCode26 + (str8 != null ? str8.hashCode() : 0)) * 31;
        Integer num19 = this.startType;
        int hashCode28 = (hashCode27 + (num19 != null ? num19.hashCode() : 0)) * 31;
        Integer num20 = this.startTypeAfterDay;
        int hashCode29 = (hashCode28 + (num20 != null ? num20.hashCode() : 0)) * 31;
        String str9 = this.unitName;
        if (str9 != null) {
            i = str9.hashCode();
        }
        // The last field is added without a trailing multiply; with every field null the result is
        // 0, and with only unitName set the result is just unitName.hashCode().
        return hashCode29 + i;
    }

    /**
     * Lists all thirty serialized fields as name=value in declaration order inside
     * DetailMaintainResponse(...); StringBuilder.append writes a null field as the text null, and
     * the delegates are not included.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("DetailMaintainResponse(assetID=");
        stringBuilder.append(this.assetID);
        stringBuilder.append(", assetName=");
        stringBuilder.append(this.assetName);
        stringBuilder.append(", assetTypeID=");
        stringBuilder.append(this.assetTypeID);
        stringBuilder.append(", capacityAssetQuantity=");
        stringBuilder.append(this.capacityAssetQuantity);
        stringBuilder.append(", capacityUnitID=");
        stringBuilder.append(this.capacityUnitID);
        stringBuilder.append(", capacityUnitName=");
        stringBuilder.append(this.capacityUnitName);
        stringBuilder.append(", createdDate=");
        stringBuilder.append(this.createdDate);
        stringBuilder.append(", description=");
        stringBuilder.append(this.description);
        stringBuilder.append(", frequency=");
        stringBuilder.append(this.frequency);
        stringBuilder.append(", isHasRaiseMaintain=");
        stringBuilder.append(this.isHasRaiseMaintain);
        stringBuilder.append(", lastMaintainDate=");
        stringBuilder.append(this.lastMaintainDate);
        stringBuilder.append(", lastQuantity=");
        stringBuilder.append(this.lastQuantity);
        stringBuilder.append(", maintainAssetID=");
        stringBuilder.append(this.maintainAssetID);
        stringBuilder.append(", maintainAssetSetupID=");
        stringBuilder.append(this.maintainAssetSetupID);
        stringBuilder.append(", maintainAssetTypeSetupID=");
        stringBuilder.append(this.maintainAssetTypeSetupID);
        stringBuilder.append(", maintainInputType=");
        stringBuilder.append(this.maintainInputType);
        stringBuilder.append(", maintainType=");
        stringBuilder.append(this.maintainType);
        stringBuilder.append(", nextMaintainDate=");
        stringBuilder.append(this.nextMaintainDate);
        stringBuilder.append(", nextQuantity=");
        stringBuilder.append(this.nextQuantity);
        stringBuilder.append(", quantity=");
        stringBuilder.append(this.quantity);
        stringBuilder.append(", quantityStart=");
        stringBuilder.append(this.quantityStart);
        stringBuilder.append(", quantityStep=");
        stringBuilder.append(this.quantityStep);
        stringBuilder.append(", repeatOptionNumber=");
        stringBuilder.append(this.repeatOptionNumber);
        stringBuilder.append(", repeatOptionUnitID=");
        stringBuilder.append(this.repeatOptionUnitID);
        stringBuilder.append(", repeatType=");
        stringBuilder.append(this.repeatType);
        stringBuilder.append(", startDate=");
        stringBuilder.append(this.startDate);
        stringBuilder.append(", startMaintainDate=");
        stringBuilder.append(this.startMaintainDate);
        stringBuilder.append(", startType=");
        stringBuilder.append(this.startType);
        stringBuilder.append(", startTypeAfterDay=");
        stringBuilder.append(this.startTypeAfterDay);
        stringBuilder.append(", unitName=");
        // Closes the parenthesis that the opening literal began, so the text always ends in a
        // right parenthesis even when unitName is null.
        return stringBuilder.append(this.unitName).append(")").toString();
    }

    /**
     * Reads through the maintainType delegate using slot 0 of the static property table, then
     * casts the result to MaintenanceType; a resolver that returned another type would make this
     * cast throw ClassCastException.
     */
    public final app.allocation.maintenance.MaintenanceType getMaintainTypeEnum() {
        return (app.allocation.maintenance.MaintenanceType) maintainTypeEnumDelegate.getValue($$delegatedProperties[0]);
    }

    /**
     * Uses slot 1 of the property table and casts the repeatType delegate's result to CycleType.
     */
    public final app.allocation.enums.CycleType getRepeatTypeEnum() {
        return (app.allocation.enums.CycleType) repeatTypeEnumDelegate.getValue($$delegatedProperties[1]);
    }

    /**
     * Uses slot 2 of the property table and casts the repeatOptionNumber delegate's result to
     * AllocStatus.
     */
    public final app.allocation.enums.AllocStatus getRepeatOptionNumberEnum() {
        return (app.allocation.enums.AllocStatus) repeatOptionNumberEnumDelegate.getValue($$delegatedProperties[2]);
    }

    static {
        // Runs once when the class is initialized, before any getter can be called, building one
        // property reference per delegated getter in the order the getters index them.
        KProperty[] kPropertyArr = new KProperty[3];
        Class<DetailMaintainResponse> cls = DetailMaintainResponse.class;
        PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "maintainTypeEnum", "getMaintainTypeEnum()Lvn/com/cyretro/amisasset/data/enums/MaintainTypeEnum;");
        // Each reference is passed through Reflection.property1 before it is stored, the same
        // registration step applied to all three entries.
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[0] = propertyReference1Impl;
        propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "repeatTypeEnum", "getRepeatTypeEnum()Lvn/com/cyretro/amisasset/data/enums/MaintainRepeatTypeEnum;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[1] = propertyReference1Impl;
        propertyReference1Impl = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(cls), "repeatOptionNumberEnum", "getRepeatOptionNumberEnum()Lvn/com/cyretro/amisasset/data/enums/MaintainRepeatOptionNumberEnum;");
        Reflection.property1(propertyReference1Impl);
        kPropertyArr[2] = propertyReference1Impl;
        // Published only after all three slots are filled, so the static field is never seen
        // partly built.
        $$delegatedProperties = kPropertyArr;
    }
}
