/*
 * Holds the asset list filter as plain fields, with two delegated list views over them. The
 * statuses view is stored as comma-separated codes in status. The asset types view is stored as
 * names in assetType and ids in assetTypeId. Setting a list rewrites those strings, and reading
 * rebuilds a list from them. Because the delegate fields are transient, serialization leaves them
 * out, so only the strings carry the selection. The constructor and copy that take an int mask
 * mirror a Kotlin default-argument call, with one bit per parameter in declaration order.
 */
package app.audit.filter;

import app.allocation.process.AllocationObject;
import app.allocation.process.AssetType;
import app.allocation.process.LocationItem;
import app.allocation.enums.AssetStatus;
import app.util.delegate.LazyDelegate;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Filter of the asset list: search text, units, location, types and statuses.
 */
public final class AssetFilterData {

    /**
     * 0 statuses, 1 assetTypes.
     */
    public static final KProperty[] properties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssetFilterData.class), "statuses", "getStatuses()Ljava/util/ArrayList;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssetFilterData.class), "assetTypes", "getAssetTypes()Ljava/util/ArrayList;"))};

    public String query;
    public String organizationUnitId;
    public String assetCategoryId;
    /**
     * Comma-separated status codes, or null when none is chosen. The statuses delegate both writes
     * and parses this.
     */
    public String status;
    public String fromDate;
    public String toDate;
    public LocationItem location;
    /**
     * Display text of the chosen types, with names joined by comma and space. It is null when no
     * named type is chosen.
     */
    public String assetType;
    public AllocationObject unitManagement;
    public AllocationObject unitUse;
    public String unitManagementPath;
    public String unitUsePath;
    public String locationPath;
    /**
     * Ids of the chosen asset types, comma-separated; sent with the filter.
     */
    public String assetTypeId;

    /**
     * Status list, kept in status as comma-separated codes.
     */
    public transient final LazyDelegate statuses = new LazyDelegate<>(
            new Function1<ArrayList<AssetStatus>, Unit>() {
                @Override
                public Unit invoke(ArrayList<AssetStatus> list) {
                    // Joins the codes of the non-null statuses with commas, so codes 1 and 3 give
                    // "1,3". A null or empty list stores null in status, not an empty string.
                    StringBuilder codes = new StringBuilder();
                    if (list != null) {
                        for (AssetStatus item : list) {
                            if (item == null) continue;
                            if (codes.length() > 0) codes.append(",");
                            codes.append(item.code);
                        }
                    }
                    status = codes.length() == 0 ? null : codes.toString();
                    return Unit.INSTANCE;
                }
            },
            new Function0<ArrayList<AssetStatus>>() {
                @Override
                public ArrayList<AssetStatus> invoke() {
                    ArrayList<AssetStatus> list = new ArrayList<>();
                    if (status != null && status.length() > 0) {
                        // Keeps each AssetStatus whose code, as text, equals the trimmed part. For
                        // example, "1, 3" yields the statuses coded 1 and 3, in that order. Parts
                        // matching no code are dropped.
                        for (String code : status.split(",")) {
                            for (AssetStatus item : AssetStatus.values()) {
                                if (String.valueOf(item.code).equals(code.trim())) list.add(item);
                            }
                        }
                    }
                    return list;
                }
            });

    /**
     * Asset type list; assetType holds the names of the chosen types and assetTypeId their ids.
     */
    public transient final LazyDelegate assetTypes = new LazyDelegate<>(
            new Function1<ArrayList<AssetType>, Unit>() {
                @Override
                public Unit invoke(ArrayList<AssetType> list) {
                    // Names and ids are joined separately. An item without a name is skipped
                    // entirely, and a named item without an id adds only its name. Types (1,
                    // "Car") and (2, "Desk") give "Car, Desk" and "1,2".
                    StringBuilder names = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    if (list != null) {
                        for (AssetType item : list) {
                            if (item == null || item.name == null) continue;
                            if (names.length() > 0) names.append(", ");
                            names.append(item.name);
                            if (item.id == null) continue;
                            if (ids.length() > 0) ids.append(",");
                            ids.append(item.id);
                        }
                    }
                    // Empty results become null, so a cleared selection leaves both fields null.
                    assetType = names.length() == 0 ? null : names.toString();
                    assetTypeId = ids.length() == 0 ? null : ids.toString();
                    return Unit.INSTANCE;
                }
            },
            new Function0<ArrayList<AssetType>>() {
                @Override
                public ArrayList<AssetType> invoke() {
                    ArrayList<AssetType> list = new ArrayList<>();
                    if (assetTypeId != null && assetTypeId.length() > 0) {
                        // Builds each AssetType from assetTypeId alone, so the rebuilt types carry
                        // an id and no name. "3, 7" gives ids 3 and 7. Integer.valueOf throws
                        // NumberFormatException on a part that is not a whole number.
                        for (String id : assetTypeId.split(",")) {
                            AssetType type = new AssetType();
                            type.id = Integer.valueOf(id.trim());
                            list.add(type);
                        }
                    }
                    return list;
                }
            });

    /**
     * Assigns each field as given. assetTypeId is not a parameter and starts null.
     */
    public AssetFilterData(String query, String organizationUnitId, String assetCategoryId, String status, String fromDate,
                           String toDate, LocationItem location, String assetType, AllocationObject unitManagement,
                           AllocationObject unitUse, String unitManagementPath, String unitUsePath, String locationPath) {
        this.query = query;
        this.organizationUnitId = organizationUnitId;
        this.assetCategoryId = assetCategoryId;
        this.status = status;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.location = location;
        this.assetType = assetType;
        this.unitManagement = unitManagement;
        this.unitUse = unitUse;
        this.unitManagementPath = unitManagementPath;
        this.unitUsePath = unitUsePath;
        this.locationPath = locationPath;
    }

    /**
     * Each set bit of defaults replaces the matching argument with null.
     */
    public AssetFilterData(String query, String organizationUnitId, String assetCategoryId, String status, String fromDate,
                           String toDate, LocationItem location, String assetType, AllocationObject unitManagement,
                           AllocationObject unitUse, String unitManagementPath, String unitUsePath, String locationPath,
                           int defaults) {
        // Bit 1 belongs to query, bit 2 to organizationUnitId, and so on up to 4096 for
        // locationPath. Defaults 9 (1 + 8) nulls query and status and keeps the rest.
        this((defaults & 1) != 0 ? null : query, (defaults & 2) != 0 ? null : organizationUnitId,
                (defaults & 4) != 0 ? null : assetCategoryId, (defaults & 8) != 0 ? null : status,
                (defaults & 16) != 0 ? null : fromDate, (defaults & 32) != 0 ? null : toDate,
                (defaults & 64) != 0 ? null : location, (defaults & 128) != 0 ? null : assetType,
                (defaults & 256) != 0 ? null : unitManagement, (defaults & 512) != 0 ? null : unitUse,
                (defaults & 1024) != 0 ? null : unitManagementPath, (defaults & 2048) != 0 ? null : unitUsePath,
                (defaults & 4096) != 0 ? null : locationPath);
    }

    /**
     * Search text only; every other field is null.
     */
    public AssetFilterData(String query) {
        this(query, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Builds an empty filter with all fields null.
     */
    public AssetFilterData() {
        this(null);
    }

    /**
     * Each set bit of defaults keeps the value of self for that argument.
     */
    public static AssetFilterData copy(AssetFilterData self, String query, String organizationUnitId, String assetCategoryId,
                                       String status, String fromDate, String toDate, LocationItem location, String assetType,
                                       AllocationObject unitManagement, AllocationObject unitUse, String unitManagementPath,
                                       String unitUsePath, String locationPath, int defaults) {
        // A set bit takes self's field and a clear bit takes the argument. Defaults 8191 (all
        // thirteen bits) copies self whole, while 8190 takes only query from the argument.
        // assetTypeId is carried over only when bit 128 is set; otherwise it stays null.
        AssetFilterData copy = new AssetFilterData((defaults & 1) != 0 ? self.query : query,
                (defaults & 2) != 0 ? self.organizationUnitId : organizationUnitId,
                (defaults & 4) != 0 ? self.assetCategoryId : assetCategoryId, (defaults & 8) != 0 ? self.status : status,
                (defaults & 16) != 0 ? self.fromDate : fromDate, (defaults & 32) != 0 ? self.toDate : toDate,
                (defaults & 64) != 0 ? self.location : location, (defaults & 128) != 0 ? self.assetType : assetType,
                (defaults & 256) != 0 ? self.unitManagement : unitManagement, (defaults & 512) != 0 ? self.unitUse : unitUse,
                (defaults & 1024) != 0 ? self.unitManagementPath : unitManagementPath,
                (defaults & 2048) != 0 ? self.unitUsePath : unitUsePath, (defaults & 4096) != 0 ? self.locationPath : locationPath);
        // The chosen type ids go with the type names they belong to.
        copy.assetTypeId = (defaults & 128) != 0 ? self.assetTypeId : null;
        return copy;
    }
}
