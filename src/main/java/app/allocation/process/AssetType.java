/*
 * Plain Gson model of an asset type: the JSON keys AssetTypeID, AssetTypeCode and AssetTypeName
 * fill id, code and name, and getAssetTypeId returns id.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;

public class AssetType {
    @SerializedName("AssetTypeID")
    public Integer id;
    @SerializedName("AssetTypeCode")
    public String code;
    @SerializedName("AssetTypeName")
    public String name;

    public AssetType() {
    }

    /**
     * Only code, id and name shape the result. code takes the code argument if it is a String,
     * otherwise the id argument if that is a String; id keeps only an Integer. With id "T01" and
     * code null, code becomes "T01" and id null. A non-null name that is not a String throws
     * ClassCastException.
     */
    public AssetType(Object a0, Object a1, Object a2, Object code, Object id, Object name, Object a6, Object a7, Object a8,
                     Object a9, Object a10, Object a11, Object a12, Object a13, Object a14, Object a15, Object a16,
                     Object a17, Object a18, int defaults) {
        this.code = code instanceof String ? (String) code : (id instanceof String ? (String) id : null);
        this.id = id instanceof Integer ? (Integer) id : null;
        this.name = (String) name;
    }

    public Integer getAssetTypeId() {
        return id;
    }
}
