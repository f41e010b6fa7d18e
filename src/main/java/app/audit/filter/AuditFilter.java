/*
 * Holds audit filter conditions as comma-separated id strings that Gson reads and writes under the
 * SerializedName keys, and exposes each string as a typed list through a LazyDelegate. Each
 * delegate gets a getter function that parses the string into a list and a setter function that
 * joins a list back into the string. The type list uses the inline functions below, and the four
 * DifferenceType lists use FilterGetter and FilterSetter. The strings are the shared state, and
 * hasCondition, copy, equals, hashCode and toString work only on them.
 */
package app.audit.filter;

import kotlin.jvm.internal.Intrinsics;

import app.allocation.process.AssetType;
import app.asset.audit.core.data.type.DifferenceType;
import app.util.delegate.LazyDelegate;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 監査のフィルターデータモデル
 */
public final class AuditFilter {

    /**
     * Property references passed to the delegates by every getter and setter: index 0 typeList, 1
     * quantityList, 2 statusDiffList, 3 userInfoList, 4 locationList. These indices differ from
     * the FilterGetter/FilterSetter selectors, where location is 0.
     */
    public static final kotlin.reflect.KProperty[] $$delegatedProperties;

    /**
     * Search text, the one serialized field allowed to be null; hasCondition treats null and ""
     * alike as no condition.
     */
    @com.google.gson.annotations.SerializedName("KeySearch") public String keySearch;

    /**
     * Comma-separated ids behind quantityList (FilterGetter/FilterSetter selector 1), e.g. "1,3";
     * "" means nothing selected.
     */
    @com.google.gson.annotations.SerializedName("StatusQuantity") public String quantity;

    /**
     * Ids behind userInfoList, selector 3, in the same format as quantity.
     */
    @com.google.gson.annotations.SerializedName("StatusUseInfo") public String useInfo;

    /**
     * Ids behind locationList, selector 0.
     */
    @com.google.gson.annotations.SerializedName("StatusLocation") public String location;

    /**
     * Ids behind statusDiffList, selector 2.
     */
    @com.google.gson.annotations.SerializedName("StatusDiff") public String diff;

    /**
     * Comma-separated codes behind typeList; unlike the other id fields, pieces are trimmed when
     * parsed, so "3, 7" yields codes 3 and 7.
     */
    @com.google.gson.annotations.SerializedName("StatusType") public String type;


    /**
     * 監査状況
     **/
    @com.google.gson.annotations.SerializedName("StatusAudit") public String audit;

    /**
     * 種別名
     **/
    public transient String assetTypeName;


    /**
     * Rejects null for the six status strings but accepts null keySearch and assetTypeName;
     * hasCondition, FilterGetter and the typeList getter rely on this when they call length() on
     * those six.
     */
    public AuditFilter(String keySearch, String quantity, String useInfo, String location, String diff, String type, String audit, String assetTypeName) {
        Intrinsics.checkParameterIsNotNull(quantity, "StatusQuantity");
        Intrinsics.checkParameterIsNotNull(useInfo, "StatusUseInfo");
        Intrinsics.checkParameterIsNotNull(location, "StatusLocation");
        Intrinsics.checkParameterIsNotNull(diff, "StatusDiff");
        Intrinsics.checkParameterIsNotNull(type, "StatusType");
        Intrinsics.checkParameterIsNotNull(audit, "StatusAudit");
        this.keySearch = keySearch;
        this.quantity = quantity;
        this.useInfo = useInfo;
        this.location = location;
        this.diff = diff;
        this.type = type;
        this.audit = audit;
        this.assetTypeName = assetTypeName;
    }

    /**
     * 種別コード - String->ArrayList
     * StringからArrayListへ変換、
     * 種別コードListからAssetTypeListを作り出す
     **/
    public transient final LazyDelegate typeList$delegate = new LazyDelegate<>(

            new kotlin.jvm.functions.Function1<ArrayList<AssetType>, kotlin.Unit>() {
                // Setter for typeList: joins item ids with "," into type via ItemNameLabel and
                // names with ", " into assetTypeName via ItemTextLabel. Items with ids 3 and 7
                // named "PC" and "Desk" give type "3,7" and assetTypeName "PC, Desk". A null list
                // sets type to "" and assetTypeName to null; limit -1 means no truncation, so
                // "..." never appears.
                @Override
                public kotlin.Unit invoke(ArrayList<AssetType> it) {
                    String s = "";
                    if (it != null) {
                        s = kotlin.collections.CollectionsKt.joinToString(it, ",", "", "", -1, "...", ItemNameLabel.instance);
                        if (s == null) {
                            s = "";
                        }
                    }
                    AuditFilter auditFilter = AuditFilter.this;
                    auditFilter.type = s;
                    assetTypeName = it == null ? null : kotlin.collections.CollectionsKt.joinToString(it, ", ", "", "", -1, "...", ItemTextLabel.instance);
                    return kotlin.Unit.INSTANCE;
                }
            },
            new kotlin.jvm.functions.Function0<ArrayList<AssetType>>() {
                // Getter for typeList: a "" type returns a new empty list, because splitting ""
                // would give one empty piece and so one code-less AssetType. Otherwise each piece
                // is trimmed and converted with toIntOrNull, so "3, x" gives two AssetTypes with
                // codes 3 and null. Names are not restored here, and assetTypeName is left
                // untouched.
                @Override
                public ArrayList<AssetType> invoke() {
                    ArrayList<AssetType> assetTypes;
                    if (AuditFilter.this.type.length() <= 0) {

                        assetTypes = new ArrayList();
                    } else {

                        Iterable codes = kotlin.text.StringsKt.split((CharSequence) type, new String[]{","}, false, 0);
                        ArrayList parsed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(codes, 10));
                        for (String code : (Iterable<String>) codes) {
                            // only the fifth argument (the trimmed code) is given; the mask leaves the rest at their defaults
                            parsed.add(new AssetType(null,
                                    null,
                                    null,
                                    null,
                                    kotlin.text.StringsKt.toIntOrNull(code.trim()),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    524271));
                        }
                        assetTypes = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((Collection) parsed);
                    }
                    return assetTypes;
                }
            }
    );

    /**
     * All eight mask bits (255) are set, so keySearch and assetTypeName start null and the six
     * status strings start as "". Gson uses a no-argument constructor when one exists, so JSON
     * lacking a key keeps the "" default.
     */
    public AuditFilter() {
        this(null, null, null, null, null, null, null, null, 255);
    }

    /**
     * Bit 1 selects keySearch, bits 2, 4, 8, 16, 32 and 64 the six status fields in parameter
     * order, and 128 assetTypeName. A set bit replaces the argument with its default, null or "".
     * With mask 34 (2 + 32), quantity and type become "" and the rest are taken as passed.
     */
    public AuditFilter(String keySearch, String quantity, String useInfo, String location, String diff, String type, String audit, String assetTypeName, int mask) {
        this((mask & 1) != 0 ? null : keySearch, (mask & 2) != 0 ? "" : quantity, (mask & 4) != 0 ? "" : useInfo, (mask & 8) != 0 ? "" : location, (mask & 16) != 0 ? "" : diff, (mask & 32) != 0 ? "" : type, (mask & 64) != 0 ? "" : audit, (mask & 128) != 0 ? null : assetTypeName);
    }

    /**
     * 数量ID- String->ArrayList
     **/
    public transient final LazyDelegate quantityList$delegate = new LazyDelegate<>(new FilterSetter(1, this), new FilterGetter(1, this));

    /**
     * Each getter and setter looks up its property reference in $$delegatedProperties, so the
     * index used must match the order filled in the static block.
     */
    public final ArrayList<DifferenceType> getQuantityList() {
        return (ArrayList) quantityList$delegate.getValue($$delegatedProperties[1]);
    }

    /**
     * 状態ID- String->ArrayList
     * StringからArrayListへ変換、
     * 状態IdListからDifferenceTypeListを作り出す
     **/
    public transient final LazyDelegate statusDiffList$delegate = new LazyDelegate<>(new FilterSetter(2, this), new FilterGetter(2, this));

    /**
     * 利用者ID- String->ArrayList
     * StringからArrayListへ変換
     **/
    public transient final LazyDelegate userInfoList$delegate = new LazyDelegate<>(new FilterSetter(3, this), new FilterGetter(3, this));

    /**
     * 置き場ID - String->ArrayList
     **/
    public transient final LazyDelegate locationList$delegate = new LazyDelegate<>(new FilterSetter(0, this), new FilterGetter(0, this));

    static {
        // Each reference records a property name and its JVM getter signature for the delegates'
        // getValue and setValue calls.
        kotlin.reflect.KProperty[] references = new kotlin.reflect.KProperty[5];
        kotlin.jvm.internal.MutablePropertyReference1Impl typeListProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuditFilter.class), "typeList", "getTypeList()Ljava/util/ArrayList;");
        kotlin.jvm.internal.Reflection.mutableProperty1(typeListProperty);
        references[0] = typeListProperty;
        kotlin.jvm.internal.MutablePropertyReference1Impl quantityListProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuditFilter.class), "quantityList", "getQuantityList()Ljava/util/ArrayList;");
        kotlin.jvm.internal.Reflection.mutableProperty1(quantityListProperty);
        references[1] = quantityListProperty;
        kotlin.jvm.internal.MutablePropertyReference1Impl statusDiffListProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuditFilter.class), "statusDiffList", "getStatusDiffList()Ljava/util/ArrayList;");
        kotlin.jvm.internal.Reflection.mutableProperty1(statusDiffListProperty);
        references[2] = statusDiffListProperty;
        kotlin.jvm.internal.MutablePropertyReference1Impl userInfoListProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuditFilter.class), "userInfoList", "getUserInfoList()Ljava/util/ArrayList;");
        kotlin.jvm.internal.Reflection.mutableProperty1(userInfoListProperty);
        references[3] = userInfoListProperty;
        kotlin.jvm.internal.MutablePropertyReference1Impl locationListProperty = new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AuditFilter.class), "locationList", "getLocationList()Ljava/util/ArrayList;");
        kotlin.jvm.internal.Reflection.mutableProperty1(locationListProperty);
        references[4] = locationListProperty;
        $$delegatedProperties = references;
    }

    public final ArrayList<DifferenceType> getLocationList() {
        return (ArrayList) locationList$delegate.getValue($$delegatedProperties[4]);
    }

    public final ArrayList<DifferenceType> getUserInfoList() {
        return (ArrayList) userInfoList$delegate.getValue($$delegatedProperties[3]);
    }

    public final ArrayList<AssetType> getTypeList() {
        return (ArrayList) typeList$delegate.getValue($$delegatedProperties[0]);
    }

    /**
     * Setting typeList rewrites both type and assetTypeName through the setter above; the other
     * setters each write only their own string.
     */
    public final void setTypeList(ArrayList<AssetType> list) {
        typeList$delegate.setValue($$delegatedProperties[0], list);
    }

    public final void setQuantityList(ArrayList<DifferenceType> list) {
        quantityList$delegate.setValue($$delegatedProperties[1], list);
    }

    public final ArrayList<DifferenceType> getStatusDiffList() {
        return (ArrayList) statusDiffList$delegate.getValue($$delegatedProperties[2]);
    }

    public final void setStatusDiffList(ArrayList<DifferenceType> list) {
        statusDiffList$delegate.setValue($$delegatedProperties[2], list);
    }

    public final void setUserInfoList(ArrayList<DifferenceType> list) {
        userInfoList$delegate.setValue($$delegatedProperties[3], list);
    }

    public final void setLocationList(ArrayList<DifferenceType> list) {
        locationList$delegate.setValue($$delegatedProperties[4], list);
    }

    /**
     * True when any filter string is non-empty. keySearch alone is null-checked because the
     * constructor lets it be null. assetTypeName is not considered, and the default instance
     * returns false.
     */
    public final boolean hasCondition() {
        return (keySearch != null && keySearch.length() != 0) || (quantity.length() > 0) || (useInfo.length() > 0) || (location.length() > 0) || (diff.length() > 0) || (type.length() > 0) || (audit.length() > 0);
    }



    /**
     * Mask 255 keeps every current value, so the result equals this instance but is a new object.
     */
    public final AuditFilter copy() {
        return copy$default(this, null, null, null, null, null, null, null, null, 255);
    }

    /**
     * copy with default parameter values:
     * each set bit of mask keeps the current value of that property
     */

    public static AuditFilter copy$default(AuditFilter auditFilter, String newKeySearch, String newQuantity, String newUseInfo, String newLocation, String newDiff, String newType, String newAudit, String newAssetTypeName, int mask) {
        String keySearch = (mask & 1) != 0 ? auditFilter.keySearch : newKeySearch;
        String quantity = (mask & 2) != 0 ? auditFilter.quantity : newQuantity;
        String useInfo = (mask & 4) != 0 ? auditFilter.useInfo : newUseInfo;
        String location = (mask & 8) != 0 ? auditFilter.location : newLocation;
        String diff = (mask & 16) != 0 ? auditFilter.diff : newDiff;
        String type = (mask & 32) != 0 ? auditFilter.type : newType;
        String audit = (mask & 64) != 0 ? auditFilter.audit : newAudit;
        String assetTypeName = (mask & 128) != 0 ? auditFilter.assetTypeName : newAssetTypeName;
        // The checks run on the values already chosen, so a cleared mask bit paired with a null
        // status argument throws.
        Intrinsics.checkParameterIsNotNull(quantity, "StatusQuantity");
        Intrinsics.checkParameterIsNotNull(useInfo, "StatusUseInfo");
        Intrinsics.checkParameterIsNotNull(location, "StatusLocation");
        Intrinsics.checkParameterIsNotNull(diff, "StatusDiff");
        Intrinsics.checkParameterIsNotNull(type, "StatusType");
        Intrinsics.checkParameterIsNotNull(audit, "StatusAudit");
        return new AuditFilter(keySearch, quantity, useInfo, location, diff, type, audit, assetTypeName);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AuditFilter) {
                AuditFilter auditFilter = (AuditFilter) obj;
                // Compares all eight strings, assetTypeName included, with null-safe equality; the
                // list delegates take no part.
                if (Intrinsics.areEqual((Object) keySearch, (Object) auditFilter.keySearch) && Intrinsics.areEqual((Object) quantity, (Object) auditFilter.quantity) && Intrinsics.areEqual((Object) useInfo, (Object) auditFilter.useInfo) && Intrinsics.areEqual((Object) location, (Object) auditFilter.location) && Intrinsics.areEqual((Object) diff, (Object) auditFilter.diff) && Intrinsics.areEqual((Object) type, (Object) auditFilter.type) && Intrinsics.areEqual((Object) audit, (Object) auditFilter.audit) && Intrinsics.areEqual((Object) assetTypeName, (Object) auditFilter.assetTypeName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same eight fields as equals with multiplier 31, so equal filters hash alike.
        // The default filter holds only null and "", each contributing 0, so it hashes to 0.
        int nullCheck = 0;
        if (keySearch != null) {
            nullCheck = keySearch.hashCode();
        }
        int result = nullCheck * 31;
        result = (result + (quantity != null ? quantity.hashCode() : 0)) * 31;
        result = (result + (useInfo != null ? useInfo.hashCode() : 0)) * 31;
        result = (result + (location != null ? location.hashCode() : 0)) * 31;
        result = (result + (diff != null ? diff.hashCode() : 0)) * 31;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        result = (result + (audit != null ? audit.hashCode() : 0)) * 31;
        return result + (assetTypeName != null ? assetTypeName.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Status fields are labelled with their JSON key names.
        StringBuilder builder = new StringBuilder("AfterAuditFilterModel(keySearch=");
        builder.append(keySearch);
        builder.append(", StatusQuantity=");
        builder.append(quantity);
        builder.append(", StatusUseInfo=");
        builder.append(useInfo);
        builder.append(", StatusLocation=");
        builder.append(location);
        builder.append(", StatusDiff=");
        builder.append(diff);
        builder.append(", StatusType=");
        builder.append(type);
        builder.append(", StatusAudit=");
        builder.append(audit);
        builder.append(", assetTypeName=");
        return builder.append(assetTypeName).append(")").toString();
    }
}
