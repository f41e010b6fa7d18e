/*
 * Request parameters that extend PagingParam with a date and six identifier or name fields,
 * serialized by Gson under the capitalized field names along with the inherited paging fields.
 * Every constructor ends in the seven-argument one. Its implicit super() call runs the no-argument
 * PagingParam constructor, so skip is already 0 and take is 20 before any field here is set.
 */
package vn.com.cyretro.amisasset.data.params;

import app.util2.FormatUtils;

import java.util.Calendar;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResearchParam extends PagingParam {

    @SerializedName("ToDate")
    public String ToDate;
    @SerializedName("InventoryItemID")
    public String InventoryItemID;
    @SerializedName("AccountID")
    public String AccountID;
    @SerializedName("AccountObjectID")
    public String AccountObjectID;
    @SerializedName("EmployeeID")
    public String EmployeeID;
    @SerializedName("StockID")
    public String StockID;
    @SerializedName("StockName")
    public String StockName;

    public ResearchParam() {
        // Mask 127 sets all seven bits, so ToDate becomes the current time, the two stock fields
        // become empty strings and the other four are null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Paging fields come from the implicit super() call, not from these arguments; a caller that
     * needs other skip or take values must use the setters afterwards.
     */
    public ResearchParam(String toDate, String inventoryItemID, String accountID, String accountObjectID, String employeeID, String stockID, String stockName) {
        this.ToDate = toDate;
        this.InventoryItemID = inventoryItemID;
        this.AccountID = accountID;
        this.AccountObjectID = accountObjectID;
        this.EmployeeID = employeeID;
        this.StockID = stockID;
        this.StockName = stockName;
    }

    // Each set bit in mask selects the default value for the matching argument
    public ResearchParam(String toDate, String inventoryItemID, String accountID, String accountObjectID, String employeeID, String stockID, String stockName, int mask, DefaultConstructorMarker marker) {
        // The default ToDate is read from Calendar.getInstance() when the object is built, not
        // when it is sent, and is formatted as yyyy-MM-dd'T'HH:mm:ss with no zone offset. StockID
        // and StockName default to empty strings, while the other defaults are null.
        this((mask & 1) != 0 ? FormatUtils.formatDate(Calendar.getInstance(), "yyyy-MM-dd'T'HH:mm:ss") : toDate, (mask & 2) != 0 ? null : inventoryItemID, (mask & 4) != 0 ? null : accountID, (mask & 8) != 0 ? null : accountObjectID, (mask & 16) != 0 ? null : employeeID, (mask & 32) != 0 ? "" : stockID, (mask & 64) != 0 ? "" : stockName);
    }

    public final String getAccountID() {
        return this.AccountID;
    }

    public final String getAccountObjectID() {
        return this.AccountObjectID;
    }

    public final String getEmployeeID() {
        return this.EmployeeID;
    }

    public final String getInventoryItemID() {
        return this.InventoryItemID;
    }

    public final String getStockID() {
        return this.StockID;
    }

    public final String getStockName() {
        return this.StockName;
    }

    public final String getToDate() {
        return this.ToDate;
    }

    public final void setAccountID(String accountID) {
        this.AccountID = accountID;
    }

    public final void setAccountObjectID(String accountObjectID) {
        this.AccountObjectID = accountObjectID;
    }

    public final void setEmployeeID(String employeeID) {
        this.EmployeeID = employeeID;
    }

    public final void setInventoryItemID(String inventoryItemID) {
        this.InventoryItemID = inventoryItemID;
    }

    public final void setStockID(String stockID) {
        this.StockID = stockID;
    }

    public final void setStockName(String stockName) {
        this.StockName = stockName;
    }

    public final void setToDate(String toDate) {
        this.ToDate = toDate;
    }


}
