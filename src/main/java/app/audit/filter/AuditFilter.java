package app.audit.filter;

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
     * Property references for the lazy lists, filled by the static block: 0 typeList, 1
     * quantityList, 2 statusDiffList, 3 userInfoList, 4 locationList. The getters index this
     * array, so its order must stay in step with that block.
     */
    public static final y0.s.g[] properties;

    @u0.j.c.d0.b("KeySearch") public String keySearch;

    @u0.j.c.d0.b("StatusQuantity") public String quantity;

    @u0.j.c.d0.b("StatusUseInfo") public String useInfo;

    @u0.j.c.d0.b("StatusLocation") public String location;

    @u0.j.c.d0.b("StatusDiff") public String diff;

    @u0.j.c.d0.b("StatusType") public String type;


    /**
     * 監査状況
     **/
    @u0.j.c.d0.b("StatusAudit") public String audit;

    /**
     * 種別名
     **/
    public transient String assetTypeName;


    /**
     * keySearch and assetTypeName may be null. The six status strings are dereferenced by
     * hasCondition and the list getters, so they must be non-null, with "" meaning no condition.
     */
    public AuditFilter(String keySearch, String quantity, String useInfo, String location, String diff, String type, String audit, String assetTypeName) {
        y0.p.c.h_2.d(quantity, "StatusQuantity");
        y0.p.c.h_2.d(useInfo, "StatusUseInfo");
        y0.p.c.h_2.d(location, "StatusLocation");
        y0.p.c.h_2.d(diff, "StatusDiff");
        y0.p.c.h_2.d(type, "StatusType");
        y0.p.c.h_2.d(audit, "StatusAudit");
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
    public transient final LazyDelegate typeList = new LazyDelegate<>(

            new y0.p.b.l<ArrayList<AssetType>, y0.k>() {
                @Override
                public y0.k a(ArrayList<AssetType> it) {
                    // Writes the list back into type. A null list, or a null result, leaves type
                    // as "".
                    String s = "";
                    if (it != null) {
                        s = y0.l.e.a(it, ",", null, null, 0, null, ItemNameLabel.instance, 30);
                        if (s == null) {
                            s = "";
                        }
                    }
                    AuditFilter auditFilter = AuditFilter.this;
                    auditFilter.type = s;
                    // assetTypeName follows the same list. It is null when the list is null, and
                    // otherwise built with ItemTextLabel, which gives "" for an item without a
                    // name.
                    assetTypeName = it == null ? null : y0.l.e.a(it, null, null, null, 0, null, ItemTextLabel.instance, 31);
                    return y0.k.a;
                }
            },
            new y0.p.b.a<ArrayList<AssetType>>() {
                @Override
                public ArrayList<AssetType> a() {
                    ArrayList<AssetType> assetTypes;
                    // An empty type yields a new empty list rather than one item with an empty
                    // code. type must not be null here.
                    if (AuditFilter.this.type.length() <= 0) {

                        assetTypes = new ArrayList();
                    } else {

                        // Each code taken from type with "," as separator becomes one AssetType
                        // that carries only that code.
                        Iterable codes = y0.u.g.a(type, new String[]{","}, false, 0, 6);
                        ArrayList parsed = new ArrayList<>(u0.j.a.c.e0.d.a(codes, 10));
                        for (String code : (Iterable<String>) codes) {
                            // only the fifth argument (the trimmed code) is given; the mask leaves the rest at their defaults
                            parsed.add(new AssetType(null,
                                    null,
                                    null,
                                    null,
                                    y0.u.g.a(code),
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
                        assetTypes = (ArrayList) y0.l.e.a((Collection) parsed);
                    }
                    return assetTypes;
                }
            }
    );

    public AuditFilter() {
        // 255 sets all eight mask bits, so keySearch and assetTypeName start as null and the six
        // status strings start as "".
        this(null, null, null, null, null, null, null, null, 255);
    }

    /**
     * Each set mask bit replaces its argument with a default. Bit 1 (keySearch) and bit 128
     * (assetTypeName) take null, and bits 2 to 64 take "". For example, mask 6 drops quantity and
     * useInfo and keeps the other arguments.
     */
    public AuditFilter(String keySearch, String quantity, String useInfo, String location, String diff, String type, String audit, String assetTypeName, int mask) {
        this((mask & 1) != 0 ? null : keySearch, (mask & 2) != 0 ? "" : quantity, (mask & 4) != 0 ? "" : useInfo, (mask & 8) != 0 ? "" : location, (mask & 16) != 0 ? "" : diff, (mask & 32) != 0 ? "" : type, (mask & 64) != 0 ? "" : audit, (mask & 128) != 0 ? null : assetTypeName);
    }

    /**
     * 数量ID- String->ArrayList
     **/
    public transient final LazyDelegate quantityList = new LazyDelegate<>(new FilterSetter(1, this), new FilterGetter(1, this));

    /**
     * Index 1 in properties is the quantityList reference. FilterSetter and FilterGetter use their
     * own numbering, where quantity is also 1 but location is 0.
     */
    public final ArrayList<DifferenceType> getQuantityList() {
        return (ArrayList) quantityList.getValue(properties[1]);
    }

    /**
     * 状態ID- String->ArrayList
     * StringからArrayListへ変換、
     * 状態IdListからDifferenceTypeListを作り出す
     **/
    public transient final LazyDelegate statusDiffList = new LazyDelegate<>(new FilterSetter(2, this), new FilterGetter(2, this));

    /**
     * 利用者ID- String->ArrayList
     * StringからArrayListへ変換
     **/
    public transient final LazyDelegate userInfoList = new LazyDelegate<>(new FilterSetter(3, this), new FilterGetter(3, this));

    /**
     * 置き場ID - String->ArrayList
     **/
    public transient final LazyDelegate locationList = new LazyDelegate<>(new FilterSetter(0, this), new FilterGetter(0, this));

    static {
        // Runs once when the class is initialized, before any instance exists. The getters can
        // therefore read properties even though this block comes after the fields.
        y0.s.g[] references = new y0.s.g[5];
        y0.p.c.k typeListProperty = new y0.p.c.k(y0.p.c.r.a(AuditFilter.class), "typeList", "getTypeList()Ljava/util/ArrayList;");
        y0.p.c.r.a(typeListProperty);
        references[0] = typeListProperty;
        y0.p.c.k quantityListProperty = new y0.p.c.k(y0.p.c.r.a(AuditFilter.class), "quantityList", "getQuantityList()Ljava/util/ArrayList;");
        y0.p.c.r.a(quantityListProperty);
        references[1] = quantityListProperty;
        y0.p.c.k statusDiffListProperty = new y0.p.c.k(y0.p.c.r.a(AuditFilter.class), "statusDiffList", "getStatusDiffList()Ljava/util/ArrayList;");
        y0.p.c.r.a(statusDiffListProperty);
        references[2] = statusDiffListProperty;
        y0.p.c.k userInfoListProperty = new y0.p.c.k(y0.p.c.r.a(AuditFilter.class), "userInfoList", "getUserInfoList()Ljava/util/ArrayList;");
        y0.p.c.r.a(userInfoListProperty);
        references[3] = userInfoListProperty;
        y0.p.c.k locationListProperty = new y0.p.c.k(y0.p.c.r.a(AuditFilter.class), "locationList", "getLocationList()Ljava/util/ArrayList;");
        y0.p.c.r.a(locationListProperty);
        references[4] = locationListProperty;
        properties = references;
    }

    /**
     * Location is 4 in properties but 0 in FilterSetter and FilterGetter.
     */
    public final ArrayList<DifferenceType> getLocationList() {
        return (ArrayList) locationList.getValue(properties[4]);
    }

    public final ArrayList<DifferenceType> getUserInfoList() {
        return (ArrayList) userInfoList.getValue(properties[3]);
    }

    /**
     * keySearch is the only field tested for null. An empty keySearch counts as no condition, like
     * an empty status string.
     */
    public final boolean hasCondition() {
        return (keySearch != null && keySearch.length() != 0) || (quantity.length() > 0) || (useInfo.length() > 0) || (location.length() > 0) || (type.length() > 0) || (audit.length() > 0);
    }



    /**
     * copy with default parameter values:
     * each set bit of mask keeps the current value of that property
     */

    public static AuditFilter copy$default(AuditFilter auditFilter, String newKeySearch, String newQuantity, String newUseInfo, String newLocation, String newDiff, String newType, String newAudit, String newAssetTypeName, int mask) {
        // For example, mask 127 keeps every current value except assetTypeName, which is taken
        // from newAssetTypeName.
        String keySearch = (mask & 1) != 0 ? auditFilter.keySearch : newKeySearch;
        String quantity = (mask & 2) != 0 ? auditFilter.quantity : newQuantity;
        String useInfo = (mask & 4) != 0 ? auditFilter.useInfo : newUseInfo;
        String location = (mask & 8) != 0 ? auditFilter.location : newLocation;
        String diff = (mask & 16) != 0 ? auditFilter.diff : newDiff;
        String type = (mask & 32) != 0 ? auditFilter.type : newType;
        String audit = (mask & 64) != 0 ? auditFilter.audit : newAudit;
        String assetTypeName = (mask & 128) != 0 ? auditFilter.assetTypeName : newAssetTypeName;
        y0.p.c.h_2.d(quantity, "StatusQuantity");
        y0.p.c.h_2.d(useInfo, "StatusUseInfo");
        y0.p.c.h_2.d(location, "StatusLocation");
        y0.p.c.h_2.d(diff, "StatusDiff");
        y0.p.c.h_2.d(type, "StatusType");
        y0.p.c.h_2.d(audit, "StatusAudit");
        return new AuditFilter(keySearch, quantity, useInfo, location, diff, type, audit, assetTypeName);
    }

    @Override
    public boolean equals(Object obj) {
        // Two filters are equal only when all eight fields match, including assetTypeName even
        // though it is transient.
        if (this != obj) {
            if (obj instanceof AuditFilter) {
                AuditFilter auditFilter = (AuditFilter) obj;
                if (y0.p.c.h_2.a((Object) keySearch, (Object) auditFilter.keySearch) && y0.p.c.h_2.a((Object) quantity, (Object) auditFilter.quantity) && y0.p.c.h_2.a((Object) useInfo, (Object) auditFilter.useInfo) && y0.p.c.h_2.a((Object) location, (Object) auditFilter.location) && y0.p.c.h_2.a((Object) diff, (Object) auditFilter.diff) && y0.p.c.h_2.a((Object) type, (Object) auditFilter.type) && y0.p.c.h_2.a((Object) audit, (Object) auditFilter.audit) && y0.p.c.h_2.a((Object) assetTypeName, (Object) auditFilter.assetTypeName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, with null counting as 0, so equal filters hash
        // alike. The repeated multiply by 31 may overflow int, which simply wraps.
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
        // The text uses the serialized key names and the prefix AfterAuditFilterModel rather than
        // the field and class names.
        StringBuilder builder = u0.c.a.a.a.a("AfterAuditFilterModel(keySearch=");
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
        return u0.c.a.a.a.a(builder, assetTypeName, ")");
    }
}
