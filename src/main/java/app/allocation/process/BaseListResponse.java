/*
 * Wraps one page of a list result together with its total record count, an empty flag and a
 * summary object. The single type parameter D is used for both the page items and the summary.
 * Gson fills the fields by their serialized names, and with no declared constructor every field
 * starts null.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BaseListResponse<D> {

    /**
     * Dữ liệu phân trang
     */
    @SerializedName("PageData")
    public ArrayList<D> pageData;

    /**
     * Tổng số bản ghi
     */
    @SerializedName("Total")
    public Integer total;

    /**
     * Có phải là kết quả rỗng hay không!
     */
    @SerializedName("Empty")
    public Boolean empty;

    /**
     * Dữ liệu tổng hợp
     */
    @SerializedName("SummaryData")
    public D summaryData;

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it also changes
     * this response; it is null when the JSON had no PageData.
     */
    public ArrayList<D> getPageData() {
        return pageData;
    }

    public D getSummaryData() {
        return summaryData;
    }

    /**
     * The raw cast ignores D, so responses with different type arguments compare equal when their
     * contents are equal; the lists compare element by element in order.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BaseListResponse) {
                BaseListResponse that = (BaseListResponse) other;
                if (Intrinsics.areEqual(this.pageData, that.pageData)) {
                    if (Intrinsics.areEqual(this.total, that.total)) {
                        if (Intrinsics.areEqual(this.empty, that.empty)) {
                            if (Intrinsics.areEqual(this.summaryData, that.summaryData)) {
                                return true;
                            }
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
     * Folds the same four fields that equals compares, multiplying by 31 between fields and using
     * 0 for each null.
     */
    public int hashCode() {
        ArrayList<D> data = this.pageData;
        int result = (data != null ? data.hashCode() : 0) * 31;
        Integer totalValue = this.total;
        result = (result + (totalValue != null ? totalValue.hashCode() : 0)) * 31;
        Boolean emptyValue = this.empty;
        result = (result + (emptyValue != null ? emptyValue.hashCode() : 0)) * 31;
        D summary = this.summaryData;
        return result + (summary != null ? summary.hashCode() : 0);
    }

    /**
     * Labels the values with their JSON key names, not the Java field names.
     */
    public String toString() {
        return "BaseListResponse(PageData=" +
                this.pageData +
                ", Total=" +
                this.total +
                ", Empty=" +
                this.empty +
                ", SummaryData=" +
                this.summaryData +
                ")";
    }
}
