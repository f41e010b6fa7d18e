/*
 * Describes one validation error for a record, decoded by Gson: the record ID, a document code, a
 * message, extra information and an integer error type. The ID and the type are primitive ints, so
 * a missing key leaves them at 0 rather than null, while the three strings can be null.
 */
package app.allocation.process;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ValidateInfoResponse {

    /**
     * ID bản ghi bị lỗi <br></br>
     */
    @SerializedName("ID")
    public int id;

    /**
     * Số chứng từ <br></br>
     */
    @SerializedName("Code")
    public String code;

    /**
     * Thông tin lỗi <br></br>
     */
    @SerializedName("ErrorMessage")
    public String errorMessage;

    /**
     * Thông tin lỗi thêm <br></br>
     */
    @SerializedName("AdditionInfo")
    public String additionInfo;

    /**
     * Loại lỗi <br></br>
     */
    @SerializedName("ValidateType")
    public int validateType;

    /**
     * Compares the ints with == and the strings with null-aware equality, returning false at the
     * first mismatch.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ValidateInfoResponse) {
                ValidateInfoResponse that = (ValidateInfoResponse) other;
                if (this.id == that.id) {
                    if (Intrinsics.areEqual(this.code, that.code)) {
                        if (Intrinsics.areEqual(this.errorMessage, that.errorMessage)) {
                            if (Intrinsics.areEqual(this.additionInfo, that.additionInfo)) {
                                if (this.validateType == that.validateType) {
                                    return true;
                                }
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
     * For example, id 1, three null strings and type 2 give 31, then 961, then 29791, and finally
     * 29791*31+2 = 923523.
     */
    public int hashCode() {
        int idPart = this.id * 31;
        String value = this.code;
        int result = (idPart + (value != null ? value.hashCode() : 0)) * 31;
        value = this.errorMessage;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.additionInfo;
        return (result + (value != null ? value.hashCode() : 0)) * 31 + this.validateType;
    }

    /**
     * Prints the primitive ID and type as numbers and any missing string as the word null.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ValidateInfoResponse(ID=");
        builder.append(this.id);
        builder.append(", Code=");
        builder.append(this.code);
        builder.append(", ErrorMessage=");
        builder.append(this.errorMessage);
        builder.append(", AdditionInfo=");
        builder.append(this.additionInfo);
        builder.append(", ValidateType=");
        builder.append(this.validateType);
        builder.append(")");
        return builder.toString();
    }
}
