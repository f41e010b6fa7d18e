/*
 * Turns a custom-field definition into display rows for a caption and value list. Gson fills
 * count, fields and maxWidthItem. buildRows then walks fields in order and pairs each caption with
 * the value found in the caller's map under that field's dataField. It formats the value by
 * formatType and drops the rows it decides to hide. The map supplies only the values; row order
 * and captions come from this object.
 */
package app.allocation.process;
import com.google.gson.annotations.SerializedName;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import app.asset.summary.TitleContentItem;
import app.util2.FormatUtils;
import vn.com.cyretro.amisasset.R;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailOtherCustomField {

    /**
     * Stored as text. buildRows never reads it, so it need not match the size of fields.
     */
    @SerializedName("count")
    public String count = null;

    /**
     * Row definitions in display order. When null, buildRows returns null, while an empty list
     * gives an empty ArrayList.
     */
    @SerializedName("fields")
    public ArrayList<AssetDetailOtherCustomFieldDetail> fields = null;

    @SerializedName("maxWidthItem")
    public Integer maxWidthItem = null;

    /**
     * Returns null only when fields is null. Example: take field A with formatType 13 and field B
     * marked deleted with no map entry, and a map holding "true" under A's dataField. The result
     * is one row, A paired with the yes string, and B is skipped.
     */
    public final ArrayList<Object> buildRows(Context context, Map<String, ? extends Object> map) {
        List list;
        ArrayList<AssetDetailOtherCustomFieldDetail> arrayList = this.fields;
        if (arrayList != null) {
            // The capacity equals the size of fields, since collectionSizeOrDefault uses a
            // collection's own size and falls back to 10 only for other iterables.
            Collection<Object> rows = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList, 10));
            for (AssetDetailOtherCustomFieldDetail assetDetailOtherCustomFieldDetail : arrayList) {
                // Stays null for a skipped field; that null is still added below and removed later
                // by filterNotNull.
                TitleContentItem titleContentItem = null;
                // Deleted fields are only shown when the map still holds a value for them.
                if (!Intrinsics.areEqual(assetDetailOtherCustomFieldDetail != null ? assetDetailOtherCustomFieldDetail.isDelete : null, (Object) true) || (map != null ? map.get(assetDetailOtherCustomFieldDetail.dataField) : null) != null) {
                    Integer num = assetDetailOtherCustomFieldDetail != null ? assetDetailOtherCustomFieldDetail.formatType : null;
                    Object value = null;
                    if (num != null && num.intValue() == 14) {
                        Object rawValue;
                        String rawText;
                        Calendar calendar;
                        // Every step must yield a non-null value. A missing map entry, a null
                        // toString or a null from parseDate leaves value null, so the row shows
                        // "--". The input pattern expects a weekday, month name, day, year, time
                        // and GMT offset, and the output is day/month/year with two-digit day and
                        // month.
                        if (map != null && (rawValue = map.get(assetDetailOtherCustomFieldDetail.dataField)) != null && (rawText = rawValue.toString()) != null && (calendar = FormatUtils.parseDate(rawText, "EEE MMM dd yyyy HH:mm:ss 'GMT'ZZZZZ")) != null) {
                            value = FormatUtils.formatDate(calendar, "dd/MM/yyyy");
                        }
                    } else if (num != null && num.intValue() == 13) {
                        // formatType 13 gives R.string.yes only when Intrinsics.areEqual matches the map value
                        // with "true"; anything else gives R.string.no.
                        value = context.getString(Intrinsics.areEqual(map != null ? map.get(assetDetailOtherCustomFieldDetail.dataField) : null, (Object) "true") ? R.string.yes : R.string.no);
                    } else if (map != null) {
                        // Any other formatType, including null, shows the raw map value through
                        // toString; with a null map the value stays null.
                        value = map.get(assetDetailOtherCustomFieldDetail != null ? assetDetailOtherCustomFieldDetail.dataField : null);
                    }
                    String str = assetDetailOtherCustomFieldDetail != null ? assetDetailOtherCustomFieldDetail.caption : null;
                    String valueText = value != null ? value.toString() : null;
                    // The title is the caption as given, possibly null; only the content falls
                    // back to "--".
                    titleContentItem = new TitleContentItem(str, valueText != null ? valueText : "--");
                }
                rows.add(titleContentItem);
            }
            // filterNotNull drops the skipped fields, and toMutableList copies the rest into a new
            // list.
            list = kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.filterNotNull((Iterable) rows));
        } else {
            list = null;
        }
        // The instanceof check guards the cast; toMutableList on a collection builds an ArrayList,
        // so the list from above passes it.
        return (ArrayList) (list instanceof ArrayList ? list : null);

    }

    /**
     * Null-safe equality on all three fields; fields is compared element by element through
     * AssetDetailOtherCustomFieldDetail.equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AssetDetailOtherCustomField) {
                AssetDetailOtherCustomField assetDetailOtherCustomField = (AssetDetailOtherCustomField) obj;
                if (Intrinsics.areEqual((Object) this.count, (Object) assetDetailOtherCustomField.count) && Intrinsics.areEqual(this.fields, assetDetailOtherCustomField.fields) && Intrinsics.areEqual(this.maxWidthItem, assetDetailOtherCustomField.maxWidthItem)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the same three fields as equals with factor 31, each null adding 0, so equal
     * objects get equal hashes.
     */
    public int hashCode() {
        String str = this.count;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        ArrayList<AssetDetailOtherCustomFieldDetail> arrayList = this.fields;
        int hashCode2 = (hashCode + (arrayList != null ? arrayList.hashCode() : 0)) * 31;
        Integer num = this.maxWidthItem;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AssetDetailOtherCustomField(count=");
        builder.append(this.count);
        builder.append(", fields=");
        builder.append(this.fields);
        builder.append(", maxWidthItem=");
        builder.append(this.maxWidthItem);
        builder.append(")");
        return builder.toString();
    }
}
